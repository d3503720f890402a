/*
 * Hides the navigation bar loading indicator by passing false to
 * TitleBarService.setNavigationBarLoadingVisibility, then maps the callback result to an API
 * reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui.titlebar

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.appbase.service.protocol.ui.TitleBarService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHideNavigationBarLoadingApiHandler

class HideNavigationBarLoadingApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsHideNavigationBarLoadingApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val uiService = getContext().getService(TitleBarService::class.java)
        // ShowNavigationBarLoadingApiHandler makes the same call with true and the same failure
        // mapping. Here cause 2 becomes not supported, and any other failure becomes an internal
        // error with the service message.
        uiService.setNavigationBarLoadingVisibility(false, object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                if (cause == 2) {
                    callbackNotSupport()
                } else {
                    callbackInternalError(extraMsg)
                }
            }
        })
    }
}
