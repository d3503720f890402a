/*
 * Wraps the create-audit-task body and returns its validation message with a postJson-> prefix, or
 * null when the body reports none.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class CreateAuditTaskParams {
    @JvmField
    val postData: CreateAuditTaskObj

    constructor(
        postData: CreateAuditTaskObj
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
