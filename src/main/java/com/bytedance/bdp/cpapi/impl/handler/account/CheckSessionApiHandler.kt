/*
 * Handles a session check for the current sandbox app. It first resolves the app id and fails at
 * once with an internal error if the id is missing. It then asks PlatformService to check the
 * session asynchronously, so handleApi returns before any reply is sent. On success, the reply
 * carries the session read from PlatformService after the check. On business errors, each
 * CheckSessionError value is mapped to its own callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.account

import android.text.TextUtils

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendOperateListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.platform.PlatformService
import com.bytedance.bdp.appbase.service.protocol.platform.entity.CheckSessionError
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCheckSessionApiHandler

class CheckSessionApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsCheckSessionApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val appId = context.getService(SandboxAppService::class.java).getAppId()
        // TextUtils.isEmpty already treats both null and "" as empty. The extra null test lets
        // Kotlin smart-cast appId to a non-null String for the calls below.
        if (TextUtils.isEmpty(appId) || appId == null) {
            callbackInternalError("empty appid")
            return
        }
        val platformService = context.getService(PlatformService::class.java)
        platformService.checkSession(
            context,
            appId,
            object : ExtendOperateListenerWrapper<CheckSessionError>(
                this
            ) {
                // The session is fetched only after the check succeeds, so the reply holds
                // whatever PlatformService stores for appId at that moment.
                override fun onSuccess() {
                    callbackOk(
                        CallbackParamBuilder.create()
                            .session(platformService.getPlatformSession(appId))
                            .build()
                    )
                }

                override fun onBusinessError(
                    failType: CheckSessionError,
                    operateResult: ExtendOperateResult<CheckSessionError>
                ) {
                    // Empty, expired and invalid sessions each get their own callback. Any other
                    // CheckSessionError value falls to callbackUnknownError with the tag
                    // "onBusinessError".
                    when (failType) {
                        CheckSessionError.SESSION_IS_EMPTY ->
                            callbackIsEmptySession();

                        CheckSessionError.SESSION_IS_EXPIRED ->
                            callbackIsExpiredSession()
                        CheckSessionError.SESSION_IS_INVALID ->
                            callbackNoValidSession()
                        else ->
                            callbackUnknownError("onBusinessError")
                    }
                }
            }
        )


    }
}
