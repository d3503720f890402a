package com.welsato.module.web

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.event.InteractionVideoChangeEventC
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.homeworkdetail.feedback.aivideo.AiVideoRatingDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The AI video page asks the page below it for a rating once its video has been watched long enough. */
@RunWith(RobolectricTestRunner::class)
class HWebViewAIVideoActivityTest {

    private fun watch(seconds: Long): Boolean {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val url = "https://h5.example/ai_video?vid=${System.nanoTime()}"
        load<WebViewService>().startWebActivityAIVideoApplication(host, url, "q1", true, false)
        val page = Robolectric.buildActivity(HWebViewAIVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val before = ShadowDialog.getLatestDialog()

        // the page's video starts playing
        HEventPool.publish(InteractionVideoChangeEventC())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        page.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val latest = ShadowDialog.getLatestDialog()
        return latest !== before && latest is AiVideoRatingDialog
    }

    @Test
    fun aVideoWatchedPastHalfAMinuteIsRatedAndAShorterOneIsNot() {
        val app = RuntimeEnvironment.getApplication()
        // the page to rate on is the one below, as the app's activity list knows it
        app.registerActivityLifecycleCallbacks(ActivityManager.getInstance())

        assertTrue(!watch(10))
        assertTrue(watch(31))
    }
}
