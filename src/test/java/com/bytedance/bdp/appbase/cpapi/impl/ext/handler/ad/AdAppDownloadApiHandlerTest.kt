package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import android.app.Activity
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.CpApiService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.config.BdpCpApiInvokeParam
import com.bytedance.bdp.appbase.cpapi.contextservice.config.IAsyncApiCallbackExecutor
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.info.CpapiextApiInfoHolder
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteCallback
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppListener
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteDxppManager
import com.bytedance.bdp.serviceapi.hostimpl.ad.AdSiteOpenListener
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteDxppModel
import com.bytedance.bdp.serviceapi.hostimpl.ad.entity.AdSiteOpenModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad-app download group (dxppAd, cancelDxppAd, unsubscribeAppAd), each handler made as the
 * cpapiext fetcher makes it, on a launch's context with the ad-site service registered as that
 * module's services give it: with no host download manager each call is unsupported, and a
 * manager's answers become the script's.
 */
@RunWith(RobolectricTestRunner::class)
class AdAppDownloadApiHandlerTest {

    private val context = MiniAppContextManager.getOrCreateAppContextBySchema(
        SchemaInfo.parse("sslocal://microapp?app_id=tt62"), "ad-download-launch")
    private val runtime = context.getService(CpApiService::class.java).apiRuntime

    private fun call(handler: AbsApiHandler): String {
        var answer: ApiCallbackData? = null
        handler.handleApiInvoke(ApiInvokeInfo.Builder.create(runtime, handler.apiName,
            BdpCpApiInvokeParam(SandboxJsonObject("""{"appad":{"id":7}}""")))
            .asyncApiConfig(null, IAsyncApiCallbackExecutor { answer = it }).build())
        return answer!!.toJson().getString("errMsg")
    }

    private fun callAll() = listOf(
        call(DxppAdApiHandler(runtime, CpapiextApiInfoHolder.DxppAdApiInfo)),
        call(CancelDxppAdApiHandler(runtime, CpapiextApiInfoHolder.CancelDxppAdApiInfo)),
        call(UnsubscribeAppAdApiHandler(runtime, CpapiextApiInfoHolder.UnsubscribeAppAdApiInfo)))

    @Test
    fun withoutTheHostsDownloadManagerEachCallIsUnsupported() {
        context.registerService(AdSiteService::class.java, AdSiteService(context))
        assertEquals(listOf("dxppAd", "cancelDxppAd", "unsubscribeAppAd").map { "$it:fail feature is not supported in app" },
            callAll())
    }

    @Test
    fun theDownloadManagersAnswersBecomeTheScripts() {
        val asked = mutableListOf<String>()
        var code = 0
        val manager = object : AdSiteDxppManager {
            private fun answer(what: String, model: AdSiteDxppModel, callback: AdSiteCallback<*>) {
                asked += "$what ${model.currentMicroAppId} ${model.data.getJSONObject("appad")}"
                if (code == 0) (callback as AdSiteCallback<Any?>).onSuccess(null) else callback.onFailure(code, "no")
            }
            override fun dxppAd(model: AdSiteDxppModel, callback: AdSiteCallback<*>) = answer("download", model, callback)
            override fun cancelDxppAd(model: AdSiteDxppModel, callback: AdSiteCallback<*>) = answer("cancel", model, callback)
            override fun unsubscribeAppAd(model: AdSiteDxppModel, callback: AdSiteCallback<*>) = answer("unsubscribe", model, callback)
            override fun subscribeAppAd(model: AdSiteDxppModel, listener: AdSiteDxppListener, callback: AdSiteCallback<*>) {}
            override fun unsubscribeAppAds() {}
            override fun openAdLandPageLinks(activity: Activity?, model: AdSiteOpenModel, listener: AdSiteOpenListener) {}
            override fun adTrackUrls(urls: List<String>, params: JSONObject) {}
        }
        context.registerService(AdSiteService::class.java, object : AdSiteService(context) {
            override fun createAdSiteDxppManager() = manager
        })

        assertEquals(listOf("dxppAd:ok", "cancelDxppAd:ok", "unsubscribeAppAd:ok"), callAll())
        assertEquals(listOf("download", "cancel", "unsubscribe").map { """$it tt62 {"id":7}""" }, asked)
        code = -2
        assertEquals("cancelDxppAd:fail internal error ipc failure", callAll()[1])
        code = 42
        assertEquals("unsubscribeAppAd:fail unknown error unsubscribeAppAd", callAll()[2])
    }
}
