/*
 * Each requestSuffixMeta call sends one request; a reply with data replaces suffixMeta with its
 * inner data, and an error reply is only logged.
 */
package com.tt.miniapp.suffixmeta

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.netapi.apt.miniapp.service.AbsSuffixMetaRequester
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.service.suffixmeta.SuffixMetaServiceInterface
import org.json.JSONObject

/** Asks the server for the app's suffix meta (/api/apps/suffix_meta) and keeps its data. */
class SuffixMetaService(context: MiniAppContext) : SuffixMetaServiceInterface(context) {
    /**
     * Volatile, so a value written by the reply's handler is seen by readers on other threads;
     * null until a reply with data arrives.
     */
    @Volatile
    var suffixMeta: JSONObject? = null
        private set

    override fun requestSuffixMeta() {
        AbsSuffixMetaRequester(appContext).requestSuffixMeta().map { result ->
            val data = result.data
            if (data != null) {
                suffixMeta = data.data
            } else {
                BdpLogger.e("SuffixMetaService", "requestSuffixMeta", result.errInfo)
            }
        }.start(null)
    }
}
