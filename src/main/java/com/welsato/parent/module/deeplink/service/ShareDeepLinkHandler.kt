/*
 * Opens the user-center service's share-app screen from the given activity when a "share" link
 * arrives. Nothing from the URI or extras is used, and the handler always reports 0 after starting
 * it.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class ShareDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "share"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IUserCenterService::class.java).startShareAppActivity(activity)
        return DeepLinkHandler.HandleResult(0)
    }

}
