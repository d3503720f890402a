package com.welsato.parent.module.homeworkcorrection.complete

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.ss.android.common.applog.AppLog
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoJvmShadows
import com.welsato.parent.module.homeworkcorrection.fullscore.FullScoreActivity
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
import org.robolectric.annotation.Config

/**
 * The pages after a check: the completion page sends the parent's verdict once one is chosen, and
 * the full-score page shows the parent's full-score count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FrescoJvmShadows.NativeMemory::class, FrescoJvmShadows.BitmapReuse::class],
    instrumentedPackages = ["com.facebook.imagepipeline.memory"])
class CorrectionResultPagesTest {
    @get:Rule
    val backend = BackendFolder()

    @Test
    fun theCompletionPageSendsTheChosenVerdictAndMarksTheHomeworkRead() {
        backend.answer("h_cloud/client/homework/score_manual_correction", """{"BaseResp":{"StatusCode":0}}""")
        backend.answer("h_cloud/client/launcher/mark_children_homework_read", """{"BaseResp":{"StatusCode":0}}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), CorrectionCompleteActivity::class.java)
            .putExtra("extra_total_count", 4).putExtra("extra_right_count", 3)
            .putExtra("extra_homework_id", 21L).putExtra("extra_device_uid", 9L)
        val page = Robolectric.buildActivity(CorrectionCompleteActivity::class.java, intent).setup().visible().get()
        assertTrue(page.findViewById<TextView>(R.id.a7u).text.toString().contains("75%"))

        // nothing is sent before a verdict is chosen
        val send = page.findViewById<View>(R.id.kr)
        assertFalse(send.isEnabled)
        page.findViewById<View>(R.id.xe).performClick()
        assertTrue(send.isEnabled)
        send.performClick()

        backend.waitUntil { page.isFinishing && backend.requests().any { it.contains("mark_children_homework_read") } }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        val score = backend.requests().single { it.contains("score_manual_correction") }
        assertTrue(score, score.contains("\"homeworkId\":21") && score.contains(page.resources.getStringArray(R.array.f)[2]))
        val read = backend.requests().single { it.contains("mark_children_homework_read") }
        assertTrue(read, read.contains("\"id\":21") && read.contains("\"deviceUid\":9"))
    }

    @Test
    fun theFullScorePageShowsTheParentsFullScoreCount() {
        backend.answer("h_cloud/client/user/load", """{"userInfo":{"userId":5,"nickName":"Ann","icon":""}}""")
        backend.answer("h_cloud/client/user/counter", """{"userCounter":{"userHomeworkAllRight":12}}""")
        AppLog.setUserId(5)
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScoreActivity::class.java)
            .putExtra("extra_homework_path", "/sdcard/homework.jpg")
        val page = Robolectric.buildActivity(FullScoreActivity::class.java, intent).setup().visible().get()

        val name = page.findViewById<TextView>(R.id.tv_name)
        val mark = page.findViewById<TextView>(R.id.tv_mark)
        backend.waitUntil { name.text.isNotEmpty() && mark.text.contains("12") }
        assertEquals("Ann", name.text.toString())
        assertTrue(mark.text.toString(), mark.text.contains(" 12 "))
    }
}
