/*
 * Forwards the pay-fail call's JSON parameters and API name to the registered UC event listener,
 * then answers the caller with OK.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.uc

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsUcPayFailApiHandler

class UcPayFailApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity)
    : AbsUcPayFailApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The listener's return value is discarded, and with no listener nothing is forwarded.
        UcManager.getInst().ucEventListener?.handleEvent(apiName, apiInvokeInfo.jsonParams.toString())
        this.callbackOk()
    }
}
