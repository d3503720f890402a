/*
 * Serves the setAudioState API synchronously by handing the caller's parameters to the audio
 * service as JSON and blocking until its callback reports the outcome, which is then returned.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.audio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsSetAudioStateApiHandler
import java.util.concurrent.CountDownLatch

class SetAudioStateApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsSetAudioStateApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo): ApiCallbackData {
        val latch = CountDownLatch(1)
        // The result starts as an unknown error and is overwritten by whichever callback runs. The
        // latch's countDown/await pairing makes that write visible to this thread.
        var result: ApiCallbackData = buildUnknownError(apiName, IllegalStateException("No result callback called."))
        // The whole parameter object is serialized to one JSON string and passed unchanged.
        this.context.getService(AudioService::class.java).setAudioState(apiInvokeInfo.jsonParams.toString(), object : AudioService.ResultLessCallback {
            override fun onSucceed() {
                result = buildOkResult()
                latch.countDown()
            }

            override fun onFailed(cause: Int, extraMsg: String) {
                result = when (cause) {
                    // 3: the audio instance does not exist, 5: the source is not valid
                    3 -> buildAudioNotExist()
                    5 -> buildSrcNotValid(extraMsg)
                    else -> buildInternalError(extraMsg)
                }
                latch.countDown()
            }
        })
        // Blocks until the audio service reports a result
        latch.await()
        // This line is reached only after a callback has counted the latch down, because await has
        // no timeout. If the callback already ran on this thread, await returns at once.
        return result
    }
}
