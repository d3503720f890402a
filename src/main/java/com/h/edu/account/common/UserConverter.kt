/*
 * Converts the user protobuf model into the SDK's public UserInfo and MultiSizeAvatar types. The
 * JvmName annotation exposes both overloads to Java as static methods of a UserConverter class.
 * The UserInfo overload hands the nested icon to the UserIcon overload.
 */
@file:JvmName("UserConverter")

package com.h.edu.account.common

import com.taldatec.user.model_user.proto.Model_User
import com.h.edu.account.api.model.Gender
import com.h.edu.account.api.model.MultiSizeAvatar
import com.h.edu.account.api.model.UserInfo

/**
 * Builds a new UserInfo keyed by userId and copies each proto field across.
 */
fun transToExternal(userInfo: Model_User.UserInfo): UserInfo {
    val user = UserInfo(userInfo.userId)
    user.avatar = userInfo.icon
    // If userIcon is null, multiSizeAvatar stays null; otherwise the UserIcon overload builds it.
    user.multiSizeAvatar = userInfo.userIcon?.let { transToExternal(it) }
    user.mobile = userInfo.mobile
    user.nickName = userInfo.nickName
    user.birthday = userInfo.birthday
    user.email = userInfo.email
    // Gender is mapped from its raw proto value through Gender.fromValue rather than copied
    // directly.
    user.gender = Gender.fromValue(userInfo.gender)
    // The field names differ here: the proto's stuGrade becomes grade.
    user.grade = userInfo.stuGrade
    user.graduateSchool = userInfo.graduateSchool
    user.introduction = userInfo.introduction
    user.countryId = userInfo.countryId
    user.provinceId = userInfo.provinceId
    user.cityId = userInfo.cityId
    user.school = userInfo.school
    user.schoolCityName = userInfo.schoolCityName
    user.schoolId = userInfo.schoolId
    user.schoolProvinceName = userInfo.schoolProvinceName
    // Subject and hobby are taken from the proto's V2 fields.
    user.subject = userInfo.subjectV2
    user.hobby = userInfo.hobbyV2
    return user
}

/**
 * Arguments are passed by position as big, middle, small, so they must stay in the order of
 * MultiSizeAvatar's constructor.
 */
fun transToExternal(userIcon: Model_User.UserIcon): MultiSizeAvatar {
    return MultiSizeAvatar(userIcon.bigIconUrl, userIcon.middleIconUrl, userIcon.smallIconUrl)
}
