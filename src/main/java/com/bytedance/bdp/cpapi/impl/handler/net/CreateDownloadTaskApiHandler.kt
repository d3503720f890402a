/*
 * Handles createDownloadTask synchronously. Once the URL passes the download domain check, it
 * builds a GET HttpRequestTask with a new task id and hands it, with the target filePath, to
 * DownloadService.asyncDownload. It then returns the id at once. Later results reach the script as
 * onDownloadTaskStateChange calls: progressUpdate events during the download, and a success or
 * fail event from onFinish. The id comes from CreateRequestTaskApiHandler.nextTaskId.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.DownloadService
import com.bytedance.bdp.appbase.request.contextservice.entity.RequestHeaders
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnDownloadTaskStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateDownloadTaskApiHandler

/**
 * Starts a download through DownloadService (a GET whose body is streamed to a temporary file) and
 * returns its task id at once; progress, success and failure reach the script as
 * onDownloadTaskStateChange events.
 */
class CreateDownloadTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateDownloadTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val permissionCheckResult = context.getService(PermissionService::class.java)
            .checkUrlPermission("download", paramParser.url)
        // A URL refused by the check fails as an invalid domain before any task id is taken.
        if (!permissionCheckResult.isSuccess) {
            return buildInvalidDomain(paramParser.url)
        }
        val taskId = CreateRequestTaskApiHandler.nextTaskId()
        val requestTask = HttpRequestTask.Builder.create(paramParser.url, "GET")
            .taskId(taskId)
            .responseType("stream")
            .headers(RequestHeaders(paramParser.header))
            .build()

        // Local helper shared by both callbacks; it delivers each event by invoking
        // onDownloadTaskStateChange on the runtime the call came from.
        fun sendState(builder: OnDownloadTaskStateChangeApiInvokeParamBuilder) {
            apiInvokeInfo.apiRuntime.handleApiInvoke(
                ApiInvokeInfo.Builder.create(currentApiRuntime, "onDownloadTaskStateChange", builder.build()).build()
            )
        }

        // Each event takes its downloadTaskId from the result or state object, not from the local
        // taskId. Progress is cut to an Int with toInt, so any fraction is dropped: a progress of
        // 99.9 is sent as 99.
        context.getService(DownloadService::class.java).asyncDownload(
            DownloadService.DownloadTask(requestTask, paramParser.filePath,
                onFinish = { result ->
                    val builder = OnDownloadTaskStateChangeApiInvokeParamBuilder.create()
                        .downloadTaskId(result.taskId)
                    if (result.isSuccess) {
                        // statusCode is sent as a string, or as null when the result carries no
                        // code.
                        builder.state("success")
                            .statusCode(result.statusCode?.toString())
                            .filePath(result.filePath)
                            .tempFilePath(result.tempFilePath)
                    } else {
                        // A failure without a message is sent as "download fail".
                        builder.state("fail").errMsg(result.errMsg ?: "download fail")
                        // A status code is added to a fail event only when the result has one; for
                        // example, a result code of 500 is sent as "500".
                        result.statusCode?.let { builder.statusCode(it.toString()) }
                    }
                    sendState(builder)
                },
                onProgress = { state ->
                    sendState(
                        OnDownloadTaskStateChangeApiInvokeParamBuilder.create()
                            .downloadTaskId(state.taskId)
                            .state("progressUpdate")
                            .progress(state.progress.toInt())
                            .totalBytesWritten(state.totalBytesWritten)
                            .totalBytesExpectedToWrite(state.totalBytesExpectedToWrite)
                    )
                })
        )
        // The ok result carries only downloadTaskId; the file paths arrive later, in the success
        // event.
        return buildOkResult(CallbackParamBuilder.create().downloadTaskId(taskId).build())
    }
}
