/*
 * Answers the local phone number API by asking AccountService's phone number manager for the local
 * number and returning only its mask. The call is asynchronous: handleApi returns at once, and the
 * reply is sent from the listener. The listener wraps this handler, and only its success path is
 * overridden here.
 */
package com.bytedance.bdp.cpapi.impl.handler.account

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.SimpleDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.account.AccountService
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetLocalPhoneNumberApiHandler

class GetLocalPhoneNumberApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsGetLocalPhoneNumberApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(AccountService::class.java)
            .getPhoneNumberManager()
            .getLocalPhoneNumber(object : SimpleDataFetchListenerWrapper<IPhoneNumberManager.LocalPhoneNumber>(this) {
                // Only phoneMask is copied into the reply, so the full number does not appear in
                // the result.
                override fun onSuccess(data: IPhoneNumberManager.LocalPhoneNumber) {
                    callbackOk(
                        CallbackParamBuilder
                            .create()
                            .phoneMask(data.phoneMask)
                            .build()
                    )
                }
            })
    }
}
