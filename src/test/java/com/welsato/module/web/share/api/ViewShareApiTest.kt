/*
 * Calls the web page's share bridge methods the way a page would, then checks where each share
 * goes and what the page hears back. Each test opens an HWebViewActivity on a report url and
 * passes a PageContext that ties the bridge to that page and its web view. It then waits for
 * either the share the SDK last received or the panel the SDK shows. Answers to the page are
 * checked in the web view's last loaded url, which must contain the success or the failure
 * callback id.
 */
package com.welsato.module.web.share.api

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import android.widget.LinearLayout
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.bytedance.ug.sdk.share.a_2
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.entity.ShareResult
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.impl.model.c_2
import com.welsato.android.h.parent.R
import com.welsato.module.web.HWebViewActivity
import com.welsato.module.web.share.dialog.ShareDialog
import com.welsato.parent.module.basebiz.webview.HWebView
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewShareApiTest {

    /**
     * Records every BridgeResult it receives and hands the bridge this page and this web view.
     */
    private class PageContext(private val page: Activity, private val view: WebView) : IBridgeContext {
        val results = mutableListOf<BridgeResult>()
        override fun callback(result: BridgeResult) {
            results.add(result)
        }
        override fun getActivity(): Activity = page
        override fun getWebView(): WebView = view
    }

    private lateinit var page: HWebViewActivity
    private lateinit var webView: HWebView

    @Before
    fun openPage() {
        val app = RuntimeEnvironment.getApplication()
        page = Robolectric.buildActivity(HWebViewActivity::class.java,
            Intent(app, HWebViewActivity::class.java).putExtra("extra_content_url", "https://h5.example/report")).setup().get()
        webView = page.findViewById(R.id.webview)
    }

    /** The share is built on the io threads and handed to the SDK on the main thread. */
    private fun awaitShare(title: String): ShareContent {
        // Tries up to 500 rounds of an idle and a 10 ms sleep, a little over 5 s. A share with a
        // different title is skipped, so a stale share from an earlier call does not match.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            a_2.getLastShare()?.takeIf { it.title == title }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing shared with the title $title")
    }

    @Test
    fun aPagesWebPageShareGoesToItsChannelAndTheResultBackToThePage() {
        val context = PageContext(page, webView)
        // The platform list ["wechat"] selects the WX channel, and "ok-1" and "fail-1" are the
        // page's callback ids for success and failure.
        webView.bridgeMethod.shareBridgeApi!!.callNativeShare(context, "webpage", 0, JSONArray().put("wechat"),
            """{"title":"Report","text":"Week 3","targetUrl":"https://h5.example/r/3","imageUrl":"https://img.example/3.png"}""",
            "ok-1", "fail-1")
        val shared = awaitShare("Report")
        assertEquals("https://h5.example/r/3", shared.targetUrl)
        assertEquals(ShareChannelType.WX, shared.shareChanelType)

        // Result code 10000 sends the success id back to the page.
        shared.eventCallBack.onShareResultEvent(ShareResult(10000, 0, ""))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("ok-1"))
    }

    @Test
    fun aShareThatIsCancelledInItsChannelTellsThePageItFailed() {
        val context = PageContext(page, webView)
        webView.bridgeMethod.shareBridgeApi!!.callNativeShare(context, "webpage", 0, JSONArray().put("qq"),
            """{"title":"Homework","text":"Week 4","targetUrl":"https://h5.example/r/5"}""",
            "ok-5", "fail-5")
        val shared = awaitShare("Homework")

        // Code 10001 with "cancel" sends the failure id back to the page.
        shared.eventCallBack.onShareResultEvent(ShareResult(10001, 0, "cancel"))
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("fail-5"))
    }

    @Test
    fun aShareToAPlatformTheAppDoesNotKnowTellsThePageItFailed() {
        val context = PageContext(page, webView)
        // "weibo" maps to no channel here, so nothing reaches the SDK and the failure id goes back
        // after one idle.
        webView.bridgeMethod.shareBridgeApi!!.callNativeShare(context, "text", 0, JSONArray().put("weibo"),
            """{"text":"Hello class"}""", "ok-6", "fail-6")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("fail-6"))
    }

    @Test
    fun aPagesShareCallOpensTheSharePanelWithThePlatformsItNames() {
        // The params carry the share type, a showDialog of 1, the platforms in order and both
        // callback ids.
        val params = """{"type":"webpage","showDialog":1,"platform":["copy","qq","wechat","savelocal"],""" +
            """"content":{"title":"Report","targetUrl":"https://h5.example/r/4"},"successCallbackId":"ok-2","failCallbackId":"fail-2"}"""
        // the page's call goes through the view's web client, as a page's navigation does
        webView.webViewClient.shouldOverrideUrlLoading(webView,
            "nativeapp://dispatch_message/?method=view.callNativeShare&callback_id=4&params=" + Uri.encode(params))
        // The panel only appears after the share is built, so the loop idles and polls for a
        // showing dialog for up to 30 s.
        val deadline = System.currentTimeMillis() + 30_000
        while (ShadowDialog.getLatestDialog()?.isShowing != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // copy, qq, wechat and savelocal map to COPY_LINK, QQ, WX and SaveLocalItem, in the order
        // the page named them.
        assertEquals(listOf("COPY_LINK", "QQ", "WX", "SaveLocalItem"),
            a_2.getShownPanel()[0].map { if (it is c_2) it.channelType.name else it.javaClass.simpleName })
    }

    @Test
    fun thePanelShareShowsTheDialogAndSharesToThePlatformChosen() {
        val context = PageContext(page, webView)
        // With true as the last argument, the call shows a ShareDialog at once, with qq and wechat
        // as its two items in that order.
        webView.bridgeMethod.sharePBridgeApi!!.callNativeShare(context, "text", JSONArray().put("qq").put("wechat"),
            """{"text":"Hello class"}""", true)
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        val row = dialog.findViewById<LinearLayout>(R.id.ll_non_scrollable_share_items)
        assertEquals(2, row.childCount)

        // Child 1 is the second platform named, wechat, so the share goes to WX after the dialog
        // closes, and the page is sent view.onShareClick.
        row.getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("view.onShareClick"))
        val shared = awaitShare("Hello class")
        assertEquals(ShareChannelType.WX, shared.shareChanelType)
    }
}
