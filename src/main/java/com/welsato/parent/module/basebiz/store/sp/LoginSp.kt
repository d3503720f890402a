/*
 * Keeps the signed-in user's login and profile data in a store named "login_sp". Each property is
 * delegated to HSharedPreferencesDelegate with this object, a key and a default value, and the
 * default's type sets the property type.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object LoginSp : HSharedPreferences("login_sp") {

    /**
     * The 0L default makes userId a Long.
     */
    var userId by HSharedPreferencesDelegate(this, "user_id", 0L)

    var isNewUser by HSharedPreferencesDelegate(this, "new_user", false)

    var isLogin by HSharedPreferencesDelegate(this, "is_login", false)

    var sessionKey by HSharedPreferencesDelegate(this, "session_key", "")

    var mobile by HSharedPreferencesDelegate(this, "mobile", "")

    var userName by HSharedPreferencesDelegate(this, "user_name", "")

    var avatar by HSharedPreferencesDelegate(this, "avatar", "")

    var school by HSharedPreferencesDelegate(this, "school", "")

    /**
     * schoolId defaults to -1, while the other Int fields default to 0.
     */
    var schoolId by HSharedPreferencesDelegate(this, "school_id", -1)

    var gender by HSharedPreferencesDelegate(this, "gender", 0)

    var grade by HSharedPreferencesDelegate(this, "stu_grade", 0)

    var userType by HSharedPreferencesDelegate(this, "user_type", 0)

    var isBindDevice by  HSharedPreferencesDelegate(this, "is_bind_device", false)

    var schoolProvinceName by HSharedPreferencesDelegate(this, "school_province_name", "")

    var introduction by HSharedPreferencesDelegate(this, "introduction", "")

    var isSyncToNewAccount by HSharedPreferencesDelegate(this, "is_sync_to_new_account", false)

    /**
     * These three keys are camelCase, unlike the snake_case keys above, so they must be kept
     * exactly as written.
     */
    var oneKeyLoginPhoneNumber by HSharedPreferencesDelegate(this, "oneKeyLoginPhoneNumber", "")
    var oneKeyLoginNetType by HSharedPreferencesDelegate(this, "oneKeyLoginNetType", "")
    /**
     * Long with default 0L, paired with oneKeyLoginPhoneNumber.
     */
    var oneKeyLoginPhoneNumberSaveTime by HSharedPreferencesDelegate(this, "oneKeyLoginPhoneNumberSaveTime", 0L)

}
