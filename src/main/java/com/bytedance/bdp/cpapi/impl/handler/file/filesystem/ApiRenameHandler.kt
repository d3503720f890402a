/*
 * Handles the rename file-system API: it reads the old and new paths from the parsed parameters,
 * asks the context's FileService to rename, and maps the service's result type to a returned
 * callback result. Success yields an ok result with no data, and each failure type picks its own
 * builder. Failures tied to paths pass the API name and the paths into the message.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.RenameFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRenameApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiRenameHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsRenameApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

  override fun handleApi(
      paramParser: ParamParser,
      apiInvokeInfo: ApiInvokeInfo
  ): ApiCallbackData {
    val oldPath = paramParser.oldPath
    val newPath = paramParser.newPath
    // The service is looked up from the context on every call, and only the result's type is read,
    // so any throwable or error path the result carries is not reported here.
    return when (context.getService(FileService::class.java)
        .renameFile(RenameFileEntity.Request(oldPath, newPath))
        .type) {
      ResultType.SUCCESS -> {
        buildOkResult()
      }
      ResultType.OVER_SIZE -> {
        buildOversize()
      }
      ResultType.READ_PERMISSION_DENIED,
      ResultType.WRITE_PERMISSION_DENIED -> {
        buildPermissionDenied(apiName, oldPath, FileApiUtil.appendBlankIfStringNotEmpty(newPath))
      }
      ResultType.NO_SUCH_FILE -> {
        buildNoSuchFile(apiName, oldPath, FileApiUtil.appendBlankIfStringNotEmpty(newPath))
      }
      ResultType.NOT_DIRECTORY,
      ResultType.NOT_FILE -> {
        // Wrong-path-type errors name only the new path, not the old one.
        buildInvalidPathType(apiName, FileApiUtil.appendBlankIfStringNotEmpty(newPath))
      }
      ResultType.FAIL -> buildInternalError("operation fail")
      else -> {
        // Any result type not listed above falls back to the permission-denied result with both
        // paths.
        buildPermissionDenied(apiName, oldPath, FileApiUtil.appendBlankIfStringNotEmpty(newPath))
      }
    }
  }

  companion object
}
