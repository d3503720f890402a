/*
 * Opens device management for the device whose id equals the deviceId query parameter. handle
 * scans the child list, checks each child's third-party devices before its regular ones, and stops
 * at the first match. It then decides whether the current user is that child's family admin and
 * passes the device and both flags to the device setting service.
 */
package com.welsato.parent.module.deeplink.service

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.welsato.common.base.log.HLogger
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.DeepLinkHandler
import com.welsato.parent.module.deeplink.router.DeepLinkRoute
import com.welsato.parent.module.devicesetting.api.DeviceSettingService
import com.ss.android.common.applog.AppLog
import org.json.JSONObject

/**
 * 设备管理页
 */
class ManageDeviceDeepLink : DeepLinkRoute {

    override fun getHostName(): String {
        return "manage_device"
    }

    override fun handle(
        activity: Activity,
        uri: Uri,
        isFromNotification: Boolean,
        jsonObject: JSONObject?,
    ): DeepLinkHandler.HandleResult {
        val did = uri.getQueryParameter("deviceId")
        // A missing or empty deviceId is only logged, and the link still returns 0, the same
        // result as success.
        if (TextUtils.isEmpty(did)) {
            HLogger.tag("startManageDevice").e("did is empty $uri")
            return DeepLinkHandler.HandleResult(0)
        }
        // 先查第三方设备，再查普通设备
        var targetChild: PB_Auth.DeviceUserInfo? = null
        var currDevice: Model_User.UserDevice? = null
        var isThirdParty = false
        for (child in load(IEHAccountService::class.java).getChildList()) {
            // Device ids are compared as text; currDevice is reassigned for each child, so after
            // the loop it is non-null only on a match.
            currDevice = child.thirdPartyDeviceInfos?.firstOrNull { deviceInfo ->
                deviceInfo.deviceId.toString() == did
            }
            if (currDevice != null) {
                targetChild = child
                isThirdParty = true
                break
            }

            currDevice = child.deviceInfos?.firstOrNull { deviceInfo ->
                deviceInfo.deviceId.toString() == did
            }
            if (currDevice != null) {
                targetChild = child
                break
            }
        }

        if (targetChild == null || currDevice == null) {
            HLogger.tag("startManageDevice").e("targetChild is empty $uri")
            return DeepLinkHandler.HandleResult(0)
        }

        // isFamilyAdmin holds when the relationType 2 user's id, as text, equals the user id
        // AppLog reports.
        val familyMaster = targetChild.relatedUserInfos.firstOrNull { it.relationType == 2 }
        val isFamilyAdmin = familyMaster?.userInfo?.userId.toString() == AppLog.getUserId()

        load(DeviceSettingService::class.java).openDeviceManagerForResult(
            activity,
            currDevice,
            isFamilyAdmin,
            100,
            isThirdParty
        )

        return DeepLinkHandler.HandleResult(0)
    }
}
