/*
 * Handles the unzip API: it sends the zip file path and the target path to the context's
 * FileService and reports the outcome through callback methods instead of returning a result
 * object. Read failures are attributed to the zip file and write failures to the target path, so
 * the caller learns which side was rejected. When a failed result carries a throwable, that
 * throwable supplies the internal error message.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.file.entity.UnzipEntity
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsUnzipApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiUnZipHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsUnzipApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

  /**
   * Returns Unit: each branch of the when calls exactly one callback, and that call is the only
   * way the outcome reaches the caller.
   */
  override fun handleApi(
      paramParser: ParamParser,
      apiInvokeInfo: ApiInvokeInfo
  ) {
    val zipFilePath = paramParser.zipFilePath
    val targetPath = paramParser.targetPath
    val result = context.getService(FileService::class.java)
        .unzipFile(UnzipEntity.Request(zipFilePath, targetPath))
    return when (result.type) {
      ResultType.SUCCESS -> {
        callbackOk()
      }
      ResultType.READ_PERMISSION_DENIED -> {
        callbackPermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(zipFilePath))
      }
      ResultType.WRITE_PERMISSION_DENIED -> {
        callbackPermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(targetPath))
      }
      ResultType.NO_SUCH_FILE -> {
        // The no-such-file callback receives both the zip path and the target path.
        callbackNoSuchFile(
            apiName,
            paramParser.zipFilePath,
            FileApiUtil.appendBlankIfStringNotEmpty(targetPath)
        )
      }
      ResultType.OVER_SIZE -> {
        callbackOverSize()
      }
      ResultType.NOT_FILE -> {
        callbackInvalidPathType(apiName, FileApiUtil.appendBlankIfStringNotEmpty(paramParser.zipFilePath))
      }
      ResultType.FAIL -> {
        result.throwable?.let {
          callbackInternalError(StackUtil.getStackInfoFromThrowable(it, 1, 5))
        } ?: callbackInternalError("operation fail")
      }
      else -> {
        // Any other result type is reported as permission denied on the zip file path.
        callbackPermissionDenied(apiName, FileApiUtil.appendBlankIfStringNotEmpty(zipFilePath))
      }
    }
  }
}
