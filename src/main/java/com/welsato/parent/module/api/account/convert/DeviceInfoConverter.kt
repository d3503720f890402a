/*
 * Copies a device record from the user model proto into the account module's DeviceInfo bean,
 * field by field; toStudentInfo uses it for both its ordinary and third-party device lists.
 */
package com.welsato.parent.module.api.account.convert

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.DeviceInfo

fun Model_User.UserDevice.toDeviceInfo(): DeviceInfo {
    return DeviceInfo(
        deviceUniqCode = deviceUniqCode,
        deviceNickName = deviceNickName,
        homeworkPermission = homeworkPermission,
        deviceUserId = deviceUserId,
        icon = icon,
        appId = appId,
        deviceType = deviceType,
        deviceId = deviceId,
        modelType = modelType,
        modelTypeDisplayStr = modelTypeDisplayStr
    )
}
