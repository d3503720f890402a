/*
 * Opens the device-setting service's QR-code scan screen for a "scan" link. Two query flags decide
 * whether the guide shown before scanning is skipped, and the result is always 0.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import org.json.JSONObject

class ScanDeepLinkHandler : DeepLinkRoute {

    override fun getHostName(): String {
        return "scan"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        logParam: Boolean,
        extra: JSONObject?
    ): DeepLinkHandler.HandleResult {
        // Only the exact lowercase string "true" in either parameter skips the guide, because this
        // is plain string equality. "True", "1" or a missing value keeps the guide.
        val skipGuide = uri.getQueryParameter("skip_guide") == "true" ||
                uri.getQueryParameter("watch_skip_guide") == "true"
        load(DeviceSettingService::class.java).openScanQrCodeActivity(
            activity,
            !skipGuide
        )
        return DeepLinkHandler.HandleResult(0)
    }

}
