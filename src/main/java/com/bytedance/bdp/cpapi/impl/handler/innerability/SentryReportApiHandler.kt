/*
 * Sends a report as an asynchronous HTTP request built from the parsed url, method, data and
 * headers, after tagging the data with the app's open id when one exists. Success is reported once
 * the request finishes or is aborted, so the HTTP outcome never reaches the caller.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import android.text.TextUtils

import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.HttpRequestService
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestData
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestHeaders
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestCallback
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSentryReportApiHandler

import org.json.JSONObject

class SentryReportApiHandler(
        sandboxAppApiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsSentryReportApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    private val TAG = "SentryReportApiHandler"

    /**
     * Key under which the open id is added to the request data.
     */
    val OPEN_ID_REPORT_KEY = "bdp_openId"

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val httpRequestTask = HttpRequestTask.Builder.create(paramParser.url, paramParser.method)
                .data(RequestData(addExtraParamsForSentryReport(paramParser.data)))
                .headers(RequestHeaders(paramParser.header))
                .build()

        BdpLogger.d(TAG, "httpRequestTask:", httpRequestTask)
        context.getService(HttpRequestService::class.java).apply {
            asyncRequest(httpRequestTask, object : HttpRequestCallback {
                override fun onRequestAbort(requestTask: HttpRequestTask) {
                    callbackOk()
                }

                override fun onRequestFinish(requestResult: HttpRequestResult) {
                    callbackOk()
                }

            })
        }
    }

    /**
     * Returns the request data with the open id added. When the open id is null or empty, the
     * input is returned as is, which may be null. A null input with an open id present becomes a
     * new object holding only that key, e.g. null and "abc" give {"bdp_openId":"abc"}. A non-null
     * input is modified in place.
     */
    fun addExtraParamsForSentryReport(jsonRawData: JSONObject?): JSONObject? {
        val openId = context.getService(SandboxAppService::class.java).getOpenId()
        var data = jsonRawData
        if (!TextUtils.isEmpty(openId)) {
            data = data ?: JSONObject()
            data!!.put(OPEN_ID_REPORT_KEY, openId)
        }

        return data
    }
}
