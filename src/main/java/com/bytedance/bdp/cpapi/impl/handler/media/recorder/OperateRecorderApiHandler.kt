/*
 * Handles operateRecorder by mapping the operationType string to a RecorderService command,
 * sending it to the service, and answering success right after. Only start builds an
 * AudioRecorderConfig and registers a callback. That callback turns each state change and recorded
 * frame into an onRecorderStateChange call on the runtime the original call came from. Pause,
 * resume and stop pass a null config and register nothing.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.recorder

import android.util.Base64
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.RecorderService
import com.bytedance.bdp.appbase.service.protocol.media.entity.AudioRecorderConfig
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnRecorderStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateRecorderApiHandler

/**
 * Starts, pauses, resumes or stops the app's recorder. The recorder's state changes and frames
 * reach the script as onRecorderStateChange events (the file's path on stop, the reason on error,
 * each frame as base64).
 */
class OperateRecorderApiHandler(apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsOperateRecorderApiHandler(apiRuntime, apiInfoEntity) {

    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Any value other than the four exact names, including a case variant such as Start, ends
        // the call with an unknown-command answer and never reaches the service.
        val command = when (paramParser.operationType) {
            "start" -> RecorderService.COMMAND_START
            "pause" -> RecorderService.COMMAND_PAUSE
            "resume" -> RecorderService.COMMAND_RESUME
            "stop" -> RecorderService.COMMAND_STOP
            else -> {
                callbackUnknownCommand()
                return
            }
        }
        val recorderService = context.getService(RecorderService::class.java)
        var config: AudioRecorderConfig? = null
        // Each start registers a new callback object bound to this call's apiInvokeInfo.
        if (command == RecorderService.COMMAND_START) {
            config = AudioRecorderConfig(paramParser.duration, paramParser.sampleRate, paramParser.numberOfChannels,
                paramParser.encodeBitRate, paramParser.format, paramParser.frameSize)
            recorderService.registerRecorderCallback(object : RecorderService.Callback {
                override fun onRecorderStateChange(state: String, extra: String) {
                    val builder = OnRecorderStateChangeApiInvokeParamBuilder.create().state(state)
                    // Only stop and error carry extra: it becomes tempFilePath for stop and errMsg
                    // for error, and other states send the state alone.
                    when (state) {
                        "stop" -> builder.tempFilePath(extra)
                        "error" -> builder.errMsg(extra)
                    }
                    dispatch(apiInvokeInfo, builder)
                }

                override fun onFrameRecorded(frame: ByteArray?, isLast: Boolean) {
                    dispatch(apiInvokeInfo, OnRecorderStateChangeApiInvokeParamBuilder.create()
                        .state("frameRecorded")
                        .frameBuffer(if (frame == null) "" else Base64.encodeToString(frame, Base64.NO_WRAP))
                        .isLastFrame(isLast))
                }
            })
        }
        recorderService.operateRecorder(command, config)
        // callbackOk follows operateRecorder immediately, so success means the command was handed
        // to the service, not that it took effect; outcomes arrive as events.
        callbackOk()
    }

    /**
     * Each event is delivered by invoking onRecorderStateChange as an API call on the runtime of
     * the original call, with currentApiRuntime as the invoking runtime.
     */
    private fun dispatch(apiInvokeInfo: ApiInvokeInfo, builder: OnRecorderStateChangeApiInvokeParamBuilder) {
        apiInvokeInfo.apiRuntime.handleApiInvoke(
            ApiInvokeInfo.Builder.create(currentApiRuntime, "onRecorderStateChange", builder.build()).build())
    }
}
