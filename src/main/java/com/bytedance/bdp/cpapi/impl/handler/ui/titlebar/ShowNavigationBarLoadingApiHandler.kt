/*
 * Shows the navigation bar loading indicator by passing true to
 * TitleBarService.setNavigationBarLoadingVisibility. HideNavigationBarLoadingApiHandler makes the
 * same call with false.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowNavigationBarLoadingApiHandler

class ShowNavigationBarLoadingApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsShowNavigationBarLoadingApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    public override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val uiService = getContext().getService(TitleBarService::class.java)
        // handleApi sends no reply of its own; callbackOk or an error reply comes only from this
        // ResultCallback.
        uiService.setNavigationBarLoadingVisibility(true, object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                // Cause 2 maps to not supported and drops extraMsg. Any other cause becomes an
                // internal error that keeps it.
                if (cause == 2) {
                    callbackNotSupport()
                } else {
                    callbackInternalError(extraMsg)
                }
            }
        })
    }
}
