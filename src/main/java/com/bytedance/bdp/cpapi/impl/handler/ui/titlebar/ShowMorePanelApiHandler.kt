/*
 * Opens the more panel through TitleBarService and relays its callback as an API reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowMorePanelApiHandler

class ShowMorePanelApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShowMorePanelApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(TitleBarService::class.java).showMorePanel(object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                // cause is ignored, so every failure is reported as an internal error with the
                // service's message and there is no not-supported reply for this call.
                callbackInternalError(extraMsg)
            }
        })
    }
}
