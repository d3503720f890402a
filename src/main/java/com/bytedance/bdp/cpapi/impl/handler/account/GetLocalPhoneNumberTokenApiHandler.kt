/*
 * Answers the local phone number token API through AccountService's phone number manager. The
 * manager delivers a LocalPhoneNumberToken to the listener asynchronously, after handleApi has
 * already returned. The listener wraps this handler and overrides only the success path, so any
 * other outcome goes through the wrapper's own handling.
 */
package com.bytedance.bdp.cpapi.impl.handler.account

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.account.AccountService
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetLocalPhoneNumberTokenApiHandler

class GetLocalPhoneNumberTokenApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetLocalPhoneNumberTokenApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(AccountService::class.java)
            .getPhoneNumberManager()
            .getLocalPhoneNumberToken(object : SimpleDataFetchListenerWrapper<IPhoneNumberManager.LocalPhoneNumberToken>(this) {
                // verifyToken and from are both passed through unchanged from the fetched token.
                override fun onSuccess(data: IPhoneNumberManager.LocalPhoneNumberToken) {
                    callbackOk(
                        CallbackParamBuilder
                            .create()
                            .verifyToken(data.verifyToken)
                            .from(data.from)
                            .build()
                    )
                }
            })
    }
}
