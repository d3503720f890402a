/*
 * Implements the make-directory API. handleApi passes the directory path and the recursive flag to
 * FileService.makeDir and maps the returned ResultType to a callback. Every error message names
 * the directory path after it passes through FileApiUtil.appendBlankIfStringNotEmpty.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.MkDirEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.bdpbase.util.StackUtil
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsMkdirApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

class ApiMkDirHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsMkdirApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    companion object {

    }

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // A recursive parameter that is missing is sent as false rather than null.
        val response = context.getService(FileService::class.java)
            .makeDir(MkDirEntity.Request(paramParser.dirPath, paramParser.recursive ?: false))

        return when (response.type) {
            ResultType.SUCCESS -> buildOkResult()

            // Write denial is also the reply for any result type this when does not name, through
            // the final else branch.
            ResultType.WRITE_PERMISSION_DENIED -> buildWritePermissionDenied(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
            ResultType.ALREADY_EXIST -> buildAlreadyExists(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
            ResultType.NO_SUCH_FILE -> buildNoSuchFile(apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
            // FAIL with a throwable reports a stack summary, and FAIL without one reports the
            // fixed text operation fail.
            ResultType.FAIL -> response.throwable?.run {
                buildInternalError(StackUtil.getStackInfoFromThrowable(this, 1, 5))
            } ?: buildInternalError("operation fail")
            else -> buildWritePermissionDenied(
                apiName,
                FileApiUtil.appendBlankIfStringNotEmpty(paramParser.dirPath)
            )
        }
    }


}
