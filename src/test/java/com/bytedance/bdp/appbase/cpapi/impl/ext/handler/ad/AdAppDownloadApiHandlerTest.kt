package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeResult
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.info.CpapiextApiInfoHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad-app download group (subscribeAppAd, dxppAd, cancelDxppAd, unsubscribeAppAd), each handler
 * made as the cpapiext fetcher makes it, on a launch's context whose ad-site service gets the ad
 * SDK's download manager from the host: the calls are taken, and the page that follows the ad hears
 * how its app fares.
 */
@RunWith(RobolectricTestRunner::class)
class AdAppDownloadApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt62"), "ad-download-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime
    private val states = mutableListOf<String>()
    /** The page's runtime, which hears the ad's status changes. */
    private val page = object : IApiRuntime {
        override val appContext: BdpAppContext get() = context
        override val isDestroyed get() = false
        override fun handleApiInvoke(apiInvokeInfo: ApiInvokeInfo): ApiInvokeResult {
            states += apiInvokeInfo.jsonParams.toJson().getString("status")
            return ApiInvokeResult(true, null)
        }
    }

    private fun call(handler: AbsApiHandler, from: IApiRuntime = runtime): String {
        var answer: ApiCallbackData? = null
        handler.handleApiInvoke(ApiInvokeInfo.Builder.create(from, handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject("""{"appad":{"id":7}}""")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        return answer!!.toJson().getString("errMsg")
    }

    @Test
    fun theAdsAppIsFollowedAndItsDownloadTaken() {
        assertEquals("subscribeAppAd:ok", call(SubscribeAppAdApiHandler(runtime, CpapiextApiInfoHolder.SubscribeAppAdApiInfo), page))
        assertEquals("dxppAd:ok", call(DxppAdApiHandler(runtime, CpapiextApiInfoHolder.DxppAdApiInfo)))
        assertEquals("cancelDxppAd:ok", call(CancelDxppAdApiHandler(runtime, CpapiextApiInfoHolder.CancelDxppAdApiInfo)))
        // no app is behind the ad here: its download fails as soon as it starts
        assertEquals(listOf("idle", "download_start", "download_failed", "idle"), states)

        assertEquals("unsubscribeAppAd:ok", call(UnsubscribeAppAdApiHandler(runtime, CpapiextApiInfoHolder.UnsubscribeAppAdApiInfo)))
        assertEquals("cancelDxppAd:ok", call(CancelDxppAdApiHandler(runtime, CpapiextApiInfoHolder.CancelDxppAdApiInfo)))
        assertEquals(4, states.size)
    }
}
