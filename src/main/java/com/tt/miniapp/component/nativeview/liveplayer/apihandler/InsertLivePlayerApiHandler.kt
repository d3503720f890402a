/*
 * Handles insertLivePlayer. The handler checks the parsed options and the host's live-player
 * service on the calling thread. On the main thread it asks the service for a player, wraps it in
 * a LivePlayerComponent and adds it to the render named by webViewId. It applies the options only
 * after adding succeeds. Each failing step sends its own error callback and stops there.
 */
package com.tt.miniapp.component.nativeview.liveplayer.apihandler

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.app.miniapp.bdpservice.liveplayer.BdpLivePlayerService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsInsertLivePlayerApiHandler
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService
import com.tt.miniapp.component.nativeview.liveplayer.LivePlayerComponent

/**
 * insertLivePlayer: lays the host's live player on the page's render and answers its
 * livePlayerId; a host without a native live player cannot make one.
 */
class InsertLivePlayerApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsInsertLivePlayerApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsInsertLivePlayerApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Parameters that failed to parse are answered as invalid params before anything is posted
        // to the main thread.
        val model = paramParser.params ?: return callbackData(AbsApiHandler.buildParamInvalid(apiName, "params"))
        val playerService = BdpManager.getInst().getService(BdpLivePlayerService::class.java)
        // A missing service, or one without native support, ends in a create failure without
        // posting any work.
        if (playerService == null || !playerService.isSupportNativeLivePlayer) return callbackCreateFail()
        // Creating the player view and adding the component happen on the main thread, and every
        // callback below is sent from there.
        BdpPool.runOnMain {
            val player = playerService.createLivePlayer(context.applicationContext)
            if (player == null) {
                callbackCreateFail()
                return@runOnMain
            }
            val component = LivePlayerComponent(context as MiniAppContext, player)
            // addComponent gives null when no render is found for webViewId; the new component is
            // then destroyed, so nothing keeps the created player.
            val id = context.getService(NativeComponentService::class.java).addComponent(model.webViewId, component, model.position)
            if (id == null) {
                component.destroy(null)
                callbackRenderIsNull()
            } else {
                // The answer carries the same id that addComponent gave, as livePlayerId.
                component.applyModel(model)
                callbackOk(AbsInsertLivePlayerApiHandler.CallbackParamBuilder.create().livePlayerId(id).build())
            }
        }
    }
}
