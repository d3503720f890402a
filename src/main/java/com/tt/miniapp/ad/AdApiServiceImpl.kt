package com.tt.miniapp.ad

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback
import com.bytedance.bdp.appbase.service.protocol.ad.model.GameAdModel
import org.json.JSONObject

/**
 * The mini-app's ads. The host app carries no ad network, so no ad is ever available: each call
 * reports the ad's "error" state to the script and fails with NO_AD.
 */
class AdApiServiceImpl(context: BdpAppContext) : AdApiService(context) {

    companion object {
        const val NO_AD = 1004
        const val NO_AD_MSG = "no ad available"
    }

    private fun noAd(model: GameAdModel?, callback: AdCallback<*>) {
        model?.onAdError(NO_AD, NO_AD_MSG)
        callback.onFailure(NO_AD, NO_AD_MSG, null)
    }

    override fun createBannerAd(model: GameAdModel, callback: AdCallback<*>) = noAd(model, callback)

    override fun operateBannerAd(model: GameAdModel, callback: AdCallback<*>) = noAd(model, callback)

    override fun createVideoAd(model: GameAdModel, callback: AdCallback<*>) = noAd(model, callback)

    override fun operateVideoAd(model: GameAdModel, callback: AdCallback<*>) = noAd(model, callback)

    override fun operateInterstitialAd(model: GameAdModel, callback: AdCallback<*>) = noAd(model, callback)

    override fun showECommerceAd(adUnitId: String?, bannerType: String?, extraData: JSONObject, callback: AdCallback<*>) =
        noAd(null, callback)
}
