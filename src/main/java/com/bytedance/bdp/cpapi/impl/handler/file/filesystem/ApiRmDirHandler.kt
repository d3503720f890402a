/*
 * Handles the remove-directory API: it reads the directory path and the recursive flag from the
 * parsed parameters, asks the context's FileService to delete the directory, and turns the result
 * type into a returned callback result. Path-related failures report the API name with the
 * directory path, and a non-empty directory gets its own result.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.DeleteDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsRmdirApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiRmDirHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsRmdirApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

  override fun handleApi(
      paramParser: ParamParser,
      apiInvokeInfo: ApiInvokeInfo
  ): ApiCallbackData {
    val dirPath = paramParser.dirPath
    // A missing recursive flag is treated as false, so by default the service is asked for a
    // non-recursive delete.
    val result = context.getService(FileService::class.java)
        .deleteDir(DeleteDirEntity.Request(dirPath, paramParser.recursive ?: false))
    return when (result.type) {
      ResultType.SUCCESS -> {
        buildOkResult()
      }
      ResultType.WRITE_PERMISSION_DENIED -> {
        buildWritePermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(dirPath))
      }
      ResultType.NO_SUCH_FILE -> {
        buildNoSuchFile(apiName, FileApiUtil.appendBlankIfStringNotEmpty(dirPath))
      }
      ResultType.DIR_NOT_EMPTY -> {
        buildDirNotEmpty()
      }
      ResultType.NOT_DIRECTORY -> {
        buildInvalidPathType(apiName, FileApiUtil.appendBlankIfStringNotEmpty(dirPath))
      }
      ResultType.FAIL -> {
        // When the service attached a throwable, its stack summary becomes the internal error
        // message; otherwise the fixed text "operation fail" is used.
        result.throwable?.let {
          buildInternalError(StackUtil.getStackInfoFromThrowable(it, 1, 5))
        } ?: buildInternalError("operation fail")
      }
      else -> {
        // Any other result type falls back to write permission denied for the directory path.
        buildWritePermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath))
      }
    }
  }

  companion object
}
