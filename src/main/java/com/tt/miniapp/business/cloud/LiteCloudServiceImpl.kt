package com.tt.miniapp.business.cloud

import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.cloud.LiteCloudService
import com.tt.miniapp.base.MiniAppContext

/**
 * The headers of a request that goes through the cloud: the app's id, and the user's platform
 * session once the app has one.
 */
class LiteCloudServiceImpl(appContext: MiniAppContext) : LiteCloudService(appContext) {
    override fun getRequestHeader(): Map<String, String> {
        val headers = HashMap<String, String>()
        appContext.appInfo.appId?.let { headers["appid"] = it }
        appContext.getService(SandboxAppService::class.java).getPlatformSession()
            ?.takeIf { it.isNotEmpty() }?.let { headers["session"] = it }
        return headers
    }

}
