/*
 * Handles updateLivePlayer. The handler checks the parsed options on the calling thread. On the
 * main thread it finds the live player named by the options' own livePlayerId and applies them. It
 * moves the player only when the options carry a position.
 */
package com.tt.miniapp.component.nativeview.liveplayer.apihandler

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsUpdateLivePlayerApiHandler
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerComponent

/** updateLivePlayer: applies the script's new options to the player that livePlayerId names. */
class UpdateLivePlayerApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsUpdateLivePlayerApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsUpdateLivePlayerApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Unparsed options are answered as invalid params before anything is posted.
        val model = paramParser.params ?: return callbackData(AbsApiHandler.buildParamInvalid(apiName, "params"))
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            // The id is read from the parsed model rather than from the parser, and an id of
            // another component kind counts as invalid.
            val component = service.getComponent(model.livePlayerId) as? LivePlayerComponent
            if (component == null) {
                callbackLivePlayerIdInvalid()
            } else {
                component.applyModel(model)
                // A null position leaves the player where it is; only a given position is passed
                // to updatePosition.
                model.position?.let { service.updatePosition(component, it) }
                callbackOk()
            }
        }
    }
}
