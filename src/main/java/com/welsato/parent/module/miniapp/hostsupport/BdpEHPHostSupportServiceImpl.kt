/*
 * Answers the mini-app runtime's host-support calls. Only getNetCommonParams produces data: it
 * turns a string map into a JSON object string, and the other overrides return a fixed value or do
 * nothing. getNetCommonParams and uploadFeedback first pass their arguments to PatchProxy with
 * changeQuickRedirect. When it reports the call as supported, they use its outcome instead of
 * running their own body.
 */
package com.welsato.parent.module.miniapp.hostsupport

import com.bytedance.bdinstall.Level
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.ss.android.common.applog.t
import com.tt.miniapp.process.bdpipc.a_2
import com.tt.miniapp.process.bdpipc.listener.IpcListener
import org.json.JSONObject

/**
 * 处理 feedback alog 等宿主业务相关能力
 */
class BdpEHPHostSupportServiceImpl : a_2() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun anchorRequire(
        anchor: String?,
        require: String?
    ): Boolean {
        // Every anchor and require pair is accepted, including null arguments.
        return true
    }

    override fun closeAnchorBaseActivity() {
    }

    override fun getNetCommonParams(): String {
        val patchRedirect =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 24234)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as String
        }
        val params = JSONObject()
        val commonParams: MutableMap<String, String> = HashMap()
        // 获取 h 的通用参数
        t.a(
            commonParams as Map<String, String>, true, Level.L1
        )
        // Each entry left in commonParams after the call above is copied into the JSON object. A
        // put that throws is logged under the bdp_BdpHostSupportServiceImpl tag and skipped, so
        // one bad entry does not drop the others. An empty map yields "{}".
        for ((key1, value) in commonParams) {
            try {
                params.put(key1, value)
            } catch (e: Exception) {
                HLogger.tag("bdp_BdpHostSupportServiceImpl").e(e)
            }
        }
        return params.toString()
    }

    override fun handleMiniAppToFavoriteMiniAppList(
        appId: String?,
        errNo: Int
    ) {
        // 暂不支持
    }

    override fun logMisc(
        key: String?,
        value: String?
    ) {

    }

    override fun uploadFeedback(
        content: String,
        scene: String,
        listener: IpcListener<String>?
    ) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(
            content,
            scene,
            listener
        ), this, changeQuickRedirect, false, 24235)
        if (patchRedirect.isSupported) {
            return
        }
    }

    override fun uploadAlog(alogData: String?) {
    }
}
