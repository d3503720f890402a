/*
 * Creates a context for each call and invokes navigateToMiniProgram through the handler that
 * CpapiextApiHandlerFetcher returns, then waits on the PlatformBackend rule until the async answer
 * is set. The rule serves canned responses by path and records every request, so each test checks
 * both the errMsg and whether a meta request for the target was sent. The success test serves meta
 * for tt64 and sets up an activity before calling; the refusal test sends no appId and expects no
 * meta request.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.approute

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.fetcher.CpapiextApiHandlerFetcher
import com.tt.miniapp.business.PlatformBackend
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * navigateToMiniProgram as the ext fetcher hands it, on a launch's context: the launch's app
 * router asks the platform for the target's meta and hands the target's schema to the host's
 * router; a missing appId gets the handler's own error and asks for nothing.
 */
@RunWith(RobolectricTestRunner::class)
class NavigateToMiniProgramApiHandlerTest {
    @get:Rule
    val platform = PlatformBackend()

    private fun call(params: String): String {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt63"), "navigate-launch")
        val runtime = context.getService(CpApiService::class.java).apiRuntime
        var answer: ApiCallbackData? = null
        val invokeInfo = ApiInvokeInfo.Builder.create(runtime, "navigateToMiniProgram",
            BdpCpApiInvokeParam(SandboxJsonObject(params)))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build()
        // The fetcher picks the handler by the API name in invokeInfo, and the handler is invoked
        // directly rather than through the runtime.
        CpapiextApiHandlerFetcher().fetchApiHandler(runtime, invokeInfo).handleApiInvoke(invokeInfo)
        // The answer can arrive on another thread after the platform request, so the call waits
        // until it is set.
        platform.waitFor { answer != null }
        return answer!!.toJson().getString("errMsg")
    }

    @Test
    fun aJumpAsksThePlatformForTheTargetsMeta() {
        // Canned meta for the target app tt64, served for that path.
        platform.serve("api/apps/meta", JSONObject().put("appid", "tt64").put("version", "1.0.0").put("version_code", 1)
            .put("state", 1).put("md5", "abc").put("path", JSONArray().put("https://example.invalid/app.pkg")).toString())
        // the app that jumps is on screen
        Robolectric.buildActivity(FragmentActivity::class.java).setup()

        // extraData is itself a JSON string, escaped inside the parameters.
        assertEquals("navigateToMiniProgram:ok", call("""{"appId":"tt64","startPage":"pages/a","extraData":"{\"from\":\"tt63\"}"}"""))
        val metas = platform.requests().filter { it.contains("/api/apps/meta") }.map { Uri.parse("http://h" + it.split(' ')[1]) }
        // All recorded requests become the failure message.
        assertTrue(platform.requests().toString(), metas.any { it.getQueryParameter("appid") == "tt64" })
    }

    @Test
    fun aJumpWithoutAnAppIdIsRefused() {
        assertEquals("navigateToMiniProgram:fail parameter error: parameter.appId is required",
            call("""{"startPage":"pages/a"}"""))
        // The missing appId is rejected before any meta request is made.
        assertTrue(platform.requests().none { it.contains("/api/apps/meta") })
    }
}
