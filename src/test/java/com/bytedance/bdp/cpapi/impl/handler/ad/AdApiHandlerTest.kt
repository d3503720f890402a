package com.bytedance.bdp.cpapi.impl.handler.ad

import android.app.Application
import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.appbase.context.module.AppBaseCpApiModule
import com.bytedance.bdp.appbase.context.service.base.AbsContextServiceFetcher
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher
import com.bytedance.bdp.appbase.service.permission.PermissionServiceImpl
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.info.MiniprogramApiInfoHolder as Info
import com.he.MiniAppScriptHost
import com.tt.miniapp.ad.AdApiServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ad group called as the script host calls it: the app has no ad network, so a video or
 * banner ad answers that no ad is available (with the ad's error code), and a missing or wrong
 * parameter gets the handler's own error. The context gets AdApiService as
 * MiniappContextServiceFetcher names it (the fetcher is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdApiHandlerTest {

    private val adModule = object : AppBaseCpApiModule() {
        override fun getContextServiceFetcher(): AbsContextServiceFetcher? = null
        override fun getApiHandlerFetcher() = IApiHandlerFetcher { runtime, info ->
            when (info.apiName) {
                "createVideoAd" -> CreateVideoAdApiHandler(runtime, Info.CreateVideoAdApiInfo)
                "operateVideoAd" -> OperateVideoAdApiHandler(runtime, Info.OperateVideoAdApiInfo)
                "createBannerAd" -> CreateBannerAdApiHandler(runtime, Info.CreateBannerAdApiInfo)
                else -> null
            }
        }
    }

    @Test
    fun noAdIsAvailable() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt04"), "ad-launch")
        context.registerAppBaseModule(adModule)
        context.registerService(PermissionService::class.java, PermissionServiceImpl(context))
        context.registerService(AdApiService::class.java, AdApiServiceImpl(context))
        val host = MiniAppScriptHost(context)

        val video = host.invoke("createVideoAd", """{"adUnitId":"v1"}""")!!
        assertEquals("createVideoAd:fail no ad available", video.getString("errMsg"))
        assertEquals(1004, video.getJSONObject("data").getInt("errCode"))
        val banner = host.invoke("createBannerAd", """{"adUnitId":"b1"}""")!!
        assertEquals("createBannerAd:fail no ad available", banner.getString("errMsg"))
        assertEquals(1004, banner.getInt("errCode"))

        assertEquals("createVideoAd:fail parameter error: parameter.adUnitId is required",
            host.invoke("createVideoAd", "{}")!!.getString("errMsg"))
        assertEquals("operateVideoAd:fail parameter error: parameter.type is invalid",
            host.invoke("operateVideoAd", """{"adUnitId":"v1","type":"play"}""")!!.getString("errMsg"))
    }
}
