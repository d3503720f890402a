/*
 * Sends every HttpClient2 request as a POST through NetworkClient's default instance and returns
 * the response string. Each call gets a fresh request context, and CommonHttpException propagates
 * to the caller.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.bytedance.common.utility.CommonHttpException
import com.bytedance.common.utility.NetworkClient
import com.bytedance.edu.em.android.lib.sdk_common.HttpClient2

class PostRequestClient: HttpClient2() {
    companion object

    @Throws(CommonHttpException::class)
    override fun request(
        url: String,
        body: ByteArray?,
        requestHeaders: Map<String, String>?
    ): String {
        val context = NetworkClient.ReqContext()
        return NetworkClient.getDefault().post(url, body, requestHeaders, context)
    }
}
