/*
 * Serves the get-file-info API by asking FileService for one file's info, including a digest, and
 * mapping the result type to a callback. On success, makeResponse returns size and digest. Each
 * failure type goes to a file-error callback, and the requested path is appended to its message.
 */
package com.bytedance.bdp.cpapi.impl.handler.file

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetFileInfoApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil.appendBlankIfStringNotEmpty

class ApiGetFileInfoHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
        AbsGetFileInfoApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // A null path is sent to the service as an empty string, but error messages use the raw
        // parameter, so in that case they get no path suffix.
        val filePath = paramParser.filePath ?: ""
        // The digest algorithm defaults to md5 when the caller omits it.
        val digestAlgorithm = paramParser.digestAlgorithm ?: "md5"
        val result = context.getService(FileService::class.java)
                .getFileInfo(GetFileInfoEntity.Request(filePath, GetFileInfoEntity.FileType.FILE, digestAlgorithm))
        when(result.type) {
            ResultType.SUCCESS -> {
                callbackOk(makeResponse(result))
            }
            // PARAM_ERROR and any type not listed below are reported as permission denied rather
            // than as a separate error.
            ResultType.PARAM_ERROR-> {
                callbackPermissionDenied(apiName, appendBlankIfStringNotEmpty(paramParser.filePath))
            }
            ResultType.READ_PERMISSION_DENIED -> {
                callbackPermissionDenied(apiName, appendBlankIfStringNotEmpty(paramParser.filePath))
            }
            ResultType.NO_SUCH_FILE -> {
                callbackNoSuchFile(apiName, appendBlankIfStringNotEmpty(paramParser.filePath))
            }
            ResultType.NOT_FILE -> {
                callbackNotFile(apiName, appendBlankIfStringNotEmpty(paramParser.filePath))
            }
            else -> {
                callbackPermissionDenied(apiName, appendBlankIfStringNotEmpty(paramParser.filePath))
            }
        }

    }

    /**
     * Only the first entry of fileInfoList is read; a null list or entry gives size 0 and an empty
     * digest.
     */
    private fun makeResponse(result: GetFileInfoEntity.Result) = CallbackParamBuilder.create().apply {
        size(result.fileInfoList?.get(0)?.size ?: 0L)
        digest(result.fileInfoList?.get(0)?.digest ?: "")
    }.build()
}
