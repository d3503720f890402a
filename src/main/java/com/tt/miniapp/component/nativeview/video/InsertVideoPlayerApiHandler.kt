/*
 * Handles insertVideoPlayer. On the main thread it builds a VideoPlayerComponent, adds it to the
 * render named by webViewId and then applies the script's options. It answers with the new
 * videoPlayerId, or with an internal error when no render is found.
 */
package com.tt.miniapp.component.nativeview.video

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsInsertVideoPlayerApiHandler
import com.tt.miniapp.base.MiniAppContext
import com.tt.miniapp.component.nativeview.NativeComponentService

/** insertVideoPlayer: lays a video player on the page's render and answers its videoPlayerId. */
class InsertVideoPlayerApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsInsertVideoPlayerApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsInsertVideoPlayerApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Unparsed options are answered as invalid params before anything is posted to the main
        // thread.
        val model = paramParser.params ?: return callbackData(AbsApiHandler.buildParamInvalid(apiName, "params"))
        BdpPool.runOnMain {
            val component = VideoPlayerComponent(context as MiniAppContext)
            val id = context.getService(NativeComponentService::class.java)
                .addComponent(model.webViewId, component, if (model.hasPosition) model.position else null)
            // On failure the component is destroyed, which releases the video engine it created in
            // its constructor.
            if (id == null) {
                component.destroy(null)
                callbackInternalError("render is null")
            } else {
                // The options are applied after the component is placed; VideoPlayerComponent's
                // applyVideoModel starts playback when autoplay is set and filePath is present.
                component.applyVideoModel(model)
                callbackOk(AbsInsertVideoPlayerApiHandler.CallbackParamBuilder.create().videoPlayerId(id).build())
            }
        }
    }
}
