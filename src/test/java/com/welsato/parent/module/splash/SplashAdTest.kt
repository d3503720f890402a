package com.welsato.parent.module.splash

import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.track.EventLogger
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64

/**
 * The cached splash ad, with Fresco as fresco_task set it up at the start: a valid ad whose image
 * is not cached yet lets the screen go on (the image is fetched into the disk cache, for later); the
 * next launch shows it with its skip button, and a click follows its link. An
 * expired ad goes straight on.
 */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="
    )

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun ad(url: String, start: Long, end: Long) =
        """{"img_url":"$url","link_url":"parent://homework/list","start_time":$start,"end_time":$end,"count_down_time":3,"show_ad_tag":true,"banner_id":"7"}"""

    @Test
    fun cachedAdIsShownAndItsClickFollowsTheLink() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/ad.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            val events = mutableListOf<Pair<String, JSONObject>>()
            EventLogger.init { name, params -> synchronized(events) { events.add(name to params) } }
            val url = "http://127.0.0.1:${server.address.port}/ad.png"
            val now = System.currentTimeMillis()
            DefaultSharedPs.splashAdData = ad(url, now - 3_600_000, now + 3_600_000)

            val first = launch()
            waitUntil { first.isFinishing }
            // the image that the screen asked for lands in the pipeline's disk cache
            waitUntil { FrescoHelper.isCacheInDiskSync(url) }

            val second = launch()
            waitUntil { second.findViewById<View>(R.id.rl_splash_ad)?.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, second.findViewById<View>(R.id.tv_skip_ad).visibility)
            assertEquals(View.GONE, second.findViewById<View>(R.id.tv_version_name).visibility)
            second.findViewById<View>(R.id.click_area).performClick()
            assertTrue(second.isFinishing)
            val click = synchronized(events) { events.last { it.first == "ad_splash_click" }.second }
            assertEquals("parent://homework/list", click.getString("scheme"))

            DefaultSharedPs.splashAdLastShowTime = 0
            DefaultSharedPs.splashAdData = ad(url, now - 7_200_000, now - 3_600_000)
            val expired = launch()
            waitUntil { expired.isFinishing }
            assertFalse(expired.findViewById<View>(R.id.rl_splash_ad)?.visibility == View.VISIBLE)
        } finally {
            server.stop(0)
        }
    }
}
