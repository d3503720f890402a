/*
 * Holds one user's profile and session fields as a single process-wide object built on PrefStore,
 * which is handed the store name. Each field is a pair: a private PrefProperty made with this
 * store, a string key and a literal of its type, plus a public var that hands every read and write
 * to that PrefProperty through Kotlin's `by` delegation. Callers only see the plain vars, and no
 * call order is needed between them.
 */
package com.edu.account.common.store

object UserInfoStore : PrefStore("com.h.edu.account.user_info") {

    /**
     * Passing `this` ties the property to this store, so each key here must stay unique within the
     * store.
     */
    private val isUserInfoInitedProp = PrefProperty<Boolean>(this, "is_user_info_init", false)

    /**
     * Kotlin's `by` compiles each get and set of this var into calls to the PrefProperty's
     * getValue and setValue operators.
     */
    var isUserInfoInited: Boolean by isUserInfoInitedProp

    /**
     * The explicit `<Long>` lets the literal 0 be typed as Long, so no `0L` is needed; the same
     * holds for the other Long fields.
     */
    private val userIdProp = PrefProperty<Long>(this, "user_id", 0)

    var userId: Long by userIdProp

    private val sessionKeyProp = PrefProperty<String>(this, "session_key", "")

    var sessionKey: String by sessionKeyProp

    private val avatarProp = PrefProperty<String>(this, "avatar", "")

    var avatar: String by avatarProp

    private val mobileProp = PrefProperty<String>(this, "mobile", "")

    var mobile: String by mobileProp

    private val emailProp = PrefProperty<String>(this, "email", "")

    var email: String by emailProp

    private val userNameProp = PrefProperty<String>(this, "user_name", "")

    var userName: String by userNameProp

    private val smallAvatarProp = PrefProperty<String>(this, "small_avatar", "")

    var smallAvatar: String by smallAvatarProp

    private val middleAvatarProp = PrefProperty<String>(this, "middle_avatar", "")

    var middleAvatar: String by middleAvatarProp

    private val bigAvatarProp = PrefProperty<String>(this, "big_avatar", "")

    var bigAvatar: String by bigAvatarProp

    private val introductionProp = PrefProperty<String>(this, "introduction", "")

    var introduction: String by introductionProp

    private val genderProp = PrefProperty<Int>(this, "gender", 0)

    var gender: Int by genderProp

    private val birthdayProp = PrefProperty<Long>(this, "birthday", 0)

    var birthday: Long by birthdayProp

    private val subjectProp = PrefProperty<String>(this, "subject", "")

    var subject: String by subjectProp

    private val hobbyProp = PrefProperty<String>(this, "hobby", "")

    var hobby: String by hobbyProp

    private val countryIdProp = PrefProperty<Long>(this, "country_id", 0)

    var countryId: Long by countryIdProp

    private val provinceIdProp = PrefProperty<Long>(this, "province_id", 0)

    var provinceId: Long by provinceIdProp

    private val cityIdProp = PrefProperty<Long>(this, "city_id", 0)

    var cityId: Long by cityIdProp

    private val gradeProp = PrefProperty<Int>(this, "grade", 0)

    var grade: Int by gradeProp

    private val schoolProp = PrefProperty<String>(this, "school", "")

    var school: String by schoolProp

    /**
     * schoolId is an Int while the location ids above are Long, so changing its type also changes
     * the PrefProperty type argument.
     */
    private val schoolIdProp = PrefProperty<Int>(this, "school_id", 0)

    var schoolId: Int by schoolIdProp

    private val schoolProvinceNameProp = PrefProperty<String>(this, "school_province_name", "")

    var schoolProvinceName: String by schoolProvinceNameProp

    private val schoolCityNameProp = PrefProperty<String>(this, "school_city_name", "")

    var schoolCityName: String by schoolCityNameProp

    /**
     * New fields follow the same pattern: a private PrefProperty with a fresh key, then a public
     * var delegating to it.
     */
    private val graduateSchoolProp = PrefProperty<String>(this, "graduate_school", "")

    var graduateSchool: String by graduateSchoolProp

}
