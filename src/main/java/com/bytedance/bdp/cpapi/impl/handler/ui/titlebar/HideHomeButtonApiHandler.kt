/*
 * Hides the home button through TitleBarService and reports the outcome from the service's
 * callback. Success maps to an ok reply, cause 2 to a not-supported reply, and any other cause to
 * an internal error carrying the service message.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHideHomeButtonApiHandler

class HideHomeButtonApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsHideHomeButtonApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(TitleBarService::class.java).hideHomeButton(object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                // Only cause 2 counts as not supported, and its extraMsg is dropped from the
                // reply.
                if (cause == 2) {
                    callbackNotSupport()
                } else {
                    callbackInternalError(extraMsg)
                }
            }

        })
    }
}
