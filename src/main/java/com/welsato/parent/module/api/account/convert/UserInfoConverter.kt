/*
 * Builds the account module's UserInfo from the user model proto; both toStudentInfo and
 * toRelationInfo end in this step. Most fields are copied as they are. The three nested messages
 * go through their own converters: userIcon through toUserIcon, each thirdBindList entry through
 * toThirdBind in order, and userCounter through toUserCounter.
 */
package com.welsato.parent.module.api.account.convert

import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.api.account.bean.UserInfo

fun Model_User.UserInfo.toUserInfo(): UserInfo {
    // Paired fields such as country and countryId, or subject and subjectV2, are copied
    // separately, and nothing here checks that they agree.
    return UserInfo(
        userId = userId,
        userRole = userRole,
        nickName = nickName,
        gender = gender,
        birthday = birthday,
        mobile = mobile,
        email = email,
        icon = icon,
        srcIcon = srcIcon,
        userType = userType,
        userIcon = userIcon.toUserIcon(),
        createTime = createTime,
        updateTime = updateTime,
        country = country,
        countryId = countryId,
        province = province,
        provinceId = provinceId,
        city = city,
        cityId = cityId,
        district = district,
        districtId = districtId,
        school = school,
        schoolId = schoolId,
        grade = grade,
        stuGrade = stuGrade,
        stuGradeModifyTime = stuGradeModifyTime,
        olympic = olympic,
        introduction = introduction,
        teachExperience = teachExperience,
        graduateSchool = graduateSchool,
        schoolProvinceName = schoolProvinceName,
        schoolCityName = schoolCityName,
        schoolDistrictName = schoolDistrictName,
        subject = subject,
        subjectV2 = subjectV2,
        hobby = hobby,
        hobbyV2 = hobbyV2,
        decorationUsing = decorationUsing,
        decorationUri = decorationUri,
        canRtc = canRtc,
        appLanguage = appLanguage,
        contentLanguage = contentLanguage,
        board = board,
        isDeviceBind = isDeviceBind,
        thirdBindList = thirdBindList.map { it.toThirdBind() },
        userCounter = userCounter.toUserCounter()
    )
}
