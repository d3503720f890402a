package com.bytedance.bdp.cpapi.impl.handler.ad

import com.tt.miniapp.business.PlatformBackend
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The ad calls as a launch's runtime answers them: the app has no ad network, so a banner, an
 * interstitial or a shop ad has no ad to show; the ad logs are handed to the host.
 */
@RunWith(RobolectricTestRunner::class)
class AdOperateApiHandlerTest {
    @get:Rule
    val platform = PlatformBackend()

    @Test
    fun noAdIsShown() {
        val banner = platform.invoke("tt321", "operateBannerAd", """{"adUnitId":"b1","type":"show","adId":1}""")
        assertEquals("operateBannerAd:fail no ad available", banner.getString("errMsg"))
        assertEquals(1004, banner.getInt("errCode"))
        val interstitial = platform.invoke("tt321", "operateInterstitialAd", """{"adUnitId":"i1","type":"show"}""")
        assertEquals("operateInterstitialAd:fail no ad available", interstitial.getString("errMsg"))
        assertEquals(1004, interstitial.getInt("errCode"))
        assertEquals("showECommerceAd:fail unknown error no ad available",
            platform.invoke("tt321", "showECommerceAd", """{"ad_unit_id":"s1"}""").getString("errMsg"))
    }

    @Test
    fun adLogsAreHandedToTheHost() {
        assertEquals("sendLogV3:ok", platform.invoke("tt322", "sendLogV3", """{"eventName":"ad_show","params":{"cid":"12"}}""").getString("errMsg"))
        assertEquals("sendLogV1:ok", platform.invoke("tt322", "sendLogV1", """{"tag":"ad","label":"click"}""").getString("errMsg"))
        assertEquals("sendAdLog:ok", platform.invoke("tt322", "sendAdLog", """{"tag":"ad","label":"show"}""").getString("errMsg"))
    }
}
