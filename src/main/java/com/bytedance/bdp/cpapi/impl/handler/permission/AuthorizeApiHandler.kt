/*
 * Resolves the script's scope to a permission, asks for it through the authorize manager, and
 * turns the asynchronous result into exactly one callback. A scope that maps to no permission ends
 * the call at once, without asking. The result's branches are tested in order, so a granted entry
 * wins over everything else and a successful but ungranted result counts as a denial.
 */
package com.bytedance.bdp.cpapi.impl.handler.permission

import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService
import com.bytedance.bdp.appbase.auth.contextservice.callback.AppAuthorizeCallback
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsAuthorizeApiHandler
import org.json.JSONObject

/**
 * Asks the user, through the app's authorize manager, for the permission that the scope names
 * (e.g. "scope.userLocation"); the answer is the scope's state, "ok" when granted.
 */
class AuthorizeApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAuthorizeApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val authorizeManager = context.getService(AuthorizationService::class.java).authorizeManager
        // A scope the manager does not know comes back null and is reported as an invalid scope.
        val permission = authorizeManager.getPermissionByScope(paramParser.scope)
        if (permission == null) {
            callbackInvalidScope()
            return
        }
        // Only this one permission is requested, tagged with this API's name.
        val request = AppPermissionRequest(listOf(permission),
            AppPermissionRequest.RequestExtra.Builder().setApiName(apiName).build())
        authorizeManager.requestBdpAppPermission(request, object : AppAuthorizeCallback() {
            override fun onCompleted(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                // Finds the requested permission among the results; if it is absent, it counts as
                // not granted.
                val entity = result.data?.authResult?.firstOrNull { it.permission == permission }
                when {
                    // The success object is keyed by the scope string exactly as the script passed
                    // it.
                    result.isSuccess && entity != null && entity.isGranted() ->
                        callbackOk(CallbackParamBuilder.create().data(JSONObject().put(paramParser.scope, "ok")).build())
                    // A success without a granted entry and an explicit deny error both surface as
                    // a single auth denial; the failure types below are tested only after this.
                    result.isSuccess || result.isAuthDenyError -> callbackSingleAuthDenied("auth deny")
                    result.failType == AuthorizeError.NOT_LOGIN -> callbackNotLogin()
                    // A mixed-type failure is reported against the requested scope; every other
                    // failure type goes out as a common error built from the result.
                    result.failType == AuthorizeError.TYPE_MIXED -> callbackContainIndependentPermission(paramParser.scope)
                    else -> callbackData(buildCommonError(result))
                }
            }
        })
    }
}
