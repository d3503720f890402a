/*
 * Implements the API that turns a protocol path into an absolute path. handleApi hands the path to
 * FileService.convertProtocolPathToAbsPath and wraps the absPath it returns in an OK callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.file.filesystem

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.ProtocolToAbsPathEntity
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsProtocolPathToAbsPathApiHandler

class ApiProtocolPathToAbsPathHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsProtocolPathToAbsPathApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        // No result type is checked here, so every call that returns normally answers OK. A null
        // protocolPath is replaced by an empty string before it reaches the service.
        return context.getService(FileService::class.java)
            .convertProtocolPathToAbsPath(ProtocolToAbsPathEntity.Request(paramParser.protocolPath ?: ""))
            .run {
                buildOkResult(
                    CallbackParamBuilder.create().absPath(this.absPath).build()
                )
            }
    }


}
