/*
 * Wraps the facial-ticket body and returns its validation message with a postJson-> prefix, or
 * null when both fields are set.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class FacialGetTicketParams {
    @JvmField
    val postData: FacialGetTicketObj

    constructor(
        postData: FacialGetTicketObj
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
