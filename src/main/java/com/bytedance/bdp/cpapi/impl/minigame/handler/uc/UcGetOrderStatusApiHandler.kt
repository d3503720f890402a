/*
 * Forwards the call's JSON parameters to the UC event listener under this API's name and reports
 * the listener's result as the callback code.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.uc

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsUcGetOrderStatusApiHandler

class UcGetOrderStatusApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsUcGetOrderStatusApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Null when no listener is registered or when the listener returns null.
        val rst = UcManager.getInst().ucEventListener?.handleEvent(apiName, apiInvokeInfo.jsonParams.toString())

        if (rst != null) {
            this.callbackOk(CallbackParamBuilder.create().code(rst.toInt()).build())
        } else {
            // Both null cases fall back to the same code 9.
            this.callbackOk(CallbackParamBuilder.create().code(9).build())
        }
    }
}
