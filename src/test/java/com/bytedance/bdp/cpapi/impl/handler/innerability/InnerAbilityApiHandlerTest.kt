/*
 * Launches mini-app contexts from schemas and calls inner-ability APIs through a script host,
 * asserting on the errMsg and data of each answer. The modal WebView test first makes a
 * FragmentActivity the context's current activity, because the opened WebView is looked for in
 * that activity's content view. The network-backed tests start a LocalBackend on a
 * TemporaryFolder. They either point the request host property at it or pass its address in the
 * parameters, and they stop it in finally.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.appbase.netapi.base.AbsNetRequester
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.impl.handler.RecordingScriptHost
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The inner-ability extras called as the script host calls them: the host's use duration through
 * HostRelatedServiceCn, and showErrorPage refusing a call without its type. The context's
 * mini-program module hands the handlers; the mini-app module's MiniappContextServiceFetcher
 * gives the service.
 */
@RunWith(RobolectricTestRunner::class)
class InnerAbilityApiHandlerTest {

    @Test
    fun useDurationAndErrorPageParameters() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt05"), "inner-launch")
        val host = MiniAppScriptHost(context)

        val duration = host.invoke("getUseDuration", "{}")!!
        assertEquals("getUseDuration:ok", duration.getString("errMsg"))
        // Nothing in this test sets a duration, so the expected 1000 is what the freshly launched
        // context reports.
        assertEquals(1000L, duration.getLong("duration"))
        // closeApp alone is not enough. Without type the handler answers with a parameter error
        // instead of showing a page.
        assertEquals("showErrorPage:fail parameter error: parameter.type is required",
            host.invoke("showErrorPage", """{"closeApp":true}""")!!.getString("errMsg"))
    }

    /**
     * The second argument is derived from the app id, so each test that passes its own id gets its
     * own pair.
     */
    private fun launch(appId: String) = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=$appId"), "$appId-launch")

    /**
     * The answer is unwrapped with !!, so a null answer fails the test with an exception rather
     * than with an assertion.
     */
    private fun MiniAppScriptHost.errMsg(api: String, params: String) = invoke(api, params)!!.getString("errMsg")

    @Test
    fun modalWebViewsOpenOverTheAppsPageByTheirIds() {
        val context = launch("tt06")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        context.setCurrentActivity(activity)
        val host = MiniAppScriptHost(context)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The children are counted before opening, so the new WebView is expected at index
        // pageViews, the first slot after the page's own views.
        val pageViews = content.childCount

        val opened = host.invoke("openModalWebview", """{"url":"https://help.invalid/faq"}""")!!
        assertEquals("openModalWebview:ok", opened.getString("errMsg"))
        val id = opened.getString("id")
        val webView = content.getChildAt(pageViews) as WebView
        assertEquals("https://help.invalid/faq", shadowOf(webView).lastLoadedUrl)
        // show 0 hides the WebView by setting View.GONE without removing it. The close that
        // follows takes it out and brings the child count back to pageViews.
        assertEquals("operateModalWebviewState:ok", host.errMsg("operateModalWebviewState", """{"id":"$id","show":0}"""))
        assertEquals(View.GONE, webView.visibility)
        assertEquals("closeModalWebview:ok", host.errMsg("closeModalWebview", """{"id":"$id"}"""))
        assertEquals(pageViews, content.childCount)

        // Once the WebView is closed, its id no longer names one, so a second close fails. An open
        // without a url fails as well.
        assertTrue(host.errMsg("closeModalWebview", """{"id":"$id"}""").startsWith("closeModalWebview:fail"))
        assertTrue(host.errMsg("openModalWebview", "{}").startsWith("openModalWebview:fail"))
    }

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun preloadMiniProgramTakesTheAppIdsOfItsList() {
        val backend = LocalBackend.start(folder.root.toPath(), 0)
        // Points the net requester at the local backend. The property is cleared in finally so
        // that later tests do not inherit it.
        System.setProperty(AbsNetRequester.HOST_URL_PROPERTY, backend.baseUrl())
        try {
            val host = MiniAppScriptHost(launch("tt07"))
            // The checks go in turn. An empty list fails first, then a list whose only entry
            // carries no app id fails. A list of plain app id strings such as tt09 succeeds.
            assertEquals("preloadMiniProgram:fail Empty app list", host.errMsg("preloadMiniProgram", """{"appList":[]}"""))
            assertEquals("preloadMiniProgram:fail No valid appid", host.errMsg("preloadMiniProgram", """{"appList":[{"name":"words"}]}"""))
            assertEquals("preloadMiniProgram:ok", host.errMsg("preloadMiniProgram", """{"appList":["tt09"]}"""))
        } finally {
            System.clearProperty(AbsNetRequester.HOST_URL_PROPERTY)
            backend.stop()
        }
    }

    /** The host's common request parameters, with the script SDK's version that the app runs. */
    @Test
    fun generalInfoCarriesTheSdkVersion() {
        val context = launch("tt49")
        val info = MiniAppScriptHost(context).invoke("getGeneralInfo", "{}")!!
        assertEquals("getGeneralInfo:ok", info.getString("errMsg"))
        assertEquals(context.getService(SandboxAppService::class.java).getSandboxAppSDKInfo().jsSDKVersion,
            info.getJSONObject("info").getString("tma_jssdk_version"))
    }

    /** A sentry report is posted to the script's address with the user's open id added. */
    @Test
    fun sentryReportIsPostedWithTheOpenId() {
        val backend = LocalBackend.start(folder.root.toPath(), 0)
        try {
            val context = launch("tt60")
            // The open id is stored before the call, under the preferences file and key that the
            // posted report is expected to carry it from.
            context.applicationContext.getSharedPreferences("tmaOpenid", Context.MODE_PRIVATE).edit().putString("openId", "o-60").commit()
            val host = RecordingScriptHost(context)
            assertEquals("sentryReport:ok", host.errMsg("sentryReport",
                """{"url":"${backend.baseUrl()}/sentry/store","method":"POST","data":{"event":"crash"},"header":"{}"}"""))
            // single() also asserts that the backend received exactly one request. Its text is
            // passed to assertTrue so that a failure shows what was posted.
            val posted = backend.requests().single()
            assertTrue(posted, posted.startsWith("POST /sentry/store") && posted.contains("crash") && posted.contains("o-60"))
        } finally {
            backend.stop()
        }
    }
}
