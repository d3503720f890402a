/*
 * Fallback HttpClient2 that rejects every request by throwing CommonHttpException with response
 * code 0.
 */
package com.bytedance.edu.em.android.lib.sdk_common

internal class DefaultHttpClient : HttpClient2() {
    @Throws(CommonHttpException::class)
    override fun request(url: String, body: ByteArray?, headers: Map<String,String>?): String {
        throw CommonHttpException(0, "not implemented")
    }
}
