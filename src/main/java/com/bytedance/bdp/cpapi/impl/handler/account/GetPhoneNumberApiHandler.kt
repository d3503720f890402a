/*
 * Returns the bound phone number in encrypted form. It asks AccountService's phone number manager
 * for the number asynchronously. On success, the iv and encryptedData are packed into a single
 * JSON detail object. On business failure, each GetBindPhoneNumberFailType is turned into its own
 * error callback. handleApi itself sends nothing; every reply comes from the listener.
 */
package com.bytedance.bdp.cpapi.impl.handler.account

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendDataFetchListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.account.AccountService
import com.bytedance.bdp.appbase.service.protocol.account.constant.PhoneNumberConstant.GetBindPhoneNumberFailType
import com.bytedance.bdp.appbase.service.protocol.account.manager.IPhoneNumberManager
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.Abs_webviewGetPhoneNumberApiHandler

class GetPhoneNumberApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : Abs_webviewGetPhoneNumberApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        context.getService(AccountService::class.java)
            .getPhoneNumberManager()
            .getBindPhoneNumber(object : ExtendDataFetchListenerWrapper<IPhoneNumberManager.EncryptedPhoneNumberInfo, GetBindPhoneNumberFailType>(this) {

                override fun onSuccess(data: IPhoneNumberManager.EncryptedPhoneNumberInfo) {
                    // iv and encryptedData are placed in one JSON object so the caller receives
                    // them together under detail, not as separate top-level fields.
                    val jsonObject = SandboxJsonObject()
                    jsonObject.put("iv", data.iv)
                    jsonObject.put("encryptedData", data.encryptedData)

                    callbackOk(
                        CallbackParamBuilder
                            .create()
                            .detail(jsonObject.toJson())
                            .build()
                    )
                }

                override fun onBusinessError(failType: GetBindPhoneNumberFailType, operateResult: ExtendDataFetchResult<IPhoneNumberManager.EncryptedPhoneNumberInfo, GetBindPhoneNumberFailType>) {
                    // AUTH_DENY, UN_SUPPORT, PLATFORM_AUTH_DENY, INTERNAL_ERROR and NOT_LOGIN each
                    // map to a dedicated callback. Any other value falls to callbackUnknownError
                    // with the tag "onGetBindPhoneNumberFail".
                    when (failType) {
                        GetBindPhoneNumberFailType.AUTH_DENY ->
                            callbackAuthDeny()
                        GetBindPhoneNumberFailType.UN_SUPPORT ->
                            callbackFeatureNotSupport();
                        GetBindPhoneNumberFailType.PLATFORM_AUTH_DENY ->
                            callbackPlatformAuthDeny()
                        // A null errMsg becomes an empty string, so callbackInternalError always
                        // receives a non-null message.
                        GetBindPhoneNumberFailType.INTERNAL_ERROR ->
                            callbackInternalError(operateResult.errMsg ?: "");
                        GetBindPhoneNumberFailType.NOT_LOGIN ->
                            callbackHostNotLoginError()
                        else -> callbackUnknownError("onGetBindPhoneNumberFail")
                    }
                }

            })

    }
}
