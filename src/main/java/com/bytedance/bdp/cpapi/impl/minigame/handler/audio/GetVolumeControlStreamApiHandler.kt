/*
 * Fetches the volume-control stream type from the mini game's volume service and returns it to the
 * caller as streamType. The reply is asynchronous. The service's callback chooses among an ok
 * result carrying the integer, a failure reply picked by reason code, and a native-exception
 * reply.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.audio

import com.bytedance.bdp.app.minigame.basic.volume.VolumeControlService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsGetVolumeControlStreamApiHandler

class GetVolumeControlStreamApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetVolumeControlStreamApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val volumeControlService = getContext().getService(VolumeControlService::class.java)
        volumeControlService.getVolumeControlStream(object : VolumeControlService.ResultCallback<Int> {
            override fun onSucceed(result: Int) {
                callbackOk(CallbackParamBuilder.create().streamType(result).build())
            }

            override fun onFailed(reason: Int, extraErrMsg: String) {
                // Only the null-stream-type and internal-error codes have their own replies, and
                // only the internal error forwards the service's extra message. Any other code
                // falls through to an unknown-error reply naming this API.
                when(reason) {
                    VolumeControlService.CAUSE_NULL_STREAM_TYPE -> callbackNullStreamType()
                    VolumeControlService.CAUSE_INTERNAL_ERROR -> callbackInternalError(extraErrMsg)
                    else -> callbackUnknownError("getVolumeControlStream")
                }
            }

            override fun onNativeException(throwable: Throwable) {
                callbackNativeException(throwable)
            }

        })
    }
}
