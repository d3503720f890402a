/*
 * Wraps the show request body, and paramErrMsg prefixes any body error with "postJson->".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class SubscribeShowParams(
        val postData: SubscribeShowObj) {

    fun paramErrMsg(): String? {
        val e = postData.paramErrMsg()
        if (e != null) {
            return "postJson->$e"
        }
        return null
    }
}
