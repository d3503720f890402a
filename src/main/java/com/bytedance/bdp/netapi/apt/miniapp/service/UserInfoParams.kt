/*
 * Holds an optional query value; paramErrMsg always returns null, so no input is rejected.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class UserInfoParams {
    @JvmField
    var queryWithCredentials: String? = null

    fun paramErrMsg(): String? = null
}
