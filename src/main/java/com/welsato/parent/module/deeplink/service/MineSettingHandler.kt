/*
 * Opens the user center's settings screen from the given activity for any deep link this handler
 * receives. It ignores the uri, its query and the extra JSON, and always reports result code 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class MineSettingHandler : DeepLinkRoute {
    override fun getHostName(): String = "mine_setting"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IUserCenterService::class.java).startSettingActivity(activity)
        return DeepLinkHandler.HandleResult(0)
    }
}
