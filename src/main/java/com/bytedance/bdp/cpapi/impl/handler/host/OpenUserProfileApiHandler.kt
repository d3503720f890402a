/*
 * Opens a user's profile page in the host for the openid parsed from the call, via
 * HostRelatedService.openUserProfile. The listener extends ExtendOperateListenerWrapper bound to
 * this handler, and only success and business errors are overridden here. Any other outcome goes
 * to the wrapper's own methods. On success the call ends with callbackOk.
 */
package com.bytedance.bdp.cpapi.impl.handler.host

import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendOperateResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.cpapi.contextservice.helper.callback.ExtendOperateListenerWrapper
import com.bytedance.bdp.appbase.service.protocol.hostRelated.HostRelatedService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOpenUserProfileApiHandler

/**
 * @Description: 进入用户的 profile 页面
 */
class OpenUserProfileApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsOpenUserProfileApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(
        paramParser: ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ) {
        val hostRelatedService = context.getService(HostRelatedService::class.java)
        hostRelatedService.openUserProfile(
            paramParser.openid,
            object :
                ExtendOperateListenerWrapper<HostRelatedService.OpenUserProfileError>(this) {
                override fun onSuccess() {
                    callbackOk()
                }

                override fun onBusinessError(
                    failType: HostRelatedService.OpenUserProfileError,
                    operateResult: ExtendOperateResult<HostRelatedService.OpenUserProfileError>
                ) {
                    // BAD_OPEN_ID is the only error type with its own callback. Every other
                    // OpenUserProfileError value becomes an unknown error with a fixed message, so
                    // neither the failType nor operateResult is passed back to the caller.
                    when(failType) {
                        HostRelatedService.OpenUserProfileError.BAD_OPEN_ID -> callbackBadOpenId()
                        else -> callbackUnknownError("onBusinessError unknown biz error")
                    }
                }
            })
    }
}
