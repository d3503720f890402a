/*
 * Builds an HTTP request from a mini-app request task, sends it through BdpAppNet and converts the
 * response into an HttpRequestResult. generateTmaRequest copies the headers, timeouts and body.
 * convertToRequestResult merges the response headers into a JSONObject, then chooses the body form
 * from the failure state and responseType. requestWithTTNet chains the two steps and attaches the
 * response's throwable to the result.
 */
package com.bytedance.bdp.app.miniapp.business.net.impl

import android.text.TextUtils
import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.base.network.BdpAppNet
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestData
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestHeaders
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask
import com.tt.option.net.HttpRequest
import com.tt.option.net.HttpResponse
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection

object RequestUtil {
    fun requestWithTTNet(
        url: String?,
        requestTask: HttpRequestTask,
        withHostNetParamAndLoginCookie: Boolean,
        timeout: Long = 60000
    ): HttpRequestResult {
        val request = generateTmaRequest(url, requestTask, withHostNetParamAndLoginCookie, timeout)
        val response = BdpAppNet.request(BdpBaseApp.getApplication(), request)
        val wrappedResponse = HttpResponse(response)
        // Any throwable from the response is copied onto the result, whatever branch produced it.
        return convertToRequestResult(wrappedResponse, requestTask.taskId, requestTask.responseType)
            .apply { failThrowable = wrappedResponse.throwable }
    }

    fun generateTmaRequest(
        url: String?,
        requestTask: HttpRequestTask,
        withHostNetParamAndLoginCookie: Boolean,
        timeout: Long = 60000
    ): HttpRequest {
        val method = requestTask.method
        val tmaRequest = HttpRequest(url, method, withHostNetParamAndLoginCookie)
        var contentType: String? = null
        // Every header is forwarded unchanged.
        for (header in requestTask.header.headerList) {
            val headerKey = header.name
            val value = header.value
            tmaRequest.addHeader(headerKey, value)
            // The name is matched without regard to case, and the last matching header wins. For
            // example, "Content-Type: a" followed by "content-type: b" gives b.
            if (headerKey.equals("content-type", true)) {
                contentType = value
            }
        }

        // The same timeout in milliseconds applies to write, read and connect, 60000 by default.
        tmaRequest.setWriteTimeOut(timeout)
        tmaRequest.setReadTimeOut(timeout)
        tmaRequest.setConnectTimeOut(timeout)

        if (contentType != null) {
            tmaRequest.setContentType(contentType)
        }

        // Only these methods carry a body, and a missing requestData is sent as an empty byte
        // array. Any other method, such as GET, keeps the method given to the constructor and sets
        // no data.
        when (method) {
            "OPTIONS", "PUT", "POST", "TRACE", "CONNECT", "DELETE" -> {
                if (requestTask.requestData == null) {
                    tmaRequest.setData(ByteArray(0))
                } else {
                    tmaRequest.setData(requestTask.requestData!!.rawData)
                }
                tmaRequest.setMethod(method)
            }
        }

        return tmaRequest
    }

    fun convertToRequestResult(tmaResponse: HttpResponse, taskId: Int, responseType: String?): HttpRequestResult {
        val respHeader = JSONObject().apply {
            val responseHeaders = tmaResponse.headers
            responseHeaders?.apply {
                // When there are no headers and the code is 400 or more, the code is stored as a
                // string under "code".
                if (responseHeaders.isEmpty() && tmaResponse.code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    put("code", tmaResponse.code.toString())
                }
                // A name already present, including a "code" entry put above, has the new value
                // appended after a comma. For example, "a" then "b" gives "a,b".
                for ((key, value) in responseHeaders) {
                    if (has(key)) {
                        put(key, optString(key) + "," + value)
                    } else {
                        put(key, value)
                    }
                }
            }
        }

        // The presence of a throwable selects the failure path. Both failure results carry the
        // response message.
        val requestResult = if (tmaResponse.throwable != null) {
            // With a code of 400 or more, the second constructor argument is true and the server's
            // string body is kept.
            if (tmaResponse.code >= HttpURLConnection.HTTP_BAD_REQUEST) {
                HttpRequestResult(
                    taskId,
                    true,
                    tmaResponse.code,
                    RequestHeaders(respHeader),
                    RequestData(tmaResponse.stringBody),
                    responseType
                )
            } else {
                // Below 400 the second constructor argument is false and the body is empty.
                HttpRequestResult(
                    taskId,
                    false,
                    tmaResponse.code,
                    RequestHeaders(respHeader),
                    RequestData(""),
                    responseType
                )
            }.apply {
                this.message = tmaResponse.message
            }
        } else {
            // For "stream", the raw bytes are exposed as an input stream, which is empty when
            // there are none, and the RequestData itself is empty.
            val successResult = if (TextUtils.equals(responseType, "stream")) {
                HttpRequestResult(
                    taskId,
                    true,
                    tmaResponse.code,
                    RequestHeaders(respHeader),
                    RequestData(""),
                    responseType
                ).apply {
                    body = ByteArrayInputStream(tmaResponse.rawData ?: ByteArray(0))
                }
            } else if (TextUtils.equals(responseType, "arraybuffer")) {
                //二进制，body直接填充byte[]数组
                val data = tmaResponse.rawData
                // For "arraybuffer", the raw bytes go into RequestData when present. When they are
                // missing, the body is an empty string.
                if (data != null) {
                    HttpRequestResult(
                        taskId,
                        true,
                        tmaResponse.code,
                        RequestHeaders(respHeader),
                        RequestData(data),
                        responseType
                    )
                } else {
                    HttpRequestResult(
                        taskId,
                        true,
                        tmaResponse.code,
                        RequestHeaders(respHeader),
                        RequestData(""),
                        responseType
                    )
                }
            } else {
                // Any other responseType, including null, gets the string body.
                HttpRequestResult(
                    taskId,
                    true,
                    tmaResponse.code,
                    RequestHeaders(respHeader),
                    RequestData(tmaResponse.stringBody),
                    responseType
                )
            }
            // Only results from the success path get a content length.
            successResult.contentLength = tmaResponse.trustedContentLength
            successResult
        }

        return requestResult
    }
}
