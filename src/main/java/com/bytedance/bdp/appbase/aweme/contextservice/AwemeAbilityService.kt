package com.bytedance.bdp.appbase.aweme.contextservice

import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import org.json.JSONObject

/**
 * 抖音能力包的服务
 */
abstract class AwemeAbilityService(context: BdpAppContext) : ContextService<BdpAppContext>(context) {

    /**
     * Value passed to the success side of the listener in requestOpenAuth.
     */
    data class AuthResult(
        val authCode: String,
        val grantPermissions: List<String>
    )

    /**
     * Failure reason passed to the listener's failure side; each value names the step of the auth
     * request that failed.
     */
    enum class AuthFailType {
        CANCEL, // cancel login panel
        LOGIN_FAIL, // login fail
        REQUEST_AUTH_TICKET_FAIL, // request auth ticket fail
        REQUEST_AUTH_SCOPE_INFO_FAIL, // request auth scope info fail
        REQUEST_NO_USAGE_SCOPE, // no auth scope
        REQUEST_AUTH_CODE_FAIL // request auth code fail
    }

    /**
     * 抖音开放授权请求
     * @param scopes {"scopes":["scope.userInfo","scope.userRelation"],"nonce":"123"}
     * @param authResultListener 授权结果监听回调
     */
    abstract fun requestOpenAuth(
        scopes: JSONObject,
        authResultListener: ExtendDataFetchListenerWrapper<AuthResult, AuthFailType>
    )

}
