/*
 * Lookup contract for students by device unique code, device id or user id, plus a related-user
 * check.
 */
package com.welsato.parent.module.account.child.local.feature.query

import com.welsato.h.auth.proto.PB_Auth

internal interface DeviceUserLookup {
    fun findDeviceUserInfoByUniqCode(deviceUniqueCode: String): PB_Auth.DeviceUserInfo?

    fun findDeviceUserInfoByDeviceId(deviceId: String): PB_Auth.DeviceUserInfo?

    fun findStudentByUserId(studentUserId: String): PB_Auth.DeviceUserInfo?

    fun hasRelatedUser(studentUserId: String): Boolean
}
