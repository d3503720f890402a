/*
 * Fetches the server-side user info. First, PermissionService is asked whether this handler's
 * apiName holds whitelist permission. That flag is passed, together with the two options parsed
 * from the call, to AccountService.getServerUserInfo. The fetch is asynchronous, and on success
 * six fields of ServerUserInfo are copied into the reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.account

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.account.AccountService
import com.bytedance.bdp.appbase.service.protocol.permission.PermissionService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetUserInfoApiHandler

class GetUserInfoApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetUserInfoApiHandler(apiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The permission is read once, before the fetch starts, so the fetch uses the value
        // current at invocation time.
        val hasWhiteListApiPermission = context.getService(PermissionService::class.java)
            .hasWhiteListApiPermission(apiName)
        // withCredentials and withRealNameAuthenticationInfo are forwarded unchanged from
        // paramParser, in that order, ahead of the permission flag.
        context.getService(AccountService::class.java).getServerUserInfo(
            paramParser.withCredentials,
            paramParser.withRealNameAuthenticationInfo,
            hasWhiteListApiPermission, object : SimpleDataFetchListenerWrapper<AccountService.ServerUserInfo>(this) {
                override fun onSuccess(data: AccountService.ServerUserInfo) {
                    // Each builder call copies one same-named field from data. Nothing is
                    // transformed or checked here.
                    callbackOk(
                        CallbackParamBuilder
                            .create()
                            .userInfo(data.userInfo)
                            .rawData(data.rawData)
                            .encryptedData(data.encryptedData)
                            .iv(data.iv)
                            .signature(data.signature)
                            .realNameAuthenticationStatus(data.realNameAuthenticationStatus)
                            .build()
                    )
                }
            })
    }
}
