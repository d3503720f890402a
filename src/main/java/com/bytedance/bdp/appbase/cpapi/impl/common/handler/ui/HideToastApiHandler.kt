/*
 * Hides the toast through BasicUiService and reports success straight afterwards, without waiting
 * for the service.
 */
package com.bytedance.bdp.appbase.cpapi.impl.common.handler.ui

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.ui.contextservice.BasicUiService

class HideToastApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsAsyncApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val uiService = context.getService(BasicUiService::class.java)
        // Nothing returned by hideToast is checked, so callbackOk runs even when no toast is
        // showing.
        uiService.hideToast()
        callbackOk()
    }
}
