/*
 * Builds a synchronous snapshot of the current app's identity and configuration from
 * SandboxAppService. It covers the schema, the API allow and block lists, the package type, the
 * version and the tech type.
 */
package com.bytedance.bdp.cpapi.impl.handler.info

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetAppInfoSyncApiHandler

class GetAppInfoSyncApiHandler(
    apiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetAppInfoSyncApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val service = getContext().getService(SandboxAppService::class.java)
        var appId = service.getAppId()
        // Without an app ID nothing else is gathered, and the no-valid-info result is returned.
        if(appId == null){
            return buildNoValidAppInfo()
        }
        // The platform session is looked up only when the caller sets needSession; otherwise null
        // is passed to the builder.
        var session = if(paramParser.needSession) service.getPlatformSession() else null
        return buildOkResult(
            CallbackParamBuilder.create()
                .schema(service.getSchema()).appId(appId)
                .session(session).whiteList(service.getApiWhiteList())
                .blackList(service.getApiBlockList())
                .pkgType(service.getPkgType()).mpVersion(service.getAppVersion())
                .techType(service.getAppTechType())
                .build()
        )
    }
}
