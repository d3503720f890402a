/*
 * Answers access synchronously: FileService.accessFile checks the path, and the result type
 * selects the returned callback data. SUCCESS means the path exists and NO_SUCH_FILE gives a
 * no-such-file answer. Every other result type is reported as permission denied, not only genuine
 * permission problems.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.AccessFileEntity
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsAccessApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

/**
 * access: whether the file or directory exists, through FileService.accessFile.
 */
class ApiAccessHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAccessApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val result = context.getService(FileService::class.java).accessFile(AccessFileEntity.Request(paramParser.path))
        // The suffix derived from the path goes into both failure messages.
        val suffix = FileApiUtil.appendBlankIfStringNotEmpty(paramParser.path)
        return when (result.type) {
            ResultType.SUCCESS -> buildOkResult()
            ResultType.NO_SUCH_FILE -> buildNoSuchFile(apiName, suffix)
            else -> buildPermissionDenied(apiName, suffix)
        }
    }
}
