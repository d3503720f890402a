/*
 * Drives a deep link through the service loaded by interface from a bare host activity and
 * captures the intent that host starts. It then builds the player activity from that same intent,
 * so the player reads exactly the extras the link carried.
 */
package com.welsato.parent.module.video

import android.app.Activity
import android.net.Uri
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.module.legendvideo.view.LegendVideoView
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.video.base.PlayVideoActivity
import com.welsato.parent.module.video.teachingvideo.TeachingVideoPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The video_teaching link opens the teaching video through the registered service: the player
 * screen plays the given video model under the teaching controller, which tags the page with the
 * model's video id and duration.
 */
@RunWith(RobolectricTestRunner::class)
class VideoServiceImplTest {
    @Test
    fun theTeachingVideoLinkPlaysTheGivenVideoModel() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = "{\"video_id\":\"v42\",\"video_duration\":45}"
        // The model JSON is URL-encoded so its braces, quotes and colons survive as one query
        // value.
        val link = "hparents://video_teaching?video_model=" + Uri.encode(model) + "&cover_image=c.png&can_play=false&vid=v42"

        assertTrue(ClaymoreServiceLoader.loadFirst(IDeepLinkService::class.java).jump(host, link))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PlayVideoActivity::class.java.name, started.component!!.className)

        // Built from the captured intent rather than a new one, so the player sees only what the
        // link service put into it.
        val player = Robolectric.buildActivity(PlayVideoActivity::class.java, started).setup().get()
        assertTrue(player.controller is TeachingVideoPresenter)
        assertNotNull(player.findViewById<LegendVideoView>(R.id.video_view))
        val extras = player.getPageInfo()!!.extras!!
        // v42 is both the model's video_id and the vid parameter, so this check does not show
        // which of the two the page took its id from.
        assertEquals("v42", extras.getString("video_id"))
    }
}
