/*
 * Turns the parsed URL array into a list of strings and passes it, with the parsed params, to
 * AdSiteService.adTrackUrls. The boolean it returns picks either the ok callback or the
 * feature-not-supported callback.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad

import com.bytedance.bdp.appbase.ad.site.contextservice.AdSiteService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsAdTrackUrlsApiHandler
import com.tt.miniapphost.AppBrandLogger

import java.util.ArrayList

import org.json.JSONException

class AdTrackUrlsApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsAdTrackUrlsApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    companion object {
        private const val TAG = "AdTrackUrlsApiHandler"
    }

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val realUrls = ArrayList<String>()
        if (paramParser.urls != null) {
            // A null urls array yields an empty list; an entry that getString cannot read is
            // logged and skipped, and the remaining entries are still sent.
            for (i in 0 until paramParser.urls.length()) {
                try {
                    val url = paramParser.urls.getString(i)
                    realUrls.add(url)
                } catch (t: JSONException) {
                    AppBrandLogger.e(TAG, t)
                }
            }
        }
        // params must be non-null at this point, because the !! throws otherwise.
        val result = context.getService(AdSiteService::class.java).adTrackUrls(realUrls, paramParser.params!!)
        // A false result is reported as an unsupported feature rather than as an error.
        if (result) {
            callbackOk()
        } else {
            callbackFeatureNotSupport()
        }
    }
}
