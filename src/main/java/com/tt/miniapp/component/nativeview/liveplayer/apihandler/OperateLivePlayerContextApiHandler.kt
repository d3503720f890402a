/*
 * Handles operateLivePlayerContext on the main thread. It looks up the component by livePlayerId
 * and sends the full-screen types to the component service. It passes every other type to the
 * player itself. An unknown id gets one invalid-id callback; a found player gets one ok callback.
 */
package com.tt.miniapp.component.nativeview.liveplayer.apihandler

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsOperateLivePlayerContextApiHandler
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerComponent

/** operateLivePlayerContext: plays, pauses, stops or mutes the player, or takes it in and out of full screen. */
class OperateLivePlayerContextApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateLivePlayerContextApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsOperateLivePlayerContextApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            // as? turns an id that names no component, or a component of another kind, into null,
            // and null counts as an invalid id.
            val component = service.getComponent(paramParser.livePlayerId) as? LivePlayerComponent
            when {
                component == null -> callbackLivePlayerIdInvalid()
                // Full screen is switched through the component service, not the player:
                // requestFullScreen passes true and exitFullScreen passes false; any other type
                // goes to dispatchAction with empty properties, and its result is not checked.
                paramParser.type == "requestFullScreen" || paramParser.type == "exitFullScreen" ->
                    service.setFullScreen(component, paramParser.type == "requestFullScreen")
                else -> component.dispatchAction(paramParser.type, ComponentProperties.EMPTY, null)
            }
            // Without this guard an invalid id would get a second, ok callback after the
            // invalid-id one.
            if (component != null) callbackOk()
        }
    }
}
