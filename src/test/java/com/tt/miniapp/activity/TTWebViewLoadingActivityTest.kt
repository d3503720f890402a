/*
 * Runs the web-kernel loading flow with no kernel available. A download attempt starts first. The
 * loading screen is then opened through MiniAppTTWebLoadStateManager, which is also given the
 * callback, and the activity is built from the intent that this call started. After the looper
 * runs, the screen's texts and the state passed to onCancel are checked.
 */
package com.tt.miniapp.activity

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.bdp.app.miniapp.core.MiniAppTTWebLoadStateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The web-kernel loading screen: with no kernel to be had the download fails, the screen shows
 * the failure with its code, and leaving it reports the cancel with that state to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class TTWebViewLoadingActivityTest {

    @Test
    fun showsTheFailedLoadAndReportsTheCancel() {
        val app = RuntimeEnvironment.getApplication()
        // The download is tried before the screen opens, so its failed state is already there for
        // the screen to show.
        MiniAppTTWebLoadStateManager.tryDownloadTTWebView("main")
        var cancelled: MiniAppTTWebLoadStateManager.State? = null
        MiniAppTTWebLoadStateManager.openTTWebViewLoadingActivity(app,
            object : MiniAppTTWebLoadStateManager.ITTWebViewLoadingActivityCallback {
                override fun onSuccess() {}
                override fun onCancel(lastState: MiniAppTTWebLoadStateManager.State?) { cancelled = lastState }
                override fun onFailure(failState: MiniAppTTWebLoadStateManager.State) {}
            })
        // The screen is built from the intent that openTTWebViewLoadingActivity started, so it
        // gets the same extras.
        val activity = Robolectric.buildActivity(TTWebViewLoadingActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        // The failure is shown by posted work, so the looper is advanced a little before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        // The views are read by their place in the first child of content: child 1 holds the title
        // and child 3 holds the code line. Reordering that layout breaks this test.
        val screen = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("加载失败", (screen.getChildAt(1) as TextView).text.toString())
        assertTrue((screen.getChildAt(3) as TextView).text.startsWith("code: -1"))

        activity.onBackPressed()
        // Back reports onCancel with the last state, whose state here is -3, and finishes the
        // activity.
        assertEquals(-3, cancelled!!.state)
        assertTrue(activity.isFinishing)
    }
}
