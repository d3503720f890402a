package com.h.edu.account.api.model

/**
 * 用户信息
 */
data class UserInfo(
    // 用户id
    val userId: Long,
    // 头像
    var avatar: String? = null,
    // 多种尺寸(大、中、小)用户头像url
    var multiSizeAvatar: MultiSizeAvatar? = null,
    // 手机号
    var mobile: String? = null,
    // 用户昵称
    var nickName: String? = null,
    // 出生日期
    var birthday: Long? = null,
    // 电子邮箱
    var email: String? = null,
    // 性别
    var gender: Gender = Gender.UNKNOWN,
    // 年级
    var grade: Int? = null,
    // 毕业院校
    var graduateSchool: String? = null,
    // 个人简介
    var introduction: String? = null,
    // 国家id
    var countryId: Long? = null,
    // 省id
    var provinceId: Long? = null,
    // 城市id
    var cityId: Long? = null,
    // 学校名称
    var school: String? = null,
    // 学校所在的城市
    var schoolCityName: String? = null,
    // 学校id
    var schoolId: Int? = null,
    // 学校所在的省份
    var schoolProvinceName: String? = null,
    // 科目
    var subject: List<Int>? = null,
    // 兴趣
    var hobby: List<Int>? = null
)
