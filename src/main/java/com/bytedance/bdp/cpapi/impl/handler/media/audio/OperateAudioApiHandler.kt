/*
 * Serves the operateAudio API by translating the caller's operation name into an audio service
 * command for one audio instance. The handler passes itself as the result callback, so onSucceed
 * and onFailed below answer the same call that handleApi started.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.audio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateAudioApiHandler

class OperateAudioApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) : AbsOperateAudioApiHandler(sandboxAppApiRuntime, apiInfoEntity), AudioService.ResultLessCallback {
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val audioService = this.context.getService(AudioService::class.java)
        // Only play, pause, stop and seek are accepted, matched case-sensitively. Seek also
        // forwards the caller's currentTime, and any other name answers unknown command without
        // calling the service.
        when (paramParser.operationType) {
            "play" ->
                audioService.operateAudio(paramParser.audioId, AudioService.COMMAND_PLAY, this)
            "pause" ->
                audioService.operateAudio(paramParser.audioId, AudioService.COMMAND_PAUSE, this)
            "stop" ->
                audioService.operateAudio(paramParser.audioId, AudioService.COMMAND_STOP, this)
            "seek" ->
                audioService.operateAudio(paramParser.audioId, AudioService.COMMAND_SEEK, this, paramParser.currentTime)
            else -> callbackUnknownCommand()
        }
    }

    override fun onSucceed() {
        this.callbackOk()
    }

    /**
     * Causes are checked in order: first the service's internal-error and unknown-command
     * constants, then the literal codes 4 and 3. Anything unmatched is reported as an unknown
     * error tagged operateAudio.
     */
    override fun onFailed(cause: Int, extraMsg: String) {
        if (cause == AudioService.CAUSE_INTERNAL_ERROR) {
            this@OperateAudioApiHandler.callbackInternalError(extraMsg)
        } else if (cause == AudioService.CAUSE_UNKNOWN_COMMAND) {
            this@OperateAudioApiHandler.callbackUnknownCommand()
        } else if (cause == 4) {
            // 4: the operation did not succeed
            this@OperateAudioApiHandler.callbackOperationNotSuccess()
        } else if (cause == 3) {
            // 3: the audio instance does not exist
            this@OperateAudioApiHandler.callbackAudioNotExist()
        } else {
            this@OperateAudioApiHandler.callbackUnknownError("operateAudio")
        }
    }

}
