/*
 * Opens the QingBei account screens for the child whose id arrives as deviceUserId. The id is
 * looked up through the account service. A child with no linked QingBei account is sent to the
 * bind screen. A child with a link goes to the device setting service's account screen, opened for
 * a result with request code 100.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.babycenter.api.IBabyService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler.HandleResult
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import org.json.JSONObject

class QingBeiAccountHandler : DeepLinkRoute {

    override fun getHostName(): String = "qingBeiAccount"

    override fun handle(activity: Activity, uri: Uri, isExternal: Boolean, params: JSONObject?): HandleResult {
        val did = uri.getQueryParameter("deviceUserId") ?: ""

        // An absent or empty deviceUserId is logged and still returns HandleResult(0), and the
        // not-found case below does the same.
        if (TextUtils.isEmpty(did)) {
            HLogger.tag("startQingBeiAccount").e("did is empty $uri")
            return HandleResult(0)
        }

        val eHAccountService = load(IEHAccountService::class.java)
        val deviceUser = eHAccountService.findChildInfoByChildUserId(did)
        if (deviceUser == null) {
            HLogger.tag("startQingBeiAccount").e("deviceUser is empty $uri")
            return HandleResult(0)
        }
        val accountInfo = deviceUser.qingbeiAccountInfo
        // A link id of 0 counts as not linked, the same as a missing account info object.
        if (accountInfo == null || accountInfo.accountLinkId == 0L) {
            uri.getQueryParameter("deviceUser")
            load(IBabyService::class.java).openBindQingBeiActivity(activity, deviceUser.userInfo.userId, "deviceUser", null)
        } else {
            load(DeviceSettingService::class.java).openQingBeiAccountActivityForResult(
                activity,
                deviceUser.userInfo.userId,
                accountInfo,
                100
            )
        }
        return HandleResult(0)
    }
}
