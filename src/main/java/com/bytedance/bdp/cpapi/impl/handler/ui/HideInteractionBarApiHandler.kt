/*
 * Hides the interaction bar through InteractionBarService and reports the outcome later. handleApi
 * returns at once, and the ResultCallback answers the caller with either ok or one of three
 * failure callbacks. Which failure is sent depends only on the text of extraMsg.
 */
package com.bytedance.bdp.cpapi.impl.handler.ui

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ui.InteractionBarService
import com.bytedance.bdp.appbase.service.protocol.ui.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsHideInteractionBarApiHandler

/**
 * API：hideInteractionBar
 * 功能：异步隐藏互动引导条
 */
class HideInteractionBarApiHandler(
    sandboxAppApiRuntime: IApiRuntime,
    apiInfoEntity: ApiInfoEntity
) : AbsHideInteractionBarApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val interactionBarService = context.getService(InteractionBarService::class.java)
        interactionBarService.hideInteractionBar(object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            // The cause code is ignored. Only an exact match on extraMsg selects a specific error,
            // so a reworded service message lands in the unknown-error branch, which passes the
            // message on unchanged.
            override fun onFailed(cause: Int, extraMsg: String) {
                when (extraMsg) {
                    "interaction bar is not available in this scene" -> callbackBarNotExist()
                    "interaction bar has already been hidden" -> callbackBarAlreadyHidden()
                    else -> callbackUnknownError(extraMsg)
                }
            }
        })
    }
}
