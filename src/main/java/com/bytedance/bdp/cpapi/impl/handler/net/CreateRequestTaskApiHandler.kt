/*
 * Turns a script's request call into an asynchronous HTTP task. The URL is checked against the
 * "request" permission, a fresh task id is drawn, and an HttpRequestTask built from the parsed
 * params goes to HttpRequestService with a callback. The call itself answers right away with only
 * the task id. Each later outcome re-enters the same API runtime as an onRequestTaskStateChange
 * invocation carrying that id, which is how the script matches events to tasks. The id counter
 * lives in the companion and is also drawn on by the upload handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import android.text.TextUtils
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.HttpRequestService
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestData
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestHeaders
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestCallback
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnRequestTaskStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateRequestTaskApiHandler
import com.bytedance.bdp.cpapi.impl.helper.ArrayBufferUtil
import java.util.concurrent.atomic.AtomicInteger

/**
 * Sends the request through HttpRequestService and returns its task id at once; the response (or
 * the failure, or the abort) reaches the script as an onRequestTaskStateChange event.
 */
class CreateRequestTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateRequestTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // The permission check comes first, so a URL outside the allowed domains gets no task id
        // and no request is sent.
        val permissionCheckResult = context.getService(PermissionService::class.java)
            .checkUrlPermission("request", paramParser.url)
        if (!permissionCheckResult.isSuccess) {
            return buildInvalidDomain(paramParser.url)
        }
        // The id is taken before the request starts, so both callbacks below can capture it and
        // the immediate reply can carry it.
        val taskId = nextTaskId()
        // Reads only the first native buffer: as a ByteBuffer when the host passes array buffers
        // natively, otherwise as base64; null when there is none.
        val bytes = ArrayBufferUtil.getDataFromArrayBuffer(paramParser.__nativeBuffers__, apiInvokeInfo.isUseArrayBuffer)
        // A binary body wins: when the buffers hold bytes the data param is ignored; with neither,
        // the task is built with a null body.
        val requestData = when {
            bytes != null -> RequestData(bytes)
            paramParser.data != null -> RequestData(paramParser.data)
            else -> null
        }
        // The header param is wrapped as given, and the extra param marks the task as a developer
        // request.
        val requestTask = HttpRequestTask.Builder.create(paramParser.url, paramParser.method)
            .taskId(taskId)
            .responseType(paramParser.responseType)
            .headers(RequestHeaders(paramParser.header))
            .data(requestData)
            .extraParam(HttpRequestTask.ExtraParam.Builder.create().isDeveloperRequest(true).build())
            .build()

        // Local helper shared by both callbacks: it builds the event params and dispatches them as
        // a new onRequestTaskStateChange invocation on the runtime that made this call.
        fun sendState(builder: OnRequestTaskStateChangeApiInvokeParamBuilder) {
            apiInvokeInfo.apiRuntime.handleApiInvoke(
                ApiInvokeInfo.Builder.create(currentApiRuntime, "onRequestTaskStateChange", builder.build()).build()
            )
        }

        context.getService(HttpRequestService::class.java).asyncRequest(requestTask, object : HttpRequestCallback {
            override fun onRequestFinish(requestResult: HttpRequestResult) {
                val builder = OnRequestTaskStateChangeApiInvokeParamBuilder.create().requestTaskId(taskId)
                if (requestResult.success) {
                    builder.state("success")
                        .statusCode(requestResult.statusCode)
                        .header(requestResult.headers?.toJson())
                    val data = requestResult.data
                    // A binary response goes back through native buffers, encoded the same way the
                    // body was read (per isUseArrayBuffer). Anything else is sent as a string,
                    // with "" when the result has no data at all.
                    if (data != null && data.isBinary) {
                        builder.__nativeBuffers__(ArrayBufferUtil.fillDataInArrayBuffer(data.byteData, apiInvokeInfo.isUseArrayBuffer))
                    } else {
                        builder.data(data?.stringData ?: "")
                    }
                } else {
                    // A failure whose message is null or empty is reported as "request fail".
                    builder.state("fail")
                        .errMsg(if (TextUtils.isEmpty(requestResult.message)) "request fail" else requestResult.message)
                }
                sendState(builder)
            }

            // An abort uses the same event shape as a failure, state "fail", so the script tells
            // the two apart only by errMsg "abort".
            override fun onRequestAbort(requestTask: HttpRequestTask) {
                sendState(
                    OnRequestTaskStateChangeApiInvokeParamBuilder.create()
                        .requestTaskId(taskId).state("fail").errMsg("abort")
                )
            }
        })
        // Returns before any response arrives; the reply holds nothing but the task id.
        return buildOkResult(CallbackParamBuilder.create().requestTaskId(taskId).build())
    }

    companion object {
        /**
         * Starts at 0 and incrementAndGet increments before returning, so the first id handed out
         * is 1. Being atomic, two concurrent calls get distinct ids.
         */
        private val TASK_ID = AtomicInteger(0)

        /**
         * Request and download tasks share one numbering, as both are aborted through
         * HttpRequestService by id.
         */
        @JvmStatic
        fun nextTaskId(): Int = TASK_ID.incrementAndGet()
    }
}
