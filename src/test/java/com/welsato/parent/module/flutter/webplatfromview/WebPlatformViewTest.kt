/*
 * Walks the app from splash through the grade step to home, then creates a web platform view as
 * home's Flutter page would and sends it load requests. RxJava computation work runs on a
 * TestScheduler, so splash work on that scheduler moves only when the test advances the clock,
 * here by one second. tearDown resets the plugins so later tests get the default schedulers back.
 * The call helper returns the thrown exception instead of throwing when a reply is an error
 * envelope.
 */
package com.welsato.parent.module.flutter.webplatfromview

import android.os.Looper
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.itemView
import com.welsato.parent.module.home.home.HomeActivity
import com.welsato.parent.module.splash.SplashActivity
import com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.common.StandardMethodCodec
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * The home's Flutter page asks for its web tab as a platform view: the view is a web view of the
 * home screen on the page's url, and Dart's later load requests go to it.
 */
@RunWith(RobolectricTestRunner::class)
class WebPlatformViewTest {

    private val clock = TestScheduler()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
    }

    @Test
    fun theHomesWebTabLoadsThePagesDartAsksFor() {
        // home as the start reaches it: the splash's periods, the grade step skipped
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity is the intent the splash started, so the next screen is built the
        // way the app's own navigation asked for it.
        val step = Robolectric.buildActivity(StepTwoActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the toolbar's skip item leaves the grade step and starts home.
        step.toolbar!!.itemView(R.id.usercenter_menu_skip).performClick()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(step).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val engine = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!
        fun call(channel: String, method: String, args: Any?): Any? {
            var reply: ByteBuffer? = null
            engine.dartExecutor.handleMessageFromDart(
                channel, StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall(method, args))
            ) { reply = it }
            shadowOf(Looper.getMainLooper()).idle()
            return reply!!.let { it.rewind(); runCatching { StandardMethodCodec.INSTANCE.decodeEnvelope(it) }.getOrElse { e -> e } }
        }
        // encodeMessage leaves the buffer's position at the end of the data, so position() is the
        // byte count; the buffer is rewound and copied into an array of that size.
        val params = StandardMessageCodec.INSTANCE.encodeMessage(mapOf("url" to "https://h5.example/tab"))!!
            .let { ByteArray(it.position()).also { bytes -> it.rewind(); it.get(bytes) } }

        // create answers with the id it was given, 7.
        assertEquals(7, call("flutter/platform_views", "create", mapOf("id" to 7, "viewType" to "platform_web_view", "params" to params)))
        val webView = engine.platformViewsController.getPlatformViewById(7).view as HFlutterWebView
        // The view's context is the home activity itself, not the application.
        assertSame(home, webView.context)
        assertEquals("https://h5.example/tab", shadowOf(webView).lastLoadedUrl)

        // loadRequest on the share channel reaches view 7, whose last loaded url changes to the
        // requested one.
        assertEquals(true, call("share_platform_channel", "loadRequest", mapOf("url" to "https://h5.example/next")))
        assertEquals("https://h5.example/next", shadowOf(webView).lastLoadedUrl)
        // a request without its url is refused
        assertTrue(call("share_platform_channel", "loadRequest", emptyMap<String, Any>()) is Throwable)
        // viewResume with no arguments succeeds with true.
        assertEquals(true, call("share_platform_channel", "viewResume", null))
    }
}
