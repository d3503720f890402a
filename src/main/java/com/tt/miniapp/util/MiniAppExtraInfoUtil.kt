package com.tt.miniapp.util

import com.bytedance.bdp.app.miniapp.core.MiniAppContextManager
import org.json.JSONObject

/**
 * The extra fields that an app's events carry: whether its context runs already and, when asked,
 * its version and name from its meta.
 */
object MiniAppExtraInfoUtil {
    @JvmStatic
    fun getExtraInfo(appId: String?, withMeta: Boolean): JSONObject? {
        val context = MiniAppContextManager.getAppContextByAppId(appId)
            ?: return JSONObject().put("context_running", false)
        val extra = JSONObject().put("context_running", true)
        val metaInfo = context.appInfo.metaInfo
        if (withMeta && metaInfo != null) {
            extra.put("mp_version", metaInfo.version).put("mp_name", metaInfo.appName)
        }
        return extra
    }
}
