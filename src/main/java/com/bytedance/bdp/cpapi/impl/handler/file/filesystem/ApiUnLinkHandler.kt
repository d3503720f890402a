/*
 * Handles the unlink API: it passes one file path to the context's FileService for deletion and
 * converts the result type into a returned callback result. Every failure tied to the path reports
 * the API name with that path. A target that the service reports as not a file gets its own
 * not-file result.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsUnlinkApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiUnLinkHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsUnlinkApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

  override fun handleApi(
      paramParser: ParamParser,
      apiInvokeInfo: ApiInvokeInfo
  ): ApiCallbackData {
    val filePath = paramParser.filePath
    val result = context.getService(FileService::class.java)
        .deleteFile(DeleteFileEntity.Request(filePath))
    return when (result.type) {
      ResultType.SUCCESS -> {
        buildOkResult()
      }
      ResultType.WRITE_PERMISSION_DENIED -> {
        buildWritePermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
      }
      ResultType.NO_SUCH_FILE -> {
        buildNoSuchFile(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
      }
      ResultType.NOT_FILE -> {
        buildNotFile(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
      }
      ResultType.FAIL -> {
        // A throwable from the service is turned into a stack summary for the internal error
        // message; without one, the fixed text "operation fail" is used.
        result.throwable?.let {
          buildInternalError(StackUtil.getStackInfoFromThrowable(it, 1, 5))
        } ?: buildInternalError("operation fail")
      }
      else -> {
        // Result types not handled above fall back to write permission denied on the same path.
        buildWritePermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(filePath))
      }
    }
  }

  companion object
}
