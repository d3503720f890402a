/*
 * Answers stat synchronously from FileService.statFile. On success, the service's stat is wrapped
 * by the generated CallbackParamBuilder and returned as JSON. NO_SUCH_FILE gives a no-such-file
 * answer, and any other result type is reported as read permission denied.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ResultType
import com.bytedance.bdp.appbase.service.protocol.file.entity.StatFileEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsStatApiHandler
import com.bytedance.bdp.cpapi.impl.handler.file.FileApiUtil

/**
 * stat: the file's mode, size and times from FileService.statFile.
 */
class ApiStatHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsStatApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val result = context.getService(FileService::class.java).statFile(StatFileEntity.Request(paramParser.path))
        val suffix = FileApiUtil.appendBlankIfStringNotEmpty(paramParser.path)
        return when (result.type) {
            // The stat is wrapped by the builder and converted with toJson before it goes into the
            // ok result.
            ResultType.SUCCESS -> buildOkResult(CallbackParamBuilder.create().stat(result.stat).build().toJson())
            // Unlike access, a failure other than a missing file is reported as a read-permission
            // denial rather than a general one.
            ResultType.NO_SUCH_FILE -> buildNoSuchFile(apiName, suffix)
            else -> buildReadPermissionDenied(apiName, suffix)
        }
    }
}
