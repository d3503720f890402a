/*
 * Handles operateVideoContext on the main thread. It looks up the video player by videoPlayerId
 * and switches full screen through the component service. It hands every other type to the
 * component with the script's data. Each branch sends exactly one callback.
 */
package com.tt.miniapp.component.nativeview.video

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniapp.handler.AbsOperateVideoContextApiHandler
import com.tt.miniapp.component.nativeview.ComponentProperties
import com.tt.miniapp.component.nativeview.NativeComponentService
import org.json.JSONObject

/** operateVideoContext: plays, pauses, stops or seeks the player, or takes it in and out of full screen. */
class OperateVideoContextApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateVideoContextApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: AbsOperateVideoContextApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        BdpPool.runOnMain {
            val service = context.getService(NativeComponentService::class.java)
            // as? turns an id that names no component, or a component of another kind, into null.
            val component = service.getComponent(paramParser.videoPlayerId) as? VideoPlayerComponent
            when {
                component == null -> callbackData(AbsApiHandler.buildParamInvalid(apiName, "videoPlayerId"))
                paramParser.type == "requestFullScreen" || paramParser.type == "exitFullScreen" -> {
                    // requestFullScreen passes true and exitFullScreen passes false; both are
                    // answered ok without asking the player.
                    service.setFullScreen(component, paramParser.type == "requestFullScreen")
                    callbackOk()
                }
                // The data goes into the properties under "data"; putOpt skips a null value, so
                // missing data leaves the object empty. A true result from dispatchAction answers
                // ok, and a false one answers invalid data. For example, VideoPlayerComponent's
                // onAction turns seek data 1.5 into 1500 ms and returns false when the seek data
                // is not a number.
                component.dispatchAction(paramParser.type, ComponentProperties(JSONObject().putOpt("data", paramParser.data)), null) -> callbackOk()
                else -> callbackData(AbsApiHandler.buildParamInvalid(apiName, "data"))
            }
        }
    }
}
