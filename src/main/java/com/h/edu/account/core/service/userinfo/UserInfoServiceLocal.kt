package com.h.edu.account.core.service.userinfo

import com.edu.account.common.store.UserInfoStore
import com.google.gson.reflect.TypeToken
import com.h.edu.account.api.model.Gender
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.model.MultiSizeAvatar
import com.h.edu.account.api.model.UserInfo2
import com.h.edu.account.common.utils.AccountLog
import com.h.edu.account.common.utils.GsonUtil
import com.h.edu.account.core.service.a.a.LoginService

/**
 * Keeps the profile of the logged-in user in memory and mirrors its fields into UserInfoStore, so
 * it can be rebuilt from the device after a restart.
 */
internal class UserInfoServiceLocal(
    private val loginService: LoginService
) {

    /**
     * Volatile so that reads without the lock still see the latest reference written by the
     * synchronized methods.
     */
    @Volatile
    private var userInfo: UserInfo2? = null
    /**
     * Each subclass records the generic type List<Int?> so Gson can parse the stored JSON arrays
     * at runtime.
     */
    private class SubjectListTypeToken : TypeToken<List<Int?>?>()
    private class HobbyListTypeToken : TypeToken<List<Int?>?>()
    @Volatile
    private var dirty: Boolean = false

    /**
     * Rebuilds the profile from the device store and passes false, so the fields it just read are
     * not written back.
     */
    fun syncFromLogin() {
        val loginInfo = loginService.currentUser
        if (loginService.isLoggedIn && loginInfo != null) {
            val userInfo = buildUserInfo(loginInfo)
            if (userInfo != null) {
                updateUserInfo(userInfo, false)
            }
        }
    }

    fun markDirty() {
        dirty = true
    }

    private fun buildUserInfo(loginInfo: LoginInfo): UserInfo2? {
        // Returns null until a save has set the init flag. This keeps store defaults such as ""
        // and 0 from becoming a profile.
        if (!UserInfoStore.isUserInfoInited2) {
            return null
        }
        return UserInfo2(loginInfo.userId).apply {
            avatar = UserInfoStore.avatar2
            mobile = UserInfoStore.mobile2
            email = UserInfoStore.email2
            nickName = UserInfoStore.userName2

            val smallAvatarUrl = UserInfoStore.smallAvatar2
            val middleAvatarUrl = UserInfoStore.middleAvatar2
            val bigAvatarUrl = UserInfoStore.bigAvatar2
            // If all three URLs are empty, multiSizeAvatar stays unset. A save writes "" for a
            // null multiSizeAvatar, so a null value reads back as null.
            if (smallAvatarUrl.isNotEmpty() || middleAvatarUrl.isNotEmpty() || bigAvatarUrl.isNotEmpty()) {
                multiSizeAvatar = MultiSizeAvatar(
                    bigAvatarUrl = bigAvatarUrl,
                    middleAvatarUrl = middleAvatarUrl,
                    smallAvatarUrl = smallAvatarUrl
                )
            }
            introduction = UserInfoStore.introduction2
            gender = Gender.fromValue(UserInfoStore.gender2)
            birthday = UserInfoStore.birthday2
            countryId = UserInfoStore.countryId2
            provinceId = UserInfoStore.provinceId2
            cityId = UserInfoStore.cityId2
            grade = UserInfoStore.grade2
            school = UserInfoStore.school2
            schoolId = UserInfoStore.schoolId2
            schoolProvinceName = UserInfoStore.schoolProvinceName2
            schoolCityName = UserInfoStore.schoolCityName2
            graduateSchool = UserInfoStore.graduateSchool2
            val subjectStr: String = UserInfoStore.subject2
            // An empty string skips parsing and leaves subject at its default. The same applies to
            // hobby below.
            if (subjectStr.isNotEmpty()) {
                subject = GsonUtil.fromJson(subjectStr, SubjectListTypeToken().type)
            }
            val hobbyStr = UserInfoStore.hobby2
            if (hobbyStr.isNotEmpty()) {
                hobby = GsonUtil.fromJson(hobbyStr, HobbyListTypeToken().type)
            }
        }
    }

    /**
     * Accepts info only for the user who is currently logged in. It runs under the same lock as
     * clearUserInfo. Credentials are set first, then the field, then the store.
     */
    @Synchronized
    fun updateUserInfo(userInfo: UserInfo2, saveToDevice: Boolean = true) {
        val loginInfo = loginService.currentUser
        // If nobody is logged in, currentUser is null and the update is rejected like a userId
        // mismatch.
        if (loginInfo != null && loginInfo.userId == userInfo.userId) {
            onUserInfoReady(userInfo)
            this.userInfo = userInfo
            if (saveToDevice) {
                saveUserInfoOnDevice(userInfo)
            }
        } else {
            AccountLog.w("UserInfoServiceLocal, userInfo userId is not same as loginInfo userId")
        }
    }

    @Synchronized
    fun clearUserInfo() {
        this.userInfo = null
    }

    private fun onUserInfoReady(userInfo: UserInfo2) {
        AccountLog.i("UserInfoServiceLocal, onUserInfoReady")
        loginService.setCredentials(userInfo)
    }

    private fun saveUserInfoOnDevice(userInfo: UserInfo2) {
        AccountLog.i("UserInfoServiceLocal, saveUserInfoOnDevice nickName is ${userInfo.nickName}")
        // Sets the init flag so that buildUserInfo will read these fields back on a later sync.
        if (!UserInfoStore.isUserInfoInited2) {
            UserInfoStore.setUserInfoInited(true)
        }

        // Only a save clears dirty, and only markDirty sets it. syncFromLogin does not reset it.
        dirty = false

        // Null values are stored as "" or 0, so a later rebuild gets "" or 0 instead of null.
        UserInfoStore.setAvatar(userInfo.avatar ?: "")
        UserInfoStore.setMobile(userInfo.mobile ?: "")
        UserInfoStore.setEmail(userInfo.email ?: "")
        UserInfoStore.setUserName(userInfo.nickName ?: "")
        UserInfoStore.setSmallAvatar(userInfo.multiSizeAvatar?.smallAvatarUrl ?: "")
        UserInfoStore.setMiddleAvatar(userInfo.multiSizeAvatar?.middleAvatarUrl ?: "")
        UserInfoStore.setBigAvatar(userInfo.multiSizeAvatar?.bigAvatarUrl ?: "")
        UserInfoStore.setIntroduction(userInfo.introduction ?: "")
        UserInfoStore.setGender(userInfo.gender.value)
        UserInfoStore.setBirthday(userInfo.birthday ?: 0)
        UserInfoStore.setCountryId(userInfo.countryId ?: 0)
        UserInfoStore.setProvinceId(userInfo.provinceId ?: 0)
        UserInfoStore.setCityId(userInfo.cityId ?: 0)
        UserInfoStore.setGrade(userInfo.grade ?: 0)
        UserInfoStore.setSchool(userInfo.school ?: "")
        UserInfoStore.setSchoolId(userInfo.schoolId ?: 0)
        UserInfoStore.setSchoolProvinceName(userInfo.schoolProvinceName ?: "")
        UserInfoStore.setSchoolCityName(userInfo.schoolCityName ?: "")
        UserInfoStore.setGraduateSchool(userInfo.graduateSchool ?: "")

        val subjectStr: String = GsonUtil.toJson(userInfo.subject)
        UserInfoStore.setSubject(subjectStr)
        val hobbyStr: String = GsonUtil.toJson(userInfo.hobby)
        UserInfoStore.setHobby(hobbyStr)
    }

}
