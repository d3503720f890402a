/*
 * Handles a request to return from the current mini app to the one that opened it. The parsed
 * extraData is wrapped in a SandboxJsonObject, converted to JSON and passed to
 * LaunchAppService.navigateBackMiniApp together with a callback object. That callback maps each of
 * the service's three outcomes onto one base-handler callback, so the API result is reported
 * whenever the service invokes it.
 */
package com.bytedance.bdp.cpapi.impl.handler.appnavigate

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.launch.LaunchAppService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsNavigateBackMiniProgramApiHandler

class NavigateBackMiniProgramApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsNavigateBackMiniProgramApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(LaunchAppService::class.java).navigateBackMiniApp(SandboxJsonObject(paramParser.extraData).toJson(),
                object : LaunchAppService.NavigateMiniAppCallback {
                    override fun onNavigateSuccess() {
                        callbackOk()
                    }

                    // Any fail type other than 1 is reported as an unknown error with the fixed
                    // message "onNavigateFail", and the numeric type itself is not passed on.
                    override fun onNavigateFail(failType: Int) {
                        // fail type 1: the current app was not opened by navigateToMiniProgram
                        if (failType == 1) {
                            callbackNotOpenByNavigateToMiniProgram()
                        } else {
                            callbackUnknownError("onNavigateFail")
                        }
                    }

                    override fun onNavigateInternalError(errorInfo: String) {
                        callbackInternalError(errorInfo)
                    }
                })
    }
}
