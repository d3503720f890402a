/*
 * Carries the appid and ttcode for an About request; paramErrMsg names the first empty field, or
 * returns null when both are set.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

/**
 * 关于小程序API
 */
class AboutParams(
    val queryAppid : String,
    val queryTtcode : String
) {
    fun paramErrMsg(): String? {
        if (queryAppid.isEmpty()) {
            return "queryAppid is empty!"
        }
        if (queryTtcode.isEmpty()) {
            return "queryTtcode is empty!"
        }
        return null
    }
}
