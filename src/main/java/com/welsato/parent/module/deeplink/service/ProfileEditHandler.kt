/*
 * Handles the profile_edit deep link by loading the user center service and opening its user info
 * screen for the given activity, without reading the URI or params.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.android.h.parent.module.usercenter.api.IUserCenterService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler.HandleResult
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class ProfileEditHandler : DeepLinkRoute {

    override fun getHostName(): String = "profile_edit"

    override fun handle(activity: Activity, uri: Uri, isExternal: Boolean, params: JSONObject?): HandleResult {
        load(IUserCenterService::class.java).startUserInfoUIBySchema(activity)
        return HandleResult(0)
    }
}
