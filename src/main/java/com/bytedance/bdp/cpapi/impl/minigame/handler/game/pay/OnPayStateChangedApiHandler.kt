/*
 * Passes the state value parsed from the call's parameters to onPayStateChanged on the game module
 * manager service taken from the handler's context. This method sends no success or failure
 * callback itself.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.game.pay

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsOnPayStatesChangedApiHandler
import com.tt.miniapphost.game.IGameModuleManagerService

internal class OnPayStateChangedApiHandler(r: IApiRuntime, info: ApiInfoEntity) :
        AbsOnPayStatesChangedApiHandler(r, info) {


    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val gameServiceManager = context.getService(IGameModuleManagerService::class.java)
        gameServiceManager.onPayStateChanged(paramParser.state)
    }
}
