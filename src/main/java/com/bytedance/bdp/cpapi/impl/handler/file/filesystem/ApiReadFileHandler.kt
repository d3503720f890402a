/*
 * Implements the read-file API. handleApi reads the file at filePath through FileService.readFile
 * with the requested encoding and maps the ResultType to a callback. On success, buildResponse
 * chooses the payload shape from the runtime type of the returned data, text or bytes. Failures
 * map to the inherited error builders, which name the path.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ReadFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsReadFileApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil
import com.bytedance.bdp.cpapi.impl.helper.ArrayBufferUtil

class ApiReadFileHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsReadFileApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    companion object {

    }

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // An encoding that is missing is passed on as an empty string rather than null.
        val response = context.getService(FileService::class.java)
            .readFile(ReadFileEntity.Request(paramParser.filePath, paramParser.encoding ?: ""))

        return when (response.type) {
            // isUseArrayBuffer comes from the invocation info, not the parsed parameters, and only
            // the byte-array case uses it.
            ResultType.SUCCESS -> buildResponse(response, apiInvokeInfo.isUseArrayBuffer)

            ResultType.READ_PERMISSION_DENIED -> buildReadPermissionDenied(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.filePath)
            )
            ResultType.NO_SUCH_FILE -> buildNoSuchFile(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.filePath)
            )
            // A path that exists but is not a file is reported as an invalid path type. Types not
            // listed here fall to else and read as permission denied.
            ResultType.NOT_FILE -> buildInvalidPathType(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.filePath)
            )
            // A throwable becomes a stack summary in the internal error; without one the fixed
            // text operation fail is sent.
            ResultType.FAIL -> response.throwable?.run {
                buildInternalError(StackUtil.getStackInfoFromThrowable(this, 1, 5))
            } ?: buildInternalError("operation fail")
            else -> buildReadPermissionDenied(
                apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.filePath)
            )
        }
    }

    /**
     * String data goes into the data field. A ByteArray is handed to
     * ArrayBufferUtil.fillDataInArrayBuffer with the array-buffer flag and sent as
     * __nativeBuffers__. Any other type, null included, throws a RuntimeException, which handleApi
     * does not catch, so it propagates out of this handler.
     */
    private fun buildResponse(response: ReadFileEntity.Result, isArrayBuffer: Boolean): ApiCallbackData {
        return when (val data = response.data) {
            is String -> buildOkResult(CallbackParamBuilder.create().data(data).build())
            is ByteArray -> buildOkResult(
                CallbackParamBuilder.create().__nativeBuffers__(
                    ArrayBufferUtil.fillDataInArrayBuffer(data, isArrayBuffer)
                ).build()
            )
            else -> throw RuntimeException("unsupported result data type")
        }
    }


}
