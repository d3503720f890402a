/*
 * Sends make_video_call links through the shared make-call flow with video on and the dialog off,
 * so the video call starts directly once the RTC plugin loads.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

/**
 * 拨打视频电话
 */
class MakeVideoCallDeepLink : DeepLinkRoute {

    override fun getHostName(): String {
        return "make_video_call"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        isFromNotification: Boolean,
        jsonObject: JSONObject?,
    ): DeepLinkHandler.HandleResult {
        return MakeCallDeepLink.makeCall(activity, uri, isFromNotification, true, false)
    }
}
