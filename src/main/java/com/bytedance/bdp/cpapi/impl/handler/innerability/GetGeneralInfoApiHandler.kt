/*
 * Answers the general-info API with the host's common network parameters plus the sandbox app's JS
 * SDK version. The handler asks InnerService for the params, adds the version to that same object,
 * and returns it through the generated callback builder. A missing params object makes the call
 * fail.
 */
package com.bytedance.bdp.cpapi.impl.handler.innerability

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.inner.InnerService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetGeneralInfoApiHandler

class GetGeneralInfoApiHandler(
        apiRuntime: IApiRuntime,
        apiInfoEntity: ApiInfoEntity
) : AbsGetGeneralInfoApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val commonParams = context.getService(InnerService::class.java).getNetCommonParams()

        // A null result means no common params are available, so the call fails with no payload.
        if (commonParams != null) {
            commonParams.put(
                    InnerService.JSSDK_VERSION,
                    context.getService(SandboxAppService::class.java)
                            .getSandboxAppSDKInfo().jsSDKVersion
            )

            callbackOk(
                    AbsGetGeneralInfoApiHandler.CallbackParamBuilder.create()
                            .info(commonParams)
                            .build()
            )
        } else {
            callbackFail()
        }
    }

}
