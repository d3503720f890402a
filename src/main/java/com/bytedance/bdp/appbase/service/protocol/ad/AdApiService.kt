/*
 * Declares the ad operations that an implementation supplies for one app context. Each call takes
 * a GameAdModel, whose JSON parameters carry the unit id and, for an operate call, the operation,
 * and reports its outcome through an AdCallback.
 */
package com.bytedance.bdp.appbase.service.protocol.ad

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback
import com.bytedance.bdp.appbase.service.protocol.ad.model.GameAdModel
import org.json.JSONObject

/** The ads that a mini-app or mini-game shows: banner, rewarded video, interstitial, e-commerce. */
abstract class AdApiService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    abstract fun createBannerAd(model: GameAdModel, callback: AdCallback<*>)

    abstract fun operateBannerAd(model: GameAdModel, callback: AdCallback<*>)

    abstract fun createVideoAd(model: GameAdModel, callback: AdCallback<*>)

    abstract fun operateVideoAd(model: GameAdModel, callback: AdCallback<*>)

    abstract fun operateInterstitialAd(model: GameAdModel, callback: AdCallback<*>)

    /**
     * Unlike the other calls, the e-commerce ad takes its unit id, banner type and extra data
     * directly instead of a GameAdModel.
     */
    abstract fun showECommerceAd(adUnitId: String?, bannerType: String?, extraData: JSONObject, callback: AdCallback<*>)
}
