/*
 * Serves the createAudioInstance API by asking the audio service for a new audio instance and
 * returning its numeric id, or an internal error when creation fails.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.audio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateAudioInstanceApiHandler

class CreateAudioInstanceApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsCreateAudioInstanceApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    override fun handleApi(apiInvokeInfo: ApiInvokeInfo) {
        this.context.getService(AudioService::class.java).createAudioInstance(object : AudioService.ResultCallback<Int> {
            override fun onSucceed(audioId: Int) {
                this@CreateAudioInstanceApiHandler.callbackOk(CallbackParamBuilder.create().audioId(audioId).build())
            }

            // The failure cause is not inspected, so every failure is reported as an internal
            // error carrying the service's extra message.
            override fun onFailed(cause: Int, extraMsg: String) {
                this@CreateAudioInstanceApiHandler.callbackInternalError(extraMsg)
            }
        })
    }
}
