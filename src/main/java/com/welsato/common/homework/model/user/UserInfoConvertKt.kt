/*
 * Builds a Model_User.UserInfo from a UserInfoModel by copying fields one by one. If
 * PatchProxy.proxy reports the call as supported, its result is returned instead.
 */
package com.welsato.common.homework.model.user

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_user.proto.Model_User

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun UserInfoModel.convertToUserInfo(): Model_User.UserInfo {
    val model = this
    val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(model), null,
        changeQuickRedirect, true, 1912)
    if (result.isSupported) {
        return result.result as Model_User.UserInfo
    }
    // grade becomes stuGrade and avatarUrl becomes icon. sessionKey and isBindDevice are not
    // copied.
    return Model_User.UserInfo().apply {
        userId = model.userId
        nickName = model.nickName
        gender = model.gender
        mobile = model.mobile
        stuGrade = model.grade
        icon = model.avatarUrl
        userType = model.userType
        school = model.school
        schoolId = model.schoolId
        schoolProvinceName = model.schoolProvinceName
        introduction = model.introduction
    }
}
