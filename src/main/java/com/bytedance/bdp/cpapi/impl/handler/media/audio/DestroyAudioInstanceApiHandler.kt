/*
 * Serves the destroyAudioInstance API by asking the audio service to destroy the instance named by
 * the caller's audioId, then reporting success or a mapped error.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.audio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsDestroyAudioInstanceApiHandler

class DestroyAudioInstanceApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsDestroyAudioInstanceApiHandler(sandboxAppApiRuntime, apiInfoEntity) {


    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        this.context.getService(AudioService::class.java).destroyAudioInstance(paramParser.audioId, object : AudioService.ResultLessCallback {
            override fun onSucceed() {
                this@DestroyAudioInstanceApiHandler.callbackOk()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                // Only cause 3 gets its own answer. Any other cause is reported as an internal
                // error with the service's extra message, so the caller cannot tell those causes
                // apart.
                when (cause) {
                    // 3: the audio instance does not exist
                    3 -> this@DestroyAudioInstanceApiHandler.callbackAudioNotExist()
                    else -> this@DestroyAudioInstanceApiHandler.callbackInternalError(extraMsg)
                }
            }
        })
    }
}
