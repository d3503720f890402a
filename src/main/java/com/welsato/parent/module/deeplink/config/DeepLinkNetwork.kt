/*
 * Implements the SDK's INetwork by sending GET and byte-body POST through the default
 * NetworkClient and form POST through NetworkUtils.executePost. Failures are handled differently
 * in each method. Form POST rethrows HTTP response errors and turns other exceptions into null.
 * Byte-body POST turns CommonHttpException into an empty string. GET has no catch, so any
 * exception reaches the caller.
 */
package com.welsato.parent.module.deeplink.config

import com.bytedance.common.utility.CommonHttpException
import com.bytedance.common.utility.NetworkClient
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.sdk.account.utils.NetworkUtils
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork
import com.ss.android.http.legacy.message.BasicNameValuePair

class DeepLinkNetwork : INetwork {

    override fun get(
        url: String?,
        headers: MutableMap<String, String>?,
        addCommonParams: Boolean,
        maxLength: Long
    ): String? {
        // addCommonParams travels inside the ReqContext, while headers are passed to get directly.
        val params = NetworkClient.ReqContext().apply {
            this.addCommonParams = addCommonParams
        }
        return NetworkClient.getDefault()
            .get(url, headers, params)
    }

    @Throws(Exception::class)
    override fun post(url: String?, params: MutableMap<String, String>?, addCommonParams: Boolean): String? {
        val listParams = mutableListOf<BasicNameValuePair>()
        params?.forEach { (key, value) ->
            listParams.add(BasicNameValuePair(key, value))
        }
        try {
            // Sends the original params map along with an empty list, and returns the response
            // body.
            val response = NetworkUtils.executePost(20 * 1024, url, params, ArrayList())
            return response.body
        } catch (e: Exception) {
            return when (e) {
                is HttpResponseException -> {
                    // Rebuilds the exception with the same status code and message, so only HTTP
                    // status failures reach the caller; every other exception becomes null.
                    throw HttpResponseException(e.statusCode, e.message)
                }
                else -> {
                    null
                }
            }
        }
    }

    override fun post(
        url: String?,
        headers: MutableMap<String, String>?,
        body: ByteArray?,
        isGzip: Boolean,
        contentType: String?,
        addCommonParams: Boolean
    ): String {
        return try {
            NetworkClient.getDefault()
                .post(url, body, isGzip, contentType, addCommonParams)
        } catch (e: CommonHttpException) {
            // Prints the stack trace and returns an empty string, keeping the non-null String
            // return type on HTTP failure; other exception types still propagate.
            e.printStackTrace()
            ""
        }
    }

}
