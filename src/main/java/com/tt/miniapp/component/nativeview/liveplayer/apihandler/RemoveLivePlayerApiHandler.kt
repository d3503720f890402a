/*
 * Handles removeLivePlayer on the main thread. It removes the component named by livePlayerId only
 * when that component is a live player. Any other id, including one for a video player, gets an
 * invalid-id callback.
 */
package com.tt.miniapp.component.nativeview.liveplayer.apihandler

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsRemoveLivePlayerApiHandler
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerComponent

/** removeLivePlayer: takes the player off its page and releases it. */
class RemoveLivePlayerApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsRemoveLivePlayerApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsRemoveLivePlayerApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            // The type check keeps this call from removing a component of another kind that shares
            // the id space.
            if (service.getComponent(paramParser.livePlayerId) is LivePlayerComponent) {
                // Removal goes through the component service by id; the handler holds no reference
                // to the player afterwards.
                service.removeComponent(paramParser.livePlayerId)
                callbackOk()
            } else {
                callbackLivePlayerIdInvalid()
            }
        }
    }
}
