/*
 * Keeps an in-memory copy of the logged-in user's profile and mirrors it into UserInfoStore on the
 * device. syncFromLogin rebuilds a profile from the stored fields and passes it to updateUserInfo
 * without writing it back. updateUserInfo accepts a profile only when its userId matches the login
 * service's current user. It then notifies the login service, caches the profile and can persist
 * every field, storing nulls as empty strings or zero. Subject and hobby lists are stored as JSON
 * strings.
 */
package com.h.edu.account.core.service.userinfo

import com.edu.account.common.store.UserInfoStore
import com.google.gson.reflect.TypeToken
import com.h.edu.account.api.model.Gender
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.model.MultiSizeAvatar
import com.h.edu.account.api.model.UserInfo
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.GsonUtil
import com.h.edu.account.core.service.a.a.LoginService

internal class UserInfoServiceLocal(
    private val loginService: LoginService
) {

    /**
     * Only assigned inside synchronized methods; volatile so that reads on other threads see the
     * latest assignment. It is null until an update is accepted and again after clearUserInfo.
     */
    @Volatile
    private var userInfo: UserInfo? = null
    /**
     * Gives Gson the generic List<Int?> type needed to parse the stored subject and hobby JSON
     * strings.
     */
    private class SubjectListTypeToken : TypeToken<List<Int?>?>()
    private class HobbyListTypeToken : TypeToken<List<Int?>?>()
    /**
     * Set by markDirty and reset to false each time a profile is written to the device.
     */
    @Volatile
    private var dirty: Boolean = false

    fun syncFromLogin() {
        val loginInfo = loginService.getCurrentUser()
        // Requires both the logged-in flag and a current user; if either is missing, the cached
        // profile is left unchanged.
        if (loginService.isLoggedIn() && loginInfo != null) {
            val userInfo = buildUserInfo(loginInfo)
            if (userInfo != null) {
                // Passes false because these values were just read from the store, so saving them
                // would only rewrite the same data.
                updateUserInfo(userInfo, false)
            }
        }
    }

    fun markDirty() {
        dirty = true
    }

    private fun buildUserInfo(loginInfo: LoginInfo): UserInfo? {
        // The flag is only set by saveUserInfoOnDevice, so before the first save this returns null
        // rather than a profile filled with empty defaults.
        if (!UserInfoStore.isUserInfoInited) {
            return null
        }
        return UserInfo(loginInfo.userId).apply {
            avatar = UserInfoStore.avatar
            mobile = UserInfoStore.mobile
            email = UserInfoStore.email
            nickName = UserInfoStore.userName

            val smallAvatarUrl = UserInfoStore.smallAvatar
            val middleAvatarUrl = UserInfoStore.middleAvatar
            val bigAvatarUrl = UserInfoStore.bigAvatar
            // An avatar object is built only if at least one URL is non-empty; for example, with
            // only a small URL stored, the middle and big URLs stay empty strings.
            if (smallAvatarUrl.isNotEmpty() || middleAvatarUrl.isNotEmpty() || bigAvatarUrl.isNotEmpty()) {
                multiSizeAvatar = MultiSizeAvatar(
                    bigAvatarUrl = bigAvatarUrl,
                    middleAvatarUrl = middleAvatarUrl,
                    smallAvatarUrl = smallAvatarUrl
                )
            }
            introduction = UserInfoStore.introduction
            gender = Gender.fromValue(UserInfoStore.gender)
            birthday = UserInfoStore.birthday
            countryId = UserInfoStore.countryId
            provinceId = UserInfoStore.provinceId
            cityId = UserInfoStore.cityId
            grade = UserInfoStore.grade
            school = UserInfoStore.school
            schoolId = UserInfoStore.schoolId
            schoolProvinceName = UserInfoStore.schoolProvinceName
            schoolCityName = UserInfoStore.schoolCityName
            graduateSchool = UserInfoStore.graduateSchool
            val subjectStr: String = UserInfoStore.subject
            // An empty string means no list was stored, and the field keeps its default value.
            if (subjectStr.isNotEmpty()) {
                subject = GsonUtil.fromJson(subjectStr, SubjectListTypeToken().type)
            }
            val hobbyStr = UserInfoStore.hobby
            if (hobbyStr.isNotEmpty()) {
                hobby = GsonUtil.fromJson(hobbyStr, HobbyListTypeToken().type)
            }
        }
    }

    /**
     * Synchronized so that the userId check, the notification, the caching and the save run as one
     * step relative to clearUserInfo.
     */
    @Synchronized
    fun updateUserInfo(userInfo: UserInfo, saveToDevice: Boolean = true) {
        val loginInfo = loginService.getCurrentUser()
        // If no user is logged in or the ids differ, only a warning is logged and nothing is
        // cached or stored.
        if (loginInfo != null && loginInfo.userId == userInfo.userId) {
            // The notification runs before the field is assigned, so during the callback
            // this.userInfo still holds the previous profile.
            onUserInfoReady(userInfo)
            this.userInfo = userInfo
            if (saveToDevice) {
                saveUserInfoOnDevice(userInfo)
            }
        } else {
            AccountLog.warn("UserInfoServiceLocal, userInfo userId is not same as loginInfo userId")
        }
    }

    @Synchronized
    fun clearUserInfo() {
        this.userInfo = null
    }

    private fun onUserInfoReady(userInfo: UserInfo) {
        AccountLog.info("UserInfoServiceLocal, onUserInfoReady")
        loginService.notifyUserInfoReady(userInfo)
    }

    private fun saveUserInfoOnDevice(userInfo: UserInfo) {
        AccountLog.info("UserInfoServiceLocal, saveUserInfoOnDevice nickName is ${userInfo.nickName}")
        // Setting this flag lets later buildUserInfo calls read the store instead of returning
        // null.
        if (!UserInfoStore.isUserInfoInited) {
            UserInfoStore.isUserInfoInited = true
        }

        dirty = false

        // Null fields become "" or 0, so a later buildUserInfo reads them back as those values and
        // not as null.
        UserInfoStore.avatar = userInfo.avatar ?: ""
        UserInfoStore.mobile = userInfo.mobile ?: ""
        UserInfoStore.email = userInfo.email ?: ""
        UserInfoStore.userName = userInfo.nickName ?: ""
        UserInfoStore.smallAvatar = userInfo.multiSizeAvatar?.smallAvatarUrl ?: ""
        UserInfoStore.middleAvatar = userInfo.multiSizeAvatar?.middleAvatarUrl ?: ""
        UserInfoStore.bigAvatar = userInfo.multiSizeAvatar?.bigAvatarUrl ?: ""
        UserInfoStore.introduction = userInfo.introduction ?: ""
        // Gender is stored as its value and restored through Gender.fromValue.
        UserInfoStore.gender = userInfo.gender.value
        UserInfoStore.birthday = userInfo.birthday ?: 0
        UserInfoStore.countryId = userInfo.countryId ?: 0
        UserInfoStore.provinceId = userInfo.provinceId ?: 0
        UserInfoStore.cityId = userInfo.cityId ?: 0
        UserInfoStore.grade = userInfo.grade ?: 0
        UserInfoStore.school = userInfo.school ?: ""
        UserInfoStore.schoolId = userInfo.schoolId ?: 0
        UserInfoStore.schoolProvinceName = userInfo.schoolProvinceName ?: ""
        UserInfoStore.schoolCityName = userInfo.schoolCityName ?: ""
        UserInfoStore.graduateSchool = userInfo.graduateSchool ?: ""

        // Serialized here and parsed back in buildUserInfo with the type tokens above.
        val subjectStr: String = GsonUtil.toJson(userInfo.subject)
        UserInfoStore.subject = subjectStr
        val hobbyStr: String = GsonUtil.toJson(userInfo.hobby)
        UserInfoStore.hobby = hobbyStr
    }

}
