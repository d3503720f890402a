/*
 * Supplies the mini-program platform with host settings: the silence-update strategy is built
 * locally, while JSON-array settings are forwarded to the platform's own
 * BdpHostSettingServiceImpl. Each method first offers its arguments to PatchProxy together with
 * the shared changeQuickRedirect, and when the result is supported, that result is returned in
 * place of the method's own body.
 */
package com.welsato.parent.module.bdp.service.setting

import com.bytedance.bdp.serviceapi.hostimpl.setting.BdpHostSettingService
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONArray
import org.json.JSONObject

class BdpHostSettingServiceImpl : BdpHostSettingService {

    private val bdpHostSettingServiceImpl =
        com.bytedance.bdp.bdpplatform.service.setting.BdpHostSettingServiceImpl()

    override fun getSettingJson(key: String): JSONObject {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                key
            ), this, changeQuickRedirect, false, 13646
        )
        if (result.isSupported) {
            return result.result as JSONObject
        }
        // Unless a patch answers, key is not consulted: every call yields a fresh object holding
        // only bdp_silence_update_strategy.
        return JSONObject().apply {
            put("bdp_silence_update_strategy", updateBdpSlienceUpdateStrategy())
        }
    }

    override fun getSettingJsonArray(key: String?): JSONArray? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                key
            ), this, changeQuickRedirect, false, 13647
        )
        if (result.isSupported) {
            return result.result as JSONArray?
        }
        return bdpHostSettingServiceImpl.getSettingJsonArray(key)
    }

    private fun updateBdpSlienceUpdateStrategy(): JSONObject {
        val result: PatchProxyResult =
            PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13645)
        if (result.isSupported) {
            return result.result as JSONObject
        }
        // meta_expire_time is 24 and silence_update_interval is 3, put as plain integers with no
        // unit attached here.
        return JSONObject().apply {
            put("meta_expire_time", 24)
            put("silence_update_interval", 3)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
