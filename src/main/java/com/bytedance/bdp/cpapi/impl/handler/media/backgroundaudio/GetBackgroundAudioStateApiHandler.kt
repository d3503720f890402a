/*
 * Reads the current background audio state synchronously from BackgroundAudioService and copies it
 * field by field into the reply; unlike the other handlers here, no callback object is passed to
 * the service.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpBackgroundAudioState
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetBgAudioStateApiHandler

class GetBackgroundAudioStateApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetBgAudioStateApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        val state: BdpBackgroundAudioState? =
            getContext().getService(BackgroundAudioService::class.java).backgroundAudioState
        // A null state from the service is the only failure path and gives an internal error with
        // a fixed message; otherwise paused, currentTime, duration, buffered and volume are copied
        // unchanged.
        if (state != null) {
            callbackOk(
                AbsGetBgAudioStateApiHandler.CallbackParamBuilder.create().paused(state.paused)
                    .currentTime(state.currentTime).duration(state.duration)
                    .buffered(state.buffered).volume(state.volume).build()
            )
        } else {
            callbackInternalError("Failed to get background audio state.")
        }
    }
}
