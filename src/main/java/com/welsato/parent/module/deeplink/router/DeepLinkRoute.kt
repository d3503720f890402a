/*
 * Contract for one deep-link target: DeepLinkRouter stores each route under getHostName and calls
 * handle for links with that host.
 */
package com.welsato.parent.module.deeplink.router

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.deeplink.DeepLinkHandler
import org.json.JSONObject

interface DeepLinkRoute {
    fun getHostName(): String
    fun handle(
        activity: Activity,
        uri: Uri,
        isWeb: Boolean,
        extraParams: JSONObject?
    ): DeepLinkHandler.HandleResult
}
