/*
 * Assembles a StudentInfo from an auth DeviceUserInfo by handing each nested message to its
 * converter in this package, while profileToken and status are copied unchanged. Each list keeps
 * the proto's order and size, so an empty list gives an empty list.
 */
package com.welsato.parent.module.api.account.convert

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.api.account.bean.StudentInfo

fun PB_Auth.DeviceUserInfo.toStudentInfo(): StudentInfo {
    return StudentInfo(
        userInfo = userInfo.toUserInfo(),
        deviceInfoList = deviceInfos.map { it.toDeviceInfo() },
        thirdPartyDeviceInfoList = thirdPartyDeviceInfos.map { it.toDeviceInfo() },
        relationInfoList = relatedUserInfos.map { it.toRelationInfo() },
        qingbeiAccountInfo = qingbeiAccountInfo.toQingbeiAccountInfo(),
        profileToken = profileToken,
        status = status
    )
}
