/*
 * Contract for reading the selected student, its device and the related user ids. It also covers
 * saving device and user details and saving, caching or updating the whole StudentManageInfo.
 */
package com.welsato.parent.module.account.child.local.feature.query

import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.StudentManageInfo

/**
 * The getters that return ids give an empty value when nothing is selected or cached.
 */
internal interface SelectedStudentStore {
    fun getSelectedUserId(): String

    fun getSelectedDeviceId(): String

    fun isSelectedStudent(): Boolean

    /**
     * Nullable, so callers must handle a missing device or student.
     */
    fun getSelectedDevice(): Model_User.UserDevice?

    fun getCurrentUserId(): String

    fun getRelatedUserIds(): List<String>

    fun getSelectedDeviceUserInfo(): PB_Auth.DeviceUserInfo?

    fun saveDeviceInfo(deviceId: String, deviceType: String, deviceUrl: String)

    fun updateUserInfo(userId: String, userName: String, userAvatar: Long)

    fun saveStudentList(studentManageInfo: StudentManageInfo)

    fun cacheStudentList(studentManageInfo: StudentManageInfo)

    fun updateStudentList(studentManageInfo: StudentManageInfo)
}
