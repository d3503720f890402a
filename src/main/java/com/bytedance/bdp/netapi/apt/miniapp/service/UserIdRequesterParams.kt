/*
 * Holds the query openid, and paramErrMsg returns a message only when it is empty.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class UserIdRequesterParams(val queryOpenid: String) {

    fun paramErrMsg(): String? {
        return if (queryOpenid.isEmpty()) {
            "queryOpenid is empty!"
        } else null
    }

}
