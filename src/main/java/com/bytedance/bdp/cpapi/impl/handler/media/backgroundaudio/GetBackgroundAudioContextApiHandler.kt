/*
 * Answers the get-background-audio-context call by asking BackgroundAudioService to obtain its
 * manager, then turns the asynchronous outcome into the handler's ok or internal-error reply.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsGetBackgroundAudioContextApiHandler

class GetBackgroundAudioContextApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsGetBackgroundAudioContextApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        getContext().getService(BackgroundAudioService::class.java)
            .obtainManager(object : BackgroundAudioService.ResultCallback<Int> {
                // The Int result is not read, so a success replies with no payload.
                override fun onSucceed(result: Int) {
                    callbackOk()
                }

                // Every failure cause is reported as an internal error that carries the service's
                // message, and the cause code itself is not checked.
                override fun onFailed(cause: Int, extraMsg: String) {
                    callbackInternalError(extraMsg)
                }
            })
    }
}
