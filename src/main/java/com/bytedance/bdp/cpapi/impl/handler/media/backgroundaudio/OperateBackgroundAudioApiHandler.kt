/*
 * Maps an operation-type string from the parsed parameters to a BackgroundAudioService command and
 * forwards it, with the handler itself passed as the result callback. The service then calls
 * onSucceed or onFailed on this instance, and those methods turn the outcome into the handler's
 * replies.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.backgroundaudio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.BackgroundAudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateBgAudioApiHandler

class OperateBackgroundAudioApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateBgAudioApiHandler(sandboxAppApiRuntime, apiInfoEntity), BackgroundAudioService.ResultLessCallback {
    override fun handleApi(paramParser: AbsOperateBgAudioApiHandler.ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val service = getContext().getService(
            BackgroundAudioService::class.java
        )
        // Matching is exact and case-sensitive, so for example "Play" matches no branch; seek is
        // the only command that also passes a value, the parsed currentTime.
        when (paramParser.operationType) {
            "play" -> service.operateBackgroundAudio(
                BackgroundAudioService.COMMAND_PLAY,
                this
            )

            "pause" -> service.operateBackgroundAudio(
                BackgroundAudioService.COMMAND_PAUSE,
                this
            )

            "stop" -> service.operateBackgroundAudio(
                BackgroundAudioService.COMMAND_STOP,
                this
            )

            "seek" -> service.operateBackgroundAudio(
                BackgroundAudioService.COMMAND_SEEK,
                this,
                paramParser.currentTime
            )

            else -> {}
        }
    }

    override fun onSucceed() {
        callbackOk()
    }

    /**
     * Unknown-command and internal-error causes get their own replies; any other cause becomes an
     * unknown error tagged with the API name, and in that case extraMsg is dropped.
     */
    override fun onFailed(cause: Int, extraMsg: String) {
        if (cause == BackgroundAudioService.CAUSE_UNKNOWN_COMMAND) {
            callbackUnknownCommand()
        } else if (cause == BackgroundAudioService.CAUSE_INTERNAL_ERROR) {
            callbackInternalError(extraMsg)
        } else {
            callbackUnknownError("operateBackgroundAudio")
        }
    }
}
