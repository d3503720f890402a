package com.tt.miniapp.feedback.entrance

import android.net.ConnectivityManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.tt.miniapp.feedback.entrance.vo.FeedbackParam
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.tt.miniapp.business.PlatformBackend

/**
 * The mini-app's FAQ screen, opened with its request for a running app: it loads the platform's
 * FAQ page with the loading view up, shows the page when it is done, answers the page's bridge with
 * the app and the user's open id, and shows the error (with a retry) for a failed load or a link
 * off the platform.
 */
@RunWith(RobolectricTestRunner::class)
class FAQActivityTest {
    @get:Rule
    val platform = PlatformBackend()

    private fun open(appId: String): FAQActivity {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "faq-$appId")
        // The app is running: its requests (the open id's) wait for its context to start.
        context.dispatchLifecycleEvent(Lifecycle.Event.ON_START)
        val intent = FAQActivity.createIntent(RuntimeEnvironment.getApplication(), FeedbackParam(), context.uniqueId, 0L)
        return Robolectric.buildActivity(FAQActivity::class.java, intent).setup().get()
    }

    /** Which of the web view, the loading view and the error view show. */
    private fun shown(screen: FAQActivity) =
        (screen.webView.parent as ViewGroup).let { c -> (0..2).map { c.getChildAt(it).visibility == View.VISIBLE } }

    @Test
    fun theFaqPageLoadsAndAnswersItsBridge() {
        platform.serve("api/apps/user/openid", """{"err_no":0,"openid":"oid-7","data":{"openid":"oid-7"}}""")
        val screen = open("tt09")
        val web = shadowOf(screen.webView)
        assertEquals(platform.baseUrl() + "/feedback/faq.html", web.lastLoadedUrl)
        assertEquals(listOf(false, true, false), shown(screen))
        web.webChromeClient.onProgressChanged(screen.webView, 100)
        assertEquals(listOf(true, false, false), shown(screen))

        platform.waitFor { screen.openId != null }
        val bridge = web.getJavascriptInterface("ttJSCore") as JsCoreBridge
        assertEquals("oid-7", bridge.openId)
        assertEquals("tt09", JSONObject(bridge.appInfo).getString("appId"))
        assertTrue(platform.requests().single(), platform.requests().single().contains("/api/apps/user/openid?"))
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryReloads() {
        val screen = open("tt10")
        val web = shadowOf(screen.webView)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        web.webViewClient.onReceivedError(screen.webView, -2, "failed", web.lastLoadedUrl)
        web.webChromeClient.onProgressChanged(screen.webView, 100)
        assertEquals(listOf(false, false, true), shown(screen))
        val message = (screen.webView.parent as ViewGroup).getChildAt(2) as FeedbackErrorView
        val text = (message.getChildAt(0) as TextView).text as Spanned
        assertEquals("网络不可用，点击重试", text.toString())

        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(message)
        assertEquals(listOf(false, true, false), shown(screen))
        assertEquals(1, web.reloadInvocations)

        assertTrue(web.webViewClient.shouldOverrideUrlLoading(screen.webView, "https://elsewhere.example/faq"))
        assertEquals(listOf(false, false, true), shown(screen))
        assertEquals("页面加载失败，点击重试", ((message.getChildAt(0) as TextView).text).toString())
    }

    /** Opened for an app whose context is gone, the screen still resumes and closes. */
    @Test
    fun theScreenOfAnAppThatIsGoneResumesAndCloses() {
        val intent = FAQActivity.createIntent(RuntimeEnvironment.getApplication(), FeedbackParam(), "gone-app", 0L)
        val controller = Robolectric.buildActivity(FAQActivity::class.java, intent).setup()
        assertEquals(Lifecycle.State.RESUMED, controller.get().lifecycle.currentState)
        controller.pause().stop().destroy()
    }
}
