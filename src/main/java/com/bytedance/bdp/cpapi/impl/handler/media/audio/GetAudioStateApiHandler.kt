/*
 * Serves the getAudioState API synchronously: it reads the state of one audio instance from the
 * audio service, converts its source path with the path service, and returns the state fields as
 * the API result. Every failure, whether a service error, a missing state or a thrown exception,
 * becomes a returned error value rather than a callback.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.audio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpAudioState
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetAudioStateApiHandler
import com.tt.miniapphost.AppBrandLogger

class GetAudioStateApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsGetAudioStateApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    /**
     * Log tag used by the debug lines below.
     */
    val TAG: String = "GetAudioStateApiHandler"

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val result = this.context.getService(AudioService::class.java).getAudioState(paramParser.audioId)
        // A failed lookup is mapped by errCode, and any code other than 3 yields the same generic
        // internal error.
        if (!result.success) {
            when (result.errCode) {
                // 3: the audio instance does not exist
                3 -> return buildAudioNotExist()
                else -> return buildInternalError("Failed to get audio state info.")
            }
        } else {
            try {
                // The stored result is cast to BdpAudioState. A null state falls through the elvis
                // operator to an internal error. A result of another type throws
                // ClassCastException, which the catch below turns into that same error.
                return (result.result as BdpAudioState?)?.let {
                    AppBrandLogger.d(TAG, "audioState.currentTime ", it.currentTime)

                    val oldUrl = it.src
                    val pathService = context.getService(PathService::class.java)
                    // A null src is passed to toSchemePath as an empty string.
                    val schemaUrl = pathService.toSchemePath(oldUrl ?: "")
                    AppBrandLogger.d(TAG, "schemaUrl ", schemaUrl, " ", oldUrl)

                    this.buildOkResult(CallbackParamBuilder.create()
                            .src(schemaUrl)
                            .startTime(it.startTime)
                            .paused(it.paused)
                            .currentTime(it.currentTime)
                            .duration(it.duration)
                            .obeyMuteSwitch(it.obeyMuteSwitch)
                            .buffered(it.buffered)
                            .loop(it.loop)
                            .autoplay(it.autoPlay)
                            .volume(it.volume.toDouble())
                            .build())
                } ?: buildInternalError("Failed to get audio state info.")
            } catch (e: Exception) {
                return buildInternalError("Failed to get audio state info.")
            }
        }
    }
}
