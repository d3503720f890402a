/*
 * Passes the requested stream type to the mini game's volume service and turns the service's
 * asynchronous verdict into the API reply. Success gives a plain ok, a reason code selects a
 * failure reply, and a throwable goes to the native-exception reply.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.audio

import com.bytedance.bdp.app.minigame.basic.volume.VolumeControlService
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsSetVolumeControlStreamApiHandler

class SetVolumeControlStreamApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSetVolumeControlStreamApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val volumeControlService = getContext().getService(VolumeControlService::class.java)
        val streamType = paramParser.streamType
        volumeControlService.setVolumeControlStream(streamType, object : VolumeControlService.ResultLessCallback {
            override fun onSucceed() {
                callbackOk()
            }

            override fun onFailed(reason: Int, extraMsg: String) {
                // A transform-failed code gets its own reply, and an internal error carries the
                // service's extra message. Every other code becomes an unknown error tagged
                // "setVolumeControlStream", so a new reason code added to the service lands there
                // until it gets its own branch.
                when(reason) {
                    VolumeControlService.CAUSE_TRANSFORM_FAILED -> callbackTransformFailed()
                    VolumeControlService.CAUSE_INTERNAL_ERROR -> callbackInternalError(extraMsg)
                    else -> callbackUnknownError("setVolumeControlStream")
                }
            }

            override fun onNativeException(throwable: Throwable) {
                callbackNativeException(throwable)
            }

        })

    }
}
