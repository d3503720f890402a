/*
 * Checks that the app's HWebView client answers from an offline package folder for URLs the rule
 * matches, and returns null otherwise. The rule's root and pattern are set on the shared
 * OfflineInterceptor before the view is built, and the client is read from the view's shadow.
 */
package com.bytedance.bytewebview.offline

import android.app.Activity
import com.welsato.parent.module.basebiz.webview.HWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.regex.Pattern

@RunWith(RobolectricTestRunner::class)
class OfflineInterceptorTest {

    @Test
    fun theAppsWebViewServesAPageOfTheOfflinePackagesAndLeavesTheRestToTheNetwork() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = File(activity.cacheDir, "offline").apply { File(this, "homework/index.html").apply { parentFile!!.mkdirs() }.writeText("<p>offline page</p>") }
        OfflineInterceptor.getInstance().setRule(OfflineRule(root.path, listOf(Pattern.compile("^https://h\\.test/offline/"))))
        val web = HWebView(activity)
        val client = shadowOf(web).webViewClient

        // The query string does not stop the URL from mapping to homework/index.html under the
        // root.
        val page = client.shouldInterceptRequest(web, "https://h.test/offline/homework/index.html?from=card")!!
        assertEquals("text/html", page.mimeType)
        assertEquals("<p>offline page</p>", page.data.reader().readText())

        // null leaves the request to the network, both for a matching URL with no file and for a
        // URL outside the pattern.
        assertNull(client.shouldInterceptRequest(web, "https://h.test/offline/homework/missing.html"))
        assertNull(client.shouldInterceptRequest(web, "https://h.test/online/index.html"))
    }
}
