/*
 * Serves the get-saved-file-info API with the same result-to-callback mapping as the get-file-info
 * handler, but without a digest. The response carries the size and creation time of the first file
 * entry instead. FileService is called directly inside handleApi, so the callback is issued before
 * handleApi returns.
 */
package com.bytedance.bdp.cpapi.impl.handler.file

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.GetFileInfoEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetSavedFileInfoApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil.appendBlankIfStringNotEmpty

class ApiGetSavedFileInfoHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
        AbsGetSavedFileInfoApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val filePath = paramParser.filePath ?: ""
        // null is passed as the digest algorithm, and makeResponse reads no digest.
        val result = context.getService(FileService::class.java)
                .getFileInfo(GetFileInfoEntity.Request(filePath, GetFileInfoEntity.FileType.FILE,null))
        when(result.type) {
            ResultType.SUCCESS -> {
                callbackOk(makeResponse(result))
            }
            // PARAM_ERROR and unlisted types fall back to permission denied, with the raw path
            // appended after a space when it is non-empty.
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
     * Only the first fileInfoList entry is read; a null list or entry yields size 0 and createTime
     * 0.
     */
    private fun makeResponse(result: GetFileInfoEntity.Result) = CallbackParamBuilder.create().apply {
        size(result.fileInfoList?.get(0)?.size ?: 0L)
        createTime(result.fileInfoList?.get(0)?.createTime ?: 0L)
    }.build()
}
