/*
 * Passes the value parsed from the call to ImeService.updateKeyboardValue, and lets the service's
 * ResultCallback choose the reply. Success becomes callbackOk, and failure becomes an internal
 * error that carries the service's message.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.keyboard

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.ime.ImeService
import com.bytedance.bdp.appbase.service.protocol.ime.ResultCallback
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsUpdateKeyboardApiHandler

internal class UpdateKeyboardApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity):
        AbsUpdateKeyboardApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val imeService = context.getService(ImeService::class.java)
        // The anonymous callback captures this handler, so a reply goes out only when the service
        // calls onSucceed or onFailed.
        imeService.updateKeyboardValue(paramParser.value, object : ResultCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(extraMsg: String) {
                callbackInternalError(extraMsg)
            }
        })
    }
}
