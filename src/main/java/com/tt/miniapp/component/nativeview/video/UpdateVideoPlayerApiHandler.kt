/*
 * Handles updateVideoPlayer. The handler checks the parsed options on the calling thread. On the
 * main thread it finds the video player named by the model's videoPlayerId and applies the
 * options. It moves the player only when the model says it has a position.
 */
package com.tt.miniapp.component.nativeview.video

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsUpdateVideoPlayerApiHandler
import com.tt.miniapp.component.nativeview.NativeComponentService

/** updateVideoPlayer: applies the script's new options to the player that videoPlayerId names. */
class UpdateVideoPlayerApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsUpdateVideoPlayerApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsUpdateVideoPlayerApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Unparsed options are answered as invalid params before anything is posted.
        val model = paramParser.params ?: return callbackData(AbsApiHandler.buildParamInvalid(apiName, "params"))
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            val component = service.getComponent(model.videoPlayerId) as? VideoPlayerComponent
            if (component == null) {
                callbackData(AbsApiHandler.buildParamInvalid(apiName, "videoPlayerId"))
            } else {
                // applyVideoModel sets the source, looping, muting and hiding again, and starts
                // playback when autoplay is set and a filePath is given.
                component.applyVideoModel(model)
                // hasPosition, not a null check, decides whether the player is moved; without it
                // the player keeps its place.
                if (model.hasPosition) service.updatePosition(component, model.position)
                callbackOk()
            }
        }
    }
}
