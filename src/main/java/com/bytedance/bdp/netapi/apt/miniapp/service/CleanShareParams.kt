/*
 * Wraps the clean-share body and passes on its validation message with a postJson-> prefix, for
 * example "postJson->sharetoken is empty!".
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class CleanShareParams {
    @JvmField
    val postData: CleanShareObj

    constructor(
        postData: CleanShareObj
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
