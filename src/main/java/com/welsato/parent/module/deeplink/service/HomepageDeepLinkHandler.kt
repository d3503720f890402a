/*
 * Routes "homepage" links to the main activity through IHomeService with the tab argument "home".
 * It ignores the uri, isDeepLink and extras and always returns HandleResult(0).
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.home.api.IHomeService
import org.json.JSONObject

internal class HomepageDeepLinkHandler : DeepLinkRoute {

    override fun getHostName() = "homepage"

    override fun handle(
        activity: Activity,
        uri: Uri,
        isDeepLink: Boolean,
        extras: JSONObject?
    ): DeepLinkHandler.HandleResult {
        load(IHomeService::class.java).toMainActivity(activity, "home")
        return DeepLinkHandler.HandleResult(0)
    }
}
