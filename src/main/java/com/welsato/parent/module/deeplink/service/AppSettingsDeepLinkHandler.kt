/*
 * Opens the system's application-details settings screen for this app's own package when a link
 * with host "application_system_settings" is routed here. It reports 0 once the launch call
 * returns and 5 if building or starting the intent throws.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welsato.common.base.AppUtils
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import org.json.JSONObject

class AppSettingsDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "application_system_settings"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        return try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package:" URI carries this app's package name, so the details screen is for
            // this app rather than another installed one.
            intent.data = Uri.parse("package:" + AppUtils.getApp().packageName)
            activity.startActivity(intent)
            DeepLinkHandler.HandleResult(0)
        } catch (e: Exception) {
            // 5: the settings page could not be opened
            DeepLinkHandler.HandleResult(5)
        }
    }
}
