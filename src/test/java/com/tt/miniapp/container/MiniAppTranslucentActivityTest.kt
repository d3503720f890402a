/*
 * Launches a mini-app through IMiniappService with a launch_config whose normal_height_split_rate
 * is 0.6, then follows the started intent into the translucent container. It checks that the app's
 * status marks the launch as float style and that the float view holds the app's view. A back
 * press first only starts the slide-out; after the looper clock moves on, the float view sits a
 * full height down and the screen closes or goes to the back.
 */
package com.tt.miniapp.container

import android.net.Uri
import android.os.Looper
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.tt.miniapp.business.PlatformBackend
import com.tt.miniapp.page.MiniAppView
import com.tt.miniapp.view.MiniAppContainerViewImpl
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.miniapp.api.IMiniappService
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
import java.time.Duration

/**
 * A schema that asks for a float launch (its launch config's height rate below 1) opens on the
 * translucent float container: the app's view sits in the float view, which the app's status
 * knows; a back press slides the float view out before the screen goes.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppTranslucentActivityTest {
    @get:Rule
    val backend = PlatformBackend()

    @Test
    fun aFloatLaunchOpensTheFloatContainerWhichSlidesOutOnBack() {
        // The service is loaded and initialized before any launch request is made.
        val service = load(IMiniappService::class.java)
        service.init()
        // The launch config is JSON inside a query parameter, so it is URL-encoded. A rate of 0.6
        // is below 1, which asks for the float style.
        val config = Uri.encode("{\"normal_height_split_rate\":\"0.6\"}")
        service.startMiniappActivity(Uri.parse("sslocal://microapp?app_id=tt61&launch_config=$config"))
        // Drains the main looper so that a launch posted to the main thread has started its
        // activity before the intent is read.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MiniAppTranslucentActivity::class.java.name, intent.component!!.className)
        // setup runs the activity through create, start and resume, which builds the float
        // container.
        val controller = Robolectric.buildActivity(MiniAppTranslucentActivity::class.java, intent).setup()
        val activity = controller.get()
        // The launch must have created the context for tt61; the !! fails the test if it did not.
        val status = MiniAppContextManager.getAppContextByAppId("tt61")!!.getService(MiniAppStatusService::class.java)
        assertTrue(status.miniAppLaunchConfig.isLaunchWithFloatStyle)
        val floatView = status.miniAppContainerView as MiniAppContainerViewImpl
        assertTrue((0 until floatView.childCount).any { floatView.getChildAt(it) is MiniAppView })

        activity.onBackPressed()
        // The back press does not finish the activity at once, because the slide-out runs first.
        assertFalse(activity.isFinishing)
        // Advances the main looper clock by 500 ms so that the slide-out has time to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // A translationY equal to the view's height means it has slid fully below its own bottom
        // edge.
        assertEquals(floatView.height.toFloat(), floatView.translationY)
        // Either finishing or moving the task to the back is accepted as the screen going.
        assertTrue(activity.isFinishing || shadowOf(activity).isTaskMovedToBack)
    }
}
