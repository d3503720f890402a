/*
 * Handles the "wechat_miniapp" deep link by copying all query parameters into a map, requiring
 * five of them, and launching a mini program through HShare. The launch uses a path rebuilt from
 * those parameters plus the user and device ids from AppLog. A missing parameter or an absent
 * client both end with result 3, and a launch request returns 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.module.share.HShare
import com.welsato.parent.module.basebiz.util.AppUtils
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

class WechatMiniAppDeepLinkHandler : DeepLinkRoute {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getHostName() = "wechat_miniapp"

    override fun handle(
        activity: Activity,
        uri: Uri,
        internal: Boolean,
        json: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Hotfix redirection hook
        val patchResult = PatchProxy.proxy(
            arrayOf<Any?>(activity, uri, (if (internal) 1 else 0).toByte(), json),
            this, changeQuickRedirect, false, 15345
        )
        if (patchResult.isSupported) {
            return patchResult.result as DeepLinkHandler.HandleResult
        }
        // A parameter present without a value is stored as an empty string, which the mandatory
        // check treats as missing.
        val queryMap = mutableMapOf<String, String>()
        uri.queryParameterNames.forEach {
            queryMap[it] = uri.getQueryParameter(it) ?: ""
        }
        val mandatoryKey = listOf("id", "path", "program_name", "from", "type")
        val optionalKey = listOf("id", "from", "type")
        mandatoryKey.forEach {
            if (queryMap[it].isNullOrEmpty()) {
                return DeepLinkHandler.HandleResult(3)
            }
        }
        if (!AppUtils.isWXInstalled()) {
            HToast.show(R.string.basebiz_wx_not_installed_text)
            return DeepLinkHandler.HandleResult(3)
        }
        // Builds the path in list order; e.g. path=pages/a, id=5, from=x, type=1 gives
        // pages/a?id=5&from=x&type=1& followed by the uid and did pairs.
        queryMap["path"] = queryMap["path"] + "?"
        mandatoryKey.forEach {
            if (it != "program_name" && it != "path") {
                queryMap["path"] = queryMap["path"] + "$it=${queryMap[it]}&"
            }
        }
        queryMap["path"] = queryMap["path"] + "uid=${AppLog.getUserId()}&did=${AppLog.getServerDeviceId()}"
        // The program_name assertion holds because the check above rejected a missing or empty
        // value.
        HShare.startMiniProgram(NCAppContext.getAppContext(), queryMap["program_name"]!!, queryMap["path"], 0)
        return DeepLinkHandler.HandleResult(0)
    }
}
