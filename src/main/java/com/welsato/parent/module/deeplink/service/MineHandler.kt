/*
 * Sends a deep link to the main screen by asking the home service to open its main activity with
 * the tab key "mine". The uri, isInternal and extra arguments are not read, and the result code is
 * always 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.home.api.IHomeService
import org.json.JSONObject

class MineHandler : DeepLinkRoute {
    override fun getHostName(): String = "mine"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isInternal: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IHomeService::class.java).toMainActivity(activity, "mine")
        return DeepLinkHandler.HandleResult(0)
    }
}
