package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthWebViewClientPlugin
import com.bytedance.sdk.bridge.js.plugin.JSBridgePluginManager
import com.bytedance.sdk.bridge.model.BridgeResult
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.basebiz.widget.dialog.ChoiceItemBottomDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A page's bridge call reaches its handler, which answers it, through the bridge SDK as the app's
 * bridge service sets it up.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeMethod2Test {

    @Test
    fun pageCallReachesItsHandlerWhichAnswersAndReportsTheChoice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = HWebView(activity)
        val items = """[{"title":"Camera","onClick":"cb-camera"},{"title":"Album","onClick":"cb-album"}]"""
        val params = """{"title":"Pick","items":$items,"onClick":"cb-cancel"}"""
        val url = "nativeapp://dispatch_message/?method=app.showChoiceItems&callback_id=7&params=" + Uri.encode(params)

        // the page's message goes through the view's web client, as a page's navigation does
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        val answer = shadowOf(webView).lastLoadedUrl
        assertTrue(answer, answer.startsWith("javascript:window.nativeapp&&nativeapp.onCallback(\"7\","))
        assertTrue(answer, answer.contains("\"code\":1"))

        // the sheet shows the page's items; the tapped one's onClick comes back as a callback event
        val dialog = ShadowDialog.getLatestDialog() as ChoiceItemBottomDialog
        val root = dialog.findViewById<ViewGroup>(R.id.choice_root_id)
        val choices = (0 until root.childCount).map { root.getChildAt(it) }.filter { it.tag is ChoiceItemBottomDialog.ChoiceItem }
        assertEquals(listOf("Camera", "Album", activity.getString(R.string.basebiz_cancel)),
            choices.map { (it.tag as ChoiceItemBottomDialog.ChoiceItem).text })
        choices[1].performClick()
        val event = shadowOf(webView).lastLoadedUrl
        assertTrue(event, event.contains("CustomEvent(\"callback\"") && event.contains("\"callbackId\":\"cb-album\""))

        // a method that no handler has is answered with an error
        webView.webViewClient.shouldOverrideUrlLoading(webView, "nativeapp://dispatch_message/?method=app.none&callback_id=8")
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("\"code\":0"))

        // the page's first call had the bridge SDK set up by the app's registered bridge service:
        // its plug-in is in, and its authenticator (on by default) lets pages call public methods
        // only, so a protected one is refused
        assertTrue(JSBridgePluginManager.getJsWebViewClientPlugins().contains(JSBridgeAuthWebViewClientPlugin))
        val guarded = HWebView(activity)
        JsBridgeManager.registerJsBridgeWithWebView(object {
            @BridgeMethod(value = "app.guarded", privilege = "protected")
            fun guarded(): BridgeResult = BridgeResult.createSuccessResult()
        }, guarded)
        guarded.webViewClient.shouldOverrideUrlLoading(guarded, "nativeapp://dispatch_message/?method=app.guarded&callback_id=9")
        assertTrue(shadowOf(guarded).lastLoadedUrl, shadowOf(guarded).lastLoadedUrl.contains("no privilege for app.guarded"))
    }
}
