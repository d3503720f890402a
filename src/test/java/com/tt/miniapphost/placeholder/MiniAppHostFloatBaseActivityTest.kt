/*
 * Starts a float launch through the mini-app service, with a launch config giving a height split
 * rate of 0.6, and captures the activity intent that the launch starts. It retargets that intent
 * to the float host activity so Robolectric can build the screen. It then reaches the app's
 * container view through the app context's status service to check where the app is shown. Finally
 * it checks that a back press leaves the screen only after the view's slide-out has had time to
 * run.
 */
package com.tt.miniapphost.placeholder

import android.net.Uri
import android.os.Looper
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.tt.miniapp.business.PlatformBackend
import com.tt.miniapp.page.MiniAppView
import com.tt.miniapp.view.MiniAppContainerViewImpl
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The float container on the host's own stack shows a float launch's app in its float view; a back
 * press slides the view out before the screen goes.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppHostFloatBaseActivityTest {
    /**
     * As a JUnit rule, the back end is applied around each test.
     */
    @get:Rule
    val backend = PlatformBackend()

    @Test
    fun aFloatLaunchShowsTheAppInTheFloatViewWhichSlidesOutOnBack() {
        val service = load(IMiniappService::class.java)
        service.init()
        // The config is JSON, URI-encoded so its braces and quotes survive as a single query
        // parameter value.
        val config = Uri.encode("{\"normal_height_split_rate\":\"0.6\"}")
        service.startMiniappActivity(Uri.parse("sslocal://microapp?app_id=tt62&launch_config=$config"))
        // Idling the main looper runs the posted start work, so the started activity has been
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val launch = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setClass only changes the intent's component, so the launch's data and extras still
        // reach the float activity built next.
        val intent = launch.setClass(RuntimeEnvironment.getApplication(), MiniAppHostFloatBaseActivity::class.java)

        // setup() takes the activity through create, start and resume and makes it visible, so the
        // float view is attached and laid out.
        val activity = Robolectric.buildActivity(MiniAppHostFloatBaseActivity::class.java, intent).setup().get()

        // The !! fails the test at once if the launch made no app context for tt62.
        val status = MiniAppContextManager.getAppContextByAppId("tt62")!!.getService(MiniAppStatusService::class.java)
        val floatView = status.miniAppContainerView as MiniAppContainerViewImpl
        assertSame(activity, floatView.context)
        // Any child position counts; only the presence of a page view is checked.
        assertTrue((0 until floatView.childCount).any { floatView.getChildAt(it) is MiniAppView })

        activity.onBackPressed()
        // The back press does not end the screen at once; the slide-out runs first.
        assertFalse(activity.isFinishing)
        // 500 ms of main-looper time lets the slide-out end; either finishing or moving the task
        // back counts as leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(activity.isFinishing || shadowOf(activity).isTaskMovedToBack)
    }
}
