/*
 * Answers lookups over the current student list from StudentListApi by device unique code, device
 * id or student user id. It also checks whether the logged-in user has a relation of type 2 to a
 * student. Each call reads the list again, and each finder returns the first match in list order
 * or null.
 */
package com.welsato.parent.module.account.child.local.feature.impl

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.parent.module.account.child.local.feature.query.DeviceUserLookup
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi
import com.ss.android.common.applog.AppLog

internal class DeviceUserLookupImpl(
    private val studentListApi: StudentListApi
) : DeviceUserLookup {

    override fun findDeviceUserInfoByUniqCode(deviceUniqueCode: String): PB_Auth.DeviceUserInfo? {
        return studentListApi.getStudentList().find {
            it.deviceInfos.any { deviceInfo ->
                deviceInfo.deviceUniqCode == deviceUniqueCode
            }
        }
    }

    override fun findDeviceUserInfoByDeviceId(deviceId: String): PB_Auth.DeviceUserInfo? {
        return studentListApi.getStudentList().find {
            // Ids are compared as strings, so device id 42 matches "42" but not "042". A student
            // matches through either its own devices or its third-party devices.
            it.deviceInfos?.any { deviceInfo -> deviceInfo.deviceId.toString() == deviceId } == true ||
                    it.thirdPartyDeviceInfos?.any { deviceInfo ->
                        deviceInfo.deviceId.toString() == deviceId
                    } == true
        }
    }

    override fun findStudentByUserId(studentUserId: String): PB_Auth.DeviceUserInfo? {
        // A non-numeric id such as "abc" returns null without reading the list.
        val targetUserId = studentUserId.toLongOrNull() ?: return null
        return studentListApi.getStudentList().find {
            it.userInfo.userId == targetUserId
        }
    }

    override fun hasRelatedUser(studentUserId: String): Boolean {
        val student = findStudentByUserId(studentUserId) ?: return false
        // False when the student is not found or has no related-user list.
        return student.relatedUserInfos?.let { relatedUserInfos ->
            isCurrentUserRelated(relatedUserInfos)
        } ?: false
    }

    private fun isCurrentUserRelated(relatedUserInfos: List<PB_Auth.RelatedUserInfo>): Boolean {
        // Compares string forms. When no relation of type 2 exists, the left side is the text
        // "null".
        return findSelfRelatedUserInfo(relatedUserInfos)?.userInfo?.userId.toString() ==
                AppLog.getUserId()
    }

    private fun findSelfRelatedUserInfo(
        relatedUserInfos: List<PB_Auth.RelatedUserInfo>
    ): PB_Auth.RelatedUserInfo? {
        return relatedUserInfos.find {
            // If several entries have this type, the first one in the list is used.
            it.relationType == 2
        }
    }
}
