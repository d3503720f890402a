/*
 * Opens another mini program on request. It copies the parsed parameters into a
 * NavigateToMiniAppEntity and passes it to the AppRouterService taken from the handler's context.
 * It then turns the listener's result into this handler's callbacks. Success reports ok. Four
 * known business errors each get their own failure callback, and any other error type falls back
 * to a generic unknown-error callback.
 */
package com.bytedance.bdp.appbase.cpapi.impl.ext.handler.approute

import com.bytedance.bdp.appbase.approute.contextservice.AppRouterService
import com.bytedance.bdp.appbase.approute.contextservice.entity.NavigateToMiniAppEntity
import com.bytedance.bdp.appbase.approute.contextservice.entity.NavigateToMiniAppError
import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendOperateListenerWrapper
import com.bytedance.bdp.cpapi.apt.api.cpapiext.handler.AbsNavigateToMiniProgramApiHandler

class NavigateToMiniProgramApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsNavigateToMiniProgramApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val appRouterService = context.getService(AppRouterService::class.java)
        // The query is passed as its string form, or null when the parser has none; extraData is
        // wrapped in SandboxJsonObject and then converted to JSON.
        appRouterService.navigateToMiniApp(
            NavigateToMiniAppEntity(
                paramParser.appId,
                paramParser.startPage,
                paramParser.query?.toString(),
                SandboxJsonObject(paramParser.extraData).toJson(),
                paramParser.versionType,
                paramParser.callFrom,
                paramParser.location
            ), object : ExtendOperateListenerWrapper<NavigateToMiniAppError>(this) {
                // Reports ok without any result data once navigation succeeds.
                override fun onSuccess() {
                    callbackOk()
                }

                override fun onBusinessError(
                    failType: NavigateToMiniAppError,
                    operateResult: ExtendOperateResult<NavigateToMiniAppError>
                ) {
                    when (failType) {
                        NavigateToMiniAppError.UN_SUPPORT_ON_GAME -> {
                            callbackUnSupportOnGame()
                        }
                        NavigateToMiniAppError.CANNOT_JUMP_SELF -> {
                            callbackCannotJumpSelf()
                        }
                        // Only this error case passes the requested appId into its failure
                        // callback.
                        NavigateToMiniAppError.NAVIGATE_APP_ID_NOT_IN_JUMP_LIST -> {
                            callbackAppIdNotInJumpList(paramParser.appId)
                        }
                        NavigateToMiniAppError.CANCEL -> {
                            callbackFailCancel()
                        }
                        else -> {
                            callbackUnknownError("onBusinessError")
                        }
                    }
                }
            })
    }
}
