/*
 * Handles the save-file API: it passes the temporary file path and an optional destination path to
 * the context's FileService, then maps the result type to a callback result. On success, the saved
 * path reported by the service is returned in the response data from buildResponseData. Read-side
 * failures name the temporary path, and write-side failures name the destination.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.file.entity.SaveFileEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSaveFileApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiSaveFileHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsSaveFileApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

  override fun handleApi(
      paramParser: ParamParser,
      apiInvokeInfo: ApiInvokeInfo
  ): ApiCallbackData {
    val tempFilePath = paramParser.tempFilePath
    // A missing destination is sent to the service as an empty string, but the error branches
    // below still read the original paramParser.filePath, which may be null.
    val filePath = paramParser.filePath ?: ""
    val result = context.getService(FileService::class.java)
        .saveFile(SaveFileEntity.Request(filePath, tempFilePath))
    return when (result.type) {
      ResultType.SUCCESS -> {
        buildOkResult(buildResponseData(result.savedFilePath))
      }
      ResultType.READ_PERMISSION_DENIED -> {
        buildPermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(tempFilePath))
      }
      ResultType.WRITE_PERMISSION_DENIED -> {
        buildPermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(paramParser.filePath))
      }
      ResultType.NO_SUCH_FILE -> {
        buildNoSuchFile(apiName, FileApiUtil.appendBlankIfStringNotEmpty(tempFilePath))
      }
      ResultType.NOT_FILE -> {
        buildInvalidPathType(apiName, FileApiUtil.appendBlankIfStringNotEmpty(tempFilePath))
      }
      ResultType.PARENT_FILE_NOT_EXIST -> {
        // Prefers the path the service reports as failing and falls back to the requested
        // destination when the result carries none.
        buildNoSuchFile(apiName, FileApiUtil.appendBlankIfStringNotEmpty(result.errorPath
            ?: paramParser.filePath))
      }
      ResultType.OVER_SIZE -> {
        buildOverSize()
      }
      ResultType.FAIL -> {
        buildInternalError("operation fail")
      }
      else -> {
        // Any other result type is reported as permission denied on the temporary path.
        buildPermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(tempFilePath))
      }
    }
  }

  /**
   * Puts the saved path, which may be null, into the response object through the builder's
   * savedFilePath setter.
   */
  private fun buildResponseData(saveFilePath: String?): SandboxJsonObject {
    return CallbackParamBuilder.create()
        .savedFilePath(saveFilePath)
        .build()
  }
}
