/*
 * Searches the devices of every student for a device id and returns the matching UserDevice, or
 * null.
 */
package com.welsato.parent.module.account.child.local.feature.impl

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.account.child.local.feature.query.StudentListApi
import com.welsato.parent.module.account.child.local.feature.query.UserDeviceFinder

internal class UserDeviceFinderImpl(
    private val studentListApi: StudentListApi
) : UserDeviceFinder {

    override fun findDeviceById(deviceId: String): Model_User.UserDevice? {
        val studentList = studentListApi.getStudentList()
        // For each student, its own devices are checked before its third-party ones. The first hit
        // ends the whole search through a non-local return from the inline lambdas. Ids are
        // compared as strings.
        studentList.forEach { deviceUserInfo ->
            deviceUserInfo.deviceInfos?.firstOrNull { it.deviceId.toString() == deviceId }?.let {
                return it
            }
            deviceUserInfo.thirdPartyDeviceInfos?.forEach {
                if (it.deviceId.toString() == deviceId) {
                    return it
                }
            }
        }
        return null
    }
}
