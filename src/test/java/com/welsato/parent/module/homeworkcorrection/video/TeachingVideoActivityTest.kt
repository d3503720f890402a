/*
 * Starts the teaching video page from an intent whose video_infos extra is a JSON string with id
 * v42 and a duration of 95, and whose has_shared is false. The share round trip is then played out
 * by hand. The click on abt must start ShareTeachingVideoActivity for a result, and the test feeds
 * that request its results through receiveResult. Only a result carrying share_result true makes
 * the player visible. After that the rule's backend records the report_video_share request, and
 * the presenter's shared ids gain v42.
 */
package com.welsato.parent.module.homeworkcorrection.video

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fenrozo.common.video.view.LegendVideoView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.BackendFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The teaching video: until the video is shared only its cover and the share prompt show; a
 * finished share unlocks it, plays it and tells the server.
 */
@RunWith(RobolectricTestRunner::class)
class TeachingVideoActivityTest {
    /**
     * A fresh backend and answer folder for the test, with the rpc base address pointed at it.
     */
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun aSharedVideoUnlocksAndPlays() {
        backend.answer("h_cloud/client/homework/report_video_share", """{"BaseResp":{"StatusCode":0}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), TeachingVideoActivity::class.java)
            .putExtra("video_infos", """{"video_id":"v42","video_duration":95}""")
            .putExtra("has_shared", false)
            .putExtra("cover_image", "")
            .putExtra("video_id", "v42")
        val page = Robolectric.buildActivity(TeachingVideoActivity::class.java, intent).setup().visible().get()
        val player = page.findViewById<LegendVideoView>(R.id.ady)
        // While locked, the player is INVISIBLE rather than absent from the layout.
        assertEquals(View.INVISIBLE, player.visibility)

        page.findViewById<View>(R.id.abt).performClick()
        val share = shadowOf(page).nextStartedActivityForResult
        assertEquals("com.welsato.parent.module.video.teachingvideo.ShareTeachingVideoActivity", share.intent.component!!.className)

        // a share that came back without success keeps the video locked
        shadowOf(page).receiveResult(share.intent, Activity.RESULT_OK, Intent())
        assertEquals(View.INVISIBLE, player.visibility)

        shadowOf(page).receiveResult(share.intent, Activity.RESULT_OK, Intent().putExtra("share_result", true))
        assertEquals(View.VISIBLE, player.visibility)
        assertFalse(page.findViewById<View>(R.id.pe).isShown)
        // The report is sent asynchronously, so the wait must see it before single checks that its
        // body names vid v42.
        backend.waitUntil { backend.requests().any { it.contains("report_video_share") } }
        assertTrue(backend.requests().single { it.contains("report_video_share") }.contains("\"vid\":\"v42\""))
        // The shared ids are read through the presenter class rather than the page, so they are
        // state that outlives this page instance.
        assertTrue(TeachingVideoPresenter.getSharedVideoIds().contains("v42"))
    }
}
