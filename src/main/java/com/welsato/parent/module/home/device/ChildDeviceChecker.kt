/*
 * Reports whether the selected child's selected device model is supported. It requires a login, a
 * selected model type, and a device entry of that model with one of two accepted app ids.
 */
package com.welsato.parent.module.home.device

import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.login.api.ILoginService

/**
 * 判断当前选中的儿童设备是否受支持
 */
object ChildDeviceChecker {

    fun isChildDeviceSupported(): Boolean {
        // 账号未登录
        val isLogin = load(ILoginService::class.java).isLogin(NCAppContext.getAppContext())
        if (!isLogin) {
            return false
        }
        val accountService = load(IEHAccountService::class.java)
        // 未选中设备型号
        val currentDeviceType = accountService.getSelectedModelType()
        if (currentDeviceType.isEmpty()) {
            return false
        }
        val deviceList = accountService.getChildList()
        val currentSelectedUserId = accountService.getSelectedChildUserId()
        // The ids are compared as strings because userId is converted with toString. If no child
        // matches, the result is false.
        val currentUserInfo =
            deviceList.find { it.userInfo.userId.toString() == currentSelectedUserId }
        if (currentUserInfo != null) {
            // 支持的自有设备
            val ownDevice = currentUserInfo.deviceInfos.find {
                it.modelType == currentDeviceType
            }
            // Own devices are checked first. When no entry matches, find gives null, the
            // comparison is false, and the check falls through to the third-party list.
            if (ownDevice?.appId == 1797) {
                return true
            }
            // 支持的第三方设备
            val thirdPartyDevice =
                currentUserInfo.thirdPartyDeviceInfos?.find {
                    it.modelType == currentDeviceType
                }
            // A null third-party list or no matching entry gives false.
            return thirdPartyDevice?.appId == 4907
        }
        return false
    }
}
