/*
 * Wraps the share post body with write, read and connect timeouts that can be changed separately.
 */
package com.bytedance.bdp.netapi.apt.miniapp.service

class ShareMessageParams(@JvmField val postData: ShareMessageObj) {
    /**
     * Each timeout defaults to 10 * 1000 = 10000 ms.
     */
    @JvmField
    var writeTimeOutMs: Long = 10 * 1000L
    @JvmField
    var readTimeOutMs: Long = 10 * 1000L
    @JvmField
    var connectTimeOutMs: Long = 10 * 1000L
    fun paramErrMsg(): String? {
        postData.paramErrMsg()?.let {
            return "postJson->" + it
        }
        return null
    }
}
