/*
 * Implements the copy-file API. handleApi reads the source and destination paths from the parsed
 * parameters, asks the runtime's FileService to copy, and turns the returned ResultType into a
 * callback. Success yields a plain OK result. Every other type maps to one of the inherited error
 * builders, and each path named in a message first passes through
 * FileApiUtil.appendBlankIfStringNotEmpty.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.CopyFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCopyFileApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiCopyFileHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsCopyFileApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    companion object {

    }

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val srcPath = paramParser.srcPath
        val destPath = paramParser.destPath

        // The service is looked up from context on every call, and only the response's type and
        // throwable are read.
        val response = context.getService(FileService::class.java)
            .copyFile(CopyFileEntity.Request(srcPath, destPath))

        return when (response.type) {
            ResultType.SUCCESS -> buildOkResult()

            // Read and write denial share one message that names both paths, so the caller cannot
            // tell which side was refused.
            ResultType.READ_PERMISSION_DENIED,
            ResultType.WRITE_PERMISSION_DENIED ->
                buildPermissionDenied(apiName, srcPath, FileApiUtil.appendBlankIfStringNotEmpty(destPath))

            ResultType.NO_SUCH_FILE,
            ResultType.PARENT_FILE_NOT_EXIST ->
                buildNoSuchFile(apiName, srcPath, FileApiUtil.appendBlankIfStringNotEmpty(destPath))

            ResultType.OVER_SIZE -> buildOverSizeLimit()
            // A throwable, when present, becomes a stack summary in the internal error; without
            // one the fixed text operation fail is sent.
            ResultType.FAIL -> response.throwable?.run {
                buildInternalError(StackUtil.getStackInfoFromThrowable(this, 1, 5))
            } ?: buildInternalError("operation fail")

            // Only the source path appears in this message, and any type not listed falls to the
            // last branch, which reports permission denied with both paths.
            ResultType.NOT_FILE -> buildInvalidPathType(apiName, FileApiUtil.appendBlankIfStringNotEmpty(srcPath))

            else -> buildPermissionDenied(apiName, srcPath, FileApiUtil.appendBlankIfStringNotEmpty(destPath))
        }
    }


}
