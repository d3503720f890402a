/*
 * Wraps the default-share-info request body and returns the body's own validation message prefixed
 * with postJson->, or null when the body reports none.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class DefaultShareInfoParams {
    @JvmField
    val postData: DefaultShareInfoObj

    constructor(
        postData: DefaultShareInfoObj
    ) {
        this.postData = postData
    }

    fun paramErrMsg(): String? {
        var errMsg = this.postData.paramErrMsg()
        if (errMsg != null) {
            return "postJson->$errMsg";
        }
        return null
    }
}
