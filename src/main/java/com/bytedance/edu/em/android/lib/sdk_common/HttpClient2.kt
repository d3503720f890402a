/*
 * Abstract HTTP client with a shared holder: the companion keeps one process-wide client, starting
 * as DefaultHttpClient until register replaces it; the setter assigns only when a different
 * instance is given.
 */
package com.bytedance.edu.em.android.lib.sdk_common

abstract class HttpClient2 {
    @Throws(CommonHttpException::class, com.bytedance.common.utility.CommonHttpException::class)
    abstract fun request(url: String, body: ByteArray?, headers: Map<String,String>?): String

    companion object ClientHolder {
        fun register(client: HttpClient2) {
            this.client = client
        }

        var client: HttpClient2 = DefaultHttpClient()
            set(value) {
                if(value !== field){
                    field = value
                }
            }
    }
}
