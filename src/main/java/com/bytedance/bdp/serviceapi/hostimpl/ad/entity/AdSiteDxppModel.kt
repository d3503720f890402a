package com.bytedance.bdp.serviceapi.hostimpl.ad.entity

import org.json.JSONObject

/**
 * An ad app that the host downloads for an ad-site page, stamped with the page's mini-app id. The
 * script's params are handed to the host's download manager whole, as [data].
 */
class AdSiteDxppModel(@JvmField val data: JSONObject = JSONObject()) {
    var currentMicroAppId: String? = null

    companion object {
        /** No parameter of the ad is checked here: the host's download manager reads them. */
        @JvmStatic
        fun checkParams(params: JSONObject): AdSiteOpenModel.ParamCheckModel? = null

        @JvmStatic
        fun fromJson(params: JSONObject): AdSiteDxppModel = AdSiteDxppModel(params)
    }
}
