/*
 * Shows the activity entry view through ActivityEnterViewService and answers the caller from its
 * ResultCallback. handleApi itself returns nothing. The callback sends ok on success and an
 * internal error on failure.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.ActivityEnterViewService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowActivityAdApiHandler

/**
 * API：ShowActivityEnterView
 * 功能：展示活动入口组件
 */
class ShowActivityEnterApiHandler (
    apiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowActivityAdApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val showActivityAdService = context.getService(ActivityEnterViewService::class.java)
        showActivityAdService.showActivityEnterView(object : ResultCallback {
            // Every failure is reported the same way: the cause code is dropped, and only extraMsg
            // reaches the caller as the internal-error text.
            override fun onFailed(cause: Int, extraMsg: String) {
                callbackInternalError(extraMsg)
            }

            override fun onSucceed() {
                callbackOk()
            }
        })
    }
}
