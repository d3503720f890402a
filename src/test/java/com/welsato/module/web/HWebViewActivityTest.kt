/*
 * Follows one web page through WebViewService: the service starts HWebViewActivity, the page loads
 * its url and hears a resume, then it opens the QR scanner and gets its code, and finally it
 * closes on back. Messages to the page are checked through the web view's last loaded url, where
 * each event shows up as script text.
 */
package com.welsato.module.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.ss.android.lark.fastqrcode.CameraHolder
import com.welsato.android.h.parent.R
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.webview.HWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HWebViewActivityTest {

    @Test
    fun serviceOpensThePageAndTheScannerAnswersIt() {
        val service = load<WebViewService>()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        service.startWebActivity(host, "https://h5.example/help", "Help")
        val pageIntent = shadowOf(host).nextStartedActivity
        assertEquals(HWebViewActivity::class.java.name, pageIntent.component!!.className)

        // the page loads its url and shows its title; once resumed, the page is told so
        val controller = Robolectric.buildActivity(HWebViewActivity::class.java, pageIntent).create().start()
        val page = controller.get()
        val webView = page.findViewById<HWebView>(R.id.webview)
        assertEquals("https://h5.example/help", shadowOf(webView).lastLoadedUrl)
        assertEquals("https://h5.example/help", service.getCurrentUrl(page))
        controller.resume()
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("CustomEvent(\"view.resume\""))

        // the page's scan: the scanner reads a code and the page hears it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // 10004 is the request code; the scanner's result is fed back under the same intent.
        service.startQRScanActivity(page, 10004)
        val scanIntent = shadowOf(page).nextStartedActivity
        val scanner = Robolectric.buildActivity(QRCodeActivity::class.java, scanIntent).setup().get()
        // The code is handed to the scanner as if the camera had read it, and the scanner finishes
        // with a result.
        CameraHolder.deliver("CODE-17")
        assertTrue(scanner.isFinishing)
        val scanned = shadowOf(scanner).resultIntent
        // receiveResult passes the scanner's result code and intent back to the page, as the
        // system does when the scanner returns.
        shadowOf(page).receiveResult(scanIntent, shadowOf(scanner).resultCode, scanned)
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("view.onScanResult"))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("CODE-17"))

        // back at the root of its history: the page is told, and the screen closes
        page.onBackPressed()
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("view.onBackPressed"))
        // The same back press that sends view.onBackPressed also finishes the page.
        assertTrue(page.isFinishing)
    }
}
