/*
 * Shows the interaction bar through InteractionBarService. handleApi returns immediately, and the
 * ResultCallback later reports either ok or one of three failures. The failure is chosen by the
 * exact text of extraMsg, as in the hide handler.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.InteractionBarService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowInteractionBarApiHandler

/**
 * API：showInteractionBar
 * 功能：异步展示互动引导条
 */
class ShowInteractionBarApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsShowInteractionBarApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val interactionBarService = context.getService(InteractionBarService::class.java)
        interactionBarService.showInteractionBar(object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            // The cause code is not used. The "not available in this scene" and "already been
            // shown" messages each map to their own error. Any other text, including a reworded
            // form of those two, goes to callbackUnknownError with the message passed along.
            override fun onFailed(cause: Int, extraMsg: String) {
                when (extraMsg) {
                    "interaction bar is not available in this scene" -> callbackBarNotExist()
                    "interaction bar has already been shown" -> callbackBarAlreadyShow()
                    else -> callbackUnknownError(extraMsg)
                }
            }
        })
    }
}
