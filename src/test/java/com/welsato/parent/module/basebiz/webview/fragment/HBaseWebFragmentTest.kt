/*
 * Hosts HBaseWebFragment in an activity and follows one page session. The fragment's arguments
 * choose the URL and title, and moving to RESUMED sends the page a view.resume event. A bridge
 * call from the page then opens a choice sheet, and the tapped item's onClick is sent back. Each
 * step is checked through the last URL the shadowed web view loaded, because answers and events
 * reach the page as loaded javascript URLs.
 */
package com.welsato.parent.module.basebiz.webview.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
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
class HBaseWebFragmentTest {

    @Test
    fun fragmentLoadsItsPageAndThePagesBridgeCallsReachTheirHandlers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HBaseWebFragment().apply {
            arguments = Bundle().apply {
                putString("extra_content_url", "https://h5.example/notice")
                putString("title", "Notice")
            }
        }
        // Capping the lifecycle at STARTED keeps the fragment from resuming yet, so the resume
        // event can be checked on its own afterwards.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow()
        // Runs whatever the fragment posted to the main looper during setup before its view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = fragment.requireView().findViewById<HWebView>(R.id.hwv_main_page)
        assertEquals("https://h5.example/notice", shadowOf(webView).lastLoadedUrl)
        assertEquals("Notice", fragment.getNavigationBarTitle())
        // once resumed, the page is told so
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow()
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("CustomEvent(\"view.resume\""))

        // the page asks for a choice; the sheet shows it and the tapped item's onClick comes back
        val params = """{"title":"Share to","items":[{"title":"Class group","onClick":"cb-group"}],"onClick":"cb-cancel"}"""
        val call = "nativeapp://dispatch_message/?method=app.showChoiceItems&callback_id=4&params=" + Uri.encode(params)
        // The call URL carries the method, callback id 4 and the URL-encoded params; true means
        // the client handled the URL instead of letting the web view navigate to it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, call))
        // The answer names callback id 4 so the page can match it to its call.
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("onCallback(\"4\""))
        val dialog = ShadowDialog.getLatestDialog() as ChoiceItemBottomDialog
        val root = dialog.findViewById<ViewGroup>(R.id.choice_root_id)
        // The item is found by the text on its ChoiceItem tag, not by position among the sheet's
        // children.
        val group = (0 until root.childCount).map { root.getChildAt(it) }
            .first { (it.tag as? ChoiceItemBottomDialog.ChoiceItem)?.text == "Class group" }
        group.performClick()
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("\"callbackId\":\"cb-group\""))
    }
}
