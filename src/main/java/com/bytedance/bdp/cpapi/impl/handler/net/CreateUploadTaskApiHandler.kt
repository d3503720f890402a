/*
 * Starts an upload of a sandbox file for the script and reports its course as events. The call
 * passes three gates in order: the "upload" URL permission, readability of filePath in the
 * sandbox, and that its real path is a regular file. Each gate fails with its own error before any
 * id is taken. It then draws an id from CreateRequestTaskApiHandler's counter and hands
 * UploadService a task with finish and progress callbacks. It answers at once with the id; every
 * later event is an onUploadTaskStateChange invocation on the same runtime.
 */
package com.bytedance.bdp.cpapi.impl.handler.net

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.request.contextservice.UploadService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnUploadTaskStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateUploadTaskApiHandler
import java.io.File

/**
 * Starts an upload through UploadService (the file as a multipart POST, with the form fields) and
 * returns its task id at once; progress, success and failure reach the script as
 * onUploadTaskStateChange events. Upload tasks share the request tasks' numbering.
 */
class CreateUploadTaskApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCreateUploadTaskApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        if (!context.getService(PermissionService::class.java).checkUrlPermission("upload", paramParser.url).isSuccess) {
            return buildInvalidDomain(paramParser.url)
        }
        val pathService = context.getService(PathService::class.java)
        // Readability is checked on the sandbox path before it is mapped to a real one; a
        // directory or a missing file then fails the isFile check as no such file.
        if (!pathService.isReadable(paramParser.filePath)) {
            return buildReadPermissionDenied(paramParser.filePath)
        }
        if (!File(pathService.toRealPath(paramParser.filePath)).isFile) {
            return buildNoSuchFile(paramParser.filePath)
        }
        // Drawn from the request handler's counter, so upload and request task ids come from one
        // sequence.
        val taskId = CreateRequestTaskApiHandler.nextTaskId()

        fun sendState(builder: OnUploadTaskStateChangeApiInvokeParamBuilder) {
            apiInvokeInfo.apiRuntime.handleApiInvoke(
                ApiInvokeInfo.Builder.create(currentApiRuntime, "onUploadTaskStateChange", builder.build()).build()
            )
        }

        // The task is flagged as a developer request, with cloud off and without appending the
        // host's cookies; name, header and formData pass through unchanged.
        context.getService(UploadService::class.java).upload(
            UploadService.UploadTask(taskId, paramParser.url, paramParser.filePath, paramParser.name,
                paramParser.header, paramParser.formData,
                UploadService.ExtraParams(isDeveloperRequest = true, useCloud = false, appendHostCookie = false),
                onFinish = { result ->
                    val builder = OnUploadTaskStateChangeApiInvokeParamBuilder.create().uploadTaskId(result.taskId)
                    if (result.isSuccess) {
                        // Events take the task id from the result rather than the captured taskId;
                        // the status code goes out as a string, or null when the result has none.
                        builder.state("success").statusCode(result.statusCode?.toString()).data(result.data)
                    } else {
                        // A failure without its own message becomes "upload fail"; a status code,
                        // when the result carries one, is still passed along.
                        builder.state("fail").errMsg(result.errMsg ?: "upload fail")
                        result.statusCode?.let { builder.statusCode(it.toString()) }
                    }
                    sendState(builder)
                },
                onProgress = { state ->
                    sendState(
                        OnUploadTaskStateChangeApiInvokeParamBuilder.create()
                            .uploadTaskId(state.taskId)
                            .state("progressUpdate")
                            .progress(state.progress)
                            .totalBytesSent(state.totalBytesSent)
                            .totalBytesExpectedToSend(state.totalBytesExpectedToSend)
                    )
                })
        )
        // Answers with the id before the upload runs to its end.
        return buildOkResult(CallbackParamBuilder.create().uploadTaskId(taskId).build())
    }
}
