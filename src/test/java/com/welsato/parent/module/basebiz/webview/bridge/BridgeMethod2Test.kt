package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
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
    }
}
