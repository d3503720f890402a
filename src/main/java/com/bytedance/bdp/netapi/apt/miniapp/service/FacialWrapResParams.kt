/*
 * Wraps a request body and prefixes its validation message, for example "postJson->cancel is
 * empty!"; null means valid.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class FacialWrapResParams(
    @JvmField
val postData: FacialWrapResObj) {
    fun paramErrMsg(): String? {
        
        postData.paramErrMsg()?.run {
            return "postJson->${this}"
        }
        
        
        return null
    }
}
