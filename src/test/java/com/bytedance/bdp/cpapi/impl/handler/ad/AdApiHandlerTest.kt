package com.bytedance.bdp.cpapi.impl.handler.ad

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.he.MiniAppScriptHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad group called as the script host calls it: the app has no ad network, so a video or
 * banner ad answers that no ad is available (with the ad's error code), and a missing or wrong
 * parameter gets the handler's own error. The context's mini-program module hands the handlers;
 * the mini-app module's MiniappContextServiceFetcher gives AdApiService.
 */
@RunWith(RobolectricTestRunner::class)
class AdApiHandlerTest {

    @Test
    fun noAdIsAvailable() {
        val context = MiniAppContextManager.getOrCreateAppContextBySchema(
            SchemaInfo.parse("sslocal://microapp?app_id=tt04"), "ad-launch")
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
