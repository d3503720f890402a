/*
 * Wraps the update request body, and paramErrMsg prefixes any body error with "postJson->".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class SubscribeUpdateParams(
        val postData: SubscribeUpdateObj) {

    fun paramErrMsg(): String? {
        val e = postData.paramErrMsg()
        if (e != null) {
            return "postJson->$e"
        }
        return null
    }
}
