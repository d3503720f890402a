/*
 * Forwards a set-background-audio-state request to BackgroundAudioService and relays the
 * asynchronous result as an ok or internal-error reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetBgAudioStateApiHandler

class SetBackgroundAudioStateApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsSetBgAudioStateApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: AbsSetBgAudioStateApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // The service receives the invocation's whole jsonParams, converted with toString, rather
        // than values taken from paramParser.
        getContext().getService(BackgroundAudioService::class.java)
            .setBackgroundAudioState(
                apiInvokeInfo.jsonParams.toString(),
                object : BackgroundAudioService.ResultLessCallback {
                    override fun onSucceed() {
                        callbackOk()
                    }

                    // The failure cause is ignored here, so every failure becomes an internal
                    // error that carries the service's message.
                    override fun onFailed(cause: Int, extraMsg: String) {
                        callbackInternalError(extraMsg)
                    }
                })
    }
}
