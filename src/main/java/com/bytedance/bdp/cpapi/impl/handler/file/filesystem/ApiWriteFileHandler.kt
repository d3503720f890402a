/*
 * Writes caller-supplied data to a file through the runtime's FileService and turns the service's
 * result type into the API's callback data. handleApi reads the path and encoding from the parsed
 * parameters and lets parseDataParam choose between a text payload and native buffers. It then
 * sends one WriteFileEntity.Request and maps each ResultType to a matching error builder or the OK
 * result.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import android.text.TextUtils

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.file.entity.WriteFileEntity
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsWriteFileApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil
import com.bytedance.bdp.cpapi.impl.helper.ArrayBufferUtil

class ApiWriteFileHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsWriteFileApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val filePath = paramParser.filePath
        // An omitted encoding falls back to "utf-8" before the request is built.
        val encoding = paramParser.encoding ?: "utf-8"

        val writeFileResult = context.getService(FileService::class.java).writeFile(WriteFileEntity.Request(
                filePath, parseDataParam(paramParser, apiInvokeInfo.isUseArrayBuffer), encoding))
        return when (writeFileResult.type) {
            // The service's parameter error is reported against the "data" parameter, not the
            // path.
            ResultType.PARAM_ERROR -> buildParamError("data")
            ResultType.SUCCESS -> buildOkResult()
            ResultType.WRITE_PERMISSION_DENIED ->
                buildWritePermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
            ResultType.NO_SUCH_FILE ->
                buildNoSuchFile(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
            ResultType.OVER_SIZE -> buildOverSize()
            // Stack info from the service's throwable becomes the internal-error message when a
            // throwable is present; without one the message is "operation fail".
            ResultType.FAIL -> {
                val throwable = writeFileResult.throwable
                val failedStr = throwable?.let { buildInternalError(StackUtil.getStackInfoFromThrowable(it, 1, 5)) }
                failedStr ?: buildInternalError("operation fail")
            }
            else -> buildWritePermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
        }
    }

    /**
     * A non-empty data string wins over everything else. Otherwise native buffers are converted by
     * ArrayBufferUtil according to isUseArrayBuffer, and otherwise data is passed as is. So data
     * "" with no buffers sends "", data "" with buffers sends the converted buffers, and null with
     * no buffers sends null.
     */
    private fun parseDataParam(paramParser: AbsWriteFileApiHandler.ParamParser, isUseArrayBuffer: Boolean): Any? {
        if (!TextUtils.isEmpty(paramParser.data)) {
            return paramParser.data
        }
        return if (paramParser.`__nativeBuffers__` != null) {
            ArrayBufferUtil.getDataFromArrayBuffer(paramParser.`__nativeBuffers__`, isUseArrayBuffer)
        } else if (paramParser.data != null) {
            paramParser.data
        } else {
            null
        }
    }
}
