/*
 * Handles a request for open authorization over a list of scopes. An empty scope list is rejected
 * at once. Otherwise the scopes go to an ability service taken from the handler's context, and its
 * asynchronous result comes back through a listener wrapper bound to this handler. Success becomes
 * an ok callback that carries the auth code as the ticket, along with the granted permissions.
 * Each business failure type maps to its own callback from the abstract base handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.open.aweme

import com.bytedance.bdp.appbase.aweme.contextservice.AwemeAbilityService
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowDouyinOpenAuthApiHandler
import org.json.JSONArray

class ShowDouyinOpenAuthApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
  AbsShowDouyinOpenAuthApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // scopes is a JSON array, so an empty list is caught here, before any service call is
        // made. The return keeps the service from being called after the empty-scopes callback.
        if (paramParser.scopes.length() == 0) {
            callbackScopesIsEmpty()
            return
        }
        // The listener is built with this handler and overrides only success and business-error
        // handling. The result arrives later, so handleApi returns before any callback fires.
        context.getService(AwemeAbilityService::class.java)
          .requestOpenAuth(paramParser.scopes, object : ExtendDataFetchListenerWrapper<AwemeAbilityService.AuthResult, AwemeAbilityService.AuthFailType>(this) {
              override fun onSuccess(authResult: AwemeAbilityService.AuthResult) {
                  callbackOk(
                          CallbackParamBuilder.create()
                                  .ticket(authResult.authCode)
                                  .grantPermissions(JSONArray(authResult.grantPermissions))
                                  .build()
                  )
              }

              override fun onBusinessError(authFailType: AwemeAbilityService.AuthFailType, operateResult: ExtendDataFetchResult<AwemeAbilityService.AuthResult, AwemeAbilityService.AuthFailType>) {
                when (authFailType) {
                    // A user cancel is reported as an authorization denial and passes no error
                    // message.
                    AwemeAbilityService.AuthFailType.CANCEL -> {
                        callbackAuthDeny()
                    }
                    AwemeAbilityService.AuthFailType.LOGIN_FAIL -> {
                        // Login and request failures forward the operation result's errMsg
                        // unchanged to their specific callbacks.
                        callbackLoginFail(operateResult.errMsg)
                    }
                    AwemeAbilityService.AuthFailType.REQUEST_AUTH_TICKET_FAIL -> {
                        callbackRequestAuthTicketFail(operateResult.errMsg)
                    }
                    AwemeAbilityService.AuthFailType.REQUEST_AUTH_SCOPE_INFO_FAIL -> {
                        callbackRequestAuthScopeInfoFail(operateResult.errMsg)
                    }
                    AwemeAbilityService.AuthFailType.REQUEST_AUTH_CODE_FAIL -> {
                        callbackRequestAuthCodeFail(operateResult.errMsg)
                    }
                    AwemeAbilityService.AuthFailType.REQUEST_NO_USAGE_SCOPE -> {
                        // A missing usage scope is reported without a message, like the cancel
                        // case.
                        callbackNoUsageScope()
                    }
                    else -> {
                        // Any fail type not listed above ends here with the fixed text "onFail".
                        callbackUnknownError("onFail")
                    }
                }
              }
          })
    }
}
