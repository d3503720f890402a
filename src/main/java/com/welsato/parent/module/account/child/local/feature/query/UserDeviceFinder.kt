/*
 * Contract for finding a student's UserDevice by device id string.
 */
package com.welsato.parent.module.account.child.local.feature.query

import com.welsato.h.model_user.proto.Model_User

internal interface UserDeviceFinder {
    fun findDeviceById(deviceId: String): Model_User.UserDevice?
}
