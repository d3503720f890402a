/*
 * Holds one account's profile as Gson reads it from JSON, with each Kotlin property bound to the
 * key named in its @SerializedName, and the profile can also pass through Java serialization. It
 * replaces the equality a data class would generate. equals and hashCode walk the same fields in
 * the same order, but the two icon strings go through SignedUrlDiffer instead of plain String
 * equality and hashing. Any property added to the constructor must be added to both methods by
 * hand, or two instances that differ only in that property will compare equal.
 */
package com.welsato.parent.module.api.account.bean

import com.google.gson.annotations.SerializedName
import com.welsato.parent.module.api.account.signedurl.SignedUrlDiffer
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * call, and keys absent from the JSON keep these defaults: 0 for numbers, "" for text and an empty
 * list for lists. The nested UserIcon, ThirdBind and UserCounter values must themselves be
 * Serializable, or writing a UserInfo through Java serialization fails.
 */
data class UserInfo(
    @SerializedName("userId")
    val userId: Long = 0,
    @SerializedName("userRole")
    val userRole: Int = 0,
    @SerializedName("nickName")
    val nickName: String = "",
    @SerializedName("gender")
    val gender: Int = 0,
    @SerializedName("birthday")
    val birthday: Long = 0,
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("srcIcon")
    val srcIcon: String = "",
    @SerializedName("userType")
    val userType: Int = 0,
    @SerializedName("userIcon")
    val userIcon: UserIcon = UserIcon(),
    @SerializedName("createTime")
    val createTime: Long = 0,
    @SerializedName("updateTime")
    val updateTime: Long = 0,
    @SerializedName("country")
    val country: String = "",
    @SerializedName("country_id")
    val countryId: Long = 0,
    @SerializedName("province")
    val province: String = "",
    @SerializedName("province_id")
    val provinceId: Long = 0,
    @SerializedName("city")
    val city: String = "",
    @SerializedName("city_id")
    val cityId: Long = 0,
    @SerializedName("district")
    val district: String = "",
    @SerializedName("district_id")
    val districtId: Long = 0,

    @SerializedName("school")
    val school: String = "",
    @SerializedName("schoolId")
    val schoolId: Int = 0,
    @SerializedName("grade")
    val grade: String = "",
    @SerializedName("stuGrade")
    val stuGrade: Int = 0,
    @SerializedName("stuGradeModifyTime")
    val stuGradeModifyTime: Long = 0,
    @SerializedName("olympic")
    val olympic: Int = 0,
    @SerializedName("introduction")
    val introduction: String = "",
    @SerializedName("teachExperience")
    val teachExperience: String = "",
    @SerializedName("graduateSchool")
    val graduateSchool: String = "",

    @SerializedName("schoolProvinceName")
    val schoolProvinceName: String = "",
    @SerializedName("schoolCityName")
    val schoolCityName: String = "",
    @SerializedName("schoolDistrictName")
    val schoolDistrictName: String = "",
    @SerializedName("subject")
    val subject: List<Int> = emptyList(),
    @SerializedName("subjectV2")
    val subjectV2: List<Int> = emptyList(),
    @SerializedName("hobby")
    val hobby: List<Int> = emptyList(),
    @SerializedName("hobbyV2")
    val hobbyV2: List<Int> = emptyList(),
    @SerializedName("decorationUsing")
    val decorationUsing: Long = 0L,
    @SerializedName("decorationUri")
    val decorationUri: String = "",
    @SerializedName("canRtc")
    val canRtc: Boolean = false,
    @SerializedName("appLanguage")
    val appLanguage: String = "",
    @SerializedName("contentLanguage")
    val contentLanguage: String = "",
    @SerializedName("board")
    val board: Int = 0,
    @SerializedName("isDeviceBind")
    val isDeviceBind: Boolean = false,
    @SerializedName("thirdBindList")
    val thirdBindList: List<ThirdBind> = emptyList(),
    @SerializedName("userCounter")
    val userCounter: UserCounter = UserCounter(),
    ) : Serializable {
    companion object {
        /**
         * Java deserialization checks this value against the one stored in the stream. Because it
         * is fixed, adding or removing properties does not by itself change the class version.
         * Fields a stream lacks are then left at JVM defaults such as null, not at the Kotlin
         * defaults, because constructors are not run.
         */
        private const val serialVersionUID: Long = 0
    }

    override fun equals(other: Any?): Boolean {
        // Identity short-circuits the whole field walk.
        if (this === other) return true
        // Comparing runtime classes rejects null and every other type, so the cast below cannot
        // fail.
        if (javaClass != other?.javaClass) return false

        other as UserInfo
        // Fields are checked in declaration order and the first mismatch returns false; numbers,
        // booleans and strings use value equality.
        if (userId != other.userId) return false
        if (userRole != other.userRole) return false
        if (nickName != other.nickName) return false
        if (gender != other.gender) return false
        if (birthday != other.birthday) return false
        if (mobile != other.mobile) return false
        if (email != other.email) return false
        // icon URLs are compared through SignedUrlDiffer instead of plain string equality
        if (!SignedUrlDiffer.isSamePath(icon, other.icon)) return false
        // srcIcon follows the same rule as icon, so two instances whose icon strings differ as
        // text can still be equal when SignedUrlDiffer.isSamePath accepts them.
        if (!SignedUrlDiffer.isSamePath(srcIcon, other.srcIcon)) return false
        if (userType != other.userType) return false
        // userIcon is compared with UserIcon's own equals, whatever that defines.
        if (userIcon != other.userIcon) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (country != other.country) return false
        if (countryId != other.countryId) return false
        if (province != other.province) return false
        if (provinceId != other.provinceId) return false
        if (city != other.city) return false
        if (cityId != other.cityId) return false
        if (district != other.district) return false
        if (districtId != other.districtId) return false
        if (school != other.school) return false
        if (schoolId != other.schoolId) return false
        if (grade != other.grade) return false
        if (stuGrade != other.stuGrade) return false
        if (stuGradeModifyTime != other.stuGradeModifyTime) return false
        if (olympic != other.olympic) return false
        if (introduction != other.introduction) return false
        if (teachExperience != other.teachExperience) return false
        if (graduateSchool != other.graduateSchool) return false
        if (schoolProvinceName != other.schoolProvinceName) return false
        if (schoolCityName != other.schoolCityName) return false
        if (schoolDistrictName != other.schoolDistrictName) return false
        // List equality is element by element in order, so [1, 2] and [2, 1] differ, while any two
        // empty lists match whatever their implementation.
        if (subject != other.subject) return false
        if (subjectV2 != other.subjectV2) return false
        if (hobby != other.hobby) return false
        if (hobbyV2 != other.hobbyV2) return false
        if (decorationUsing != other.decorationUsing) return false
        // decorationUri is compared as plain text, unlike icon and srcIcon.
        if (decorationUri != other.decorationUri) return false
        if (canRtc != other.canRtc) return false
        if (appLanguage != other.appLanguage) return false
        if (contentLanguage != other.contentLanguage) return false
        if (board != other.board) return false
        if (isDeviceBind != other.isDeviceBind) return false
        // Each ThirdBind element is compared with ThirdBind's equals, and userCounter below with
        // UserCounter's.
        if (thirdBindList != other.thirdBindList) return false
        if (userCounter != other.userCounter) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // Int overflow. For userId = 1 and userRole = 2, the first two steps give 1 and then 31 *
        // 1 + 2 = 33.
        var result = userId.hashCode()
        // Int fields are added as they are because an Int's hash is its own value; Long fields go
        // through hashCode, which folds their high and low 32 bits together.
        result = 31 * result + userRole
        result = 31 * result + nickName.hashCode()
        result = 31 * result + gender
        result = 31 * result + birthday.hashCode()
        result = 31 * result + mobile.hashCode()
        result = 31 * result + email.hashCode()
        // kept consistent with the icon comparison in equals
        result = 31 * result + SignedUrlDiffer.pathHash(icon)
        // srcIcon is hashed through pathHash to match its isSamePath check in equals. Hashing the
        // raw string instead could give two equal instances different hashes whenever isSamePath
        // accepts differing strings.
        result = 31 * result + SignedUrlDiffer.pathHash(srcIcon)
        result = 31 * result + userType
        result = 31 * result + userIcon.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + updateTime.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + countryId.hashCode()
        result = 31 * result + province.hashCode()
        result = 31 * result + provinceId.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + district.hashCode()
        result = 31 * result + districtId.hashCode()
        result = 31 * result + school.hashCode()
        result = 31 * result + schoolId
        result = 31 * result + grade.hashCode()
        result = 31 * result + stuGrade
        result = 31 * result + stuGradeModifyTime.hashCode()
        result = 31 * result + olympic
        result = 31 * result + introduction.hashCode()
        result = 31 * result + teachExperience.hashCode()
        result = 31 * result + graduateSchool.hashCode()
        result = 31 * result + schoolProvinceName.hashCode()
        result = 31 * result + schoolCityName.hashCode()
        result = 31 * result + schoolDistrictName.hashCode()
        // List hashes depend on element order, which matches the order-sensitive list comparison
        // in equals.
        result = 31 * result + subject.hashCode()
        result = 31 * result + subjectV2.hashCode()
        result = 31 * result + hobby.hashCode()
        result = 31 * result + hobbyV2.hashCode()
        result = 31 * result + decorationUsing.hashCode()
        result = 31 * result + decorationUri.hashCode()
        result = 31 * result + canRtc.hashCode()
        result = 31 * result + appLanguage.hashCode()
        result = 31 * result + contentLanguage.hashCode()
        result = 31 * result + board
        result = 31 * result + isDeviceBind.hashCode()
        result = 31 * result + thirdBindList.hashCode()
        // A field may be left out of the hash without breaking the equals/hashCode contract, but
        // no field that equals ignores may be folded in here.
        result = 31 * result + userCounter.hashCode()
        return result
    }


}
