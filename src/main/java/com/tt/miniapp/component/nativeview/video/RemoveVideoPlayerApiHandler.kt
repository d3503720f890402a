/*
 * Handles removeVideoPlayer on the main thread. It removes the component named by videoPlayerId
 * only when that component is a video player. Any other id gets an invalid-params callback naming
 * videoPlayerId.
 */
package com.tt.miniapp.component.nativeview.video

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsRemoveVideoPlayerApiHandler
import com.tt.miniapp.component.nativeview.NativeComponentService

/** removeVideoPlayer: takes the player off its page and releases it. */
class RemoveVideoPlayerApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsRemoveVideoPlayerApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsRemoveVideoPlayerApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            // The type check keeps this call from removing a live player or another component kind
            // by id.
            if (service.getComponent(paramParser.videoPlayerId) is VideoPlayerComponent) {
                // Removal goes through the component service by id; nothing here touches the
                // engine directly.
                service.removeComponent(paramParser.videoPlayerId)
                callbackOk()
            } else {
                callbackData(AbsApiHandler.buildParamInvalid(apiName, "videoPlayerId"))
            }
        }
    }
}
