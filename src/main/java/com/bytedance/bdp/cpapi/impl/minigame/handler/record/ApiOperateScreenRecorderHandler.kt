/*
 * Serves a mini game's screen-recorder API calls by forwarding each one to the RecordService held
 * by the handler's context. For each call, handleApi first builds one callback object per recorder
 * operation and then picks the operation from the API name and, for operateScreenRecorder, from
 * the parsed operation type. Service results come back through those objects and become the
 * handler's success, error or native-exception replies. Recording state changes found after start
 * are not replies to the call; they go out as new onGameRecordStateChange invocations on the
 * runtime.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.record

import com.bytedance.bdp.app.minigame.business.social.share.record.RecordService
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.GetElapseTimeCallback
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.PauseCallback
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.RecordStateCallback
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.ResumeCallback
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StartCallback
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.StopCallback
import com.bytedance.bdp.app.minigame.business.social.share.record.callback.TrimCallback
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.OnGameRecordStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsOperateScreenRecorderApiHandler

/**
 * Adds only handleApi; the reply helpers, apiName, context and currentApiRuntime are used from the
 * base handler.
 */
class ApiOperateScreenRecorderHandler (
        apiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity
) : AbsOperateScreenRecorderApiHandler(apiRuntime, apiInfoEntity) {

    /**
     * Every call builds all seven callback objects, even though the chosen branch passes at most
     * two of them to the service, so each object answers only the call that created it.
     */
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        val startCallback = object : StartCallback {
            override fun onSucceed() {
                callbackOk()
            }

            // Maps each failure type to its own error reply; INTERNAL_ERROR and any type not
            // listed both go to callbackInternalError, which gets a fixed text when extraMsg is
            // null.
            override fun onFailed(type: StartCallback.CallbackType, extraMsg: String?) {
                when (type) {
                    StartCallback.CallbackType.ILLEGAL_RECORDABLE_PARAM -> callbackIllegalRecordableParam()
                    StartCallback.CallbackType.NO_RECORD_PERMISSION -> callbackNoRecordPermission()
                    StartCallback.CallbackType.ILLEGAL_VIDEO_PATH -> callbackIllegalVideoPath()
                    StartCallback.CallbackType.HAS_START_RECORD -> callbackHasStartRecord()
                    StartCallback.CallbackType.NOT_READY_RECORD -> callbackNotReadyRecord()
                    StartCallback.CallbackType.INTERNAL_ERROR -> callbackInternalError(extraMsg ?: "extraMsg is null")
                    else -> callbackInternalError(extraMsg ?: "extraMsg is null")
                }
            }

            // A Throwable from the service goes to callbackNativeException and not to the failure
            // mapping.
            override fun onException(exception: Throwable) {
                callbackNativeException(exception)
            }
        }
        val stopCallback = object : StopCallback {
            // Returns the finished video's path and its duration as an Int to the caller.
            override fun onSucceed(videoPath: String, videoDuration: Int) {
                callbackOk(CallbackParamBuilder.create()
                        .videoPath(videoPath)
                        .videoDuration(videoDuration)
                        .build())
            }

            // Stop has fewer failure types than start; NOT_START_RECORD is only here, and unlisted
            // types fall back to an internal error.
            override fun onFailed(type: StopCallback.CallbackType, extraMsg: String?) {
                when (type) {
                    StopCallback.CallbackType.NO_RECORD_PERMISSION -> callbackNoRecordPermission()
                    StopCallback.CallbackType.NOT_START_RECORD -> callbackNotStartRecord()
                    StopCallback.CallbackType.INTERNAL_ERROR -> callbackInternalError(extraMsg ?: "extraMsg is null")
                    else -> callbackInternalError(extraMsg ?: "extraMsg is null")
                }
            }

            override fun onException(exception: Throwable) {
                callbackNativeException(exception)
            }
        }
        // Pause and resume objects only implement success, so any failure or exception from those
        // operations is not reported through them.
        val pauseCallback = object : PauseCallback {
            override fun onSucceed() {
                callbackOk()
            }
        }
        val resumeCallback = object : ResumeCallback {
            override fun onSucceed() {
                callbackOk()
            }
        }
        val trimCallback = object : TrimCallback {
            // The duration here is nullable, unlike in stop, and goes to the reply builder as it
            // is, null included.
            override fun onSucceed(videoPath: String, videoDuration: Int?) {
                callbackOk(CallbackParamBuilder.create()
                        .videoPath(videoPath)
                        .videoDuration(videoDuration)
                        .build())
            }

            // Trim failures cover the trim parameters, the range and the video path; an unlisted
            // type becomes an internal error using extraMsg or the fixed text.
            override fun onFailed(type: TrimCallback.CallbackType, extraMsg: String?) {
                when (type) {
                    TrimCallback.CallbackType.ILLEGAL_TRIM_PARAM -> callbackIllegalTrimParam()
                    TrimCallback.CallbackType.ILLEGAL_RANGE_PARAM -> callbackIllegalRangeParam()
                    TrimCallback.CallbackType.ILLEGAL_VIDEO_PATH_PARAM -> callbackIllegalVideoPathParam()
                    TrimCallback.CallbackType.INTERNAL_ERROR -> callbackInternalError(extraMsg ?: "extraMsg is null")
                    else -> callbackInternalError(extraMsg ?: "extraMsg is null")
                }
            }

            override fun onException(exception: Throwable) {
                callbackNativeException(exception)
            }
        }
        // Replies with the elapsed time as a Long; there is no failure branch, only the exception
        // path.
        val getElapseTimeCallback = object : GetElapseTimeCallback {
            override fun onSucceed(elapseTime: Long) {
                callbackOk(CallbackParamBuilder.create()
                        .elapseTime(elapseTime)
                        .build())
            }

            override fun onException(exception: Throwable) {
                callbackNativeException(exception)
            }

        }

        // Passed only with start, so it can fire many times after the start reply has gone out;
        // each event sends an onGameRecordStateChange invocation to apiInvokeInfo's runtime, built
        // for currentApiRuntime, with the state string and whatever extra field that event has.
        val recordStateCallback = object : RecordStateCallback {
            override fun onGameRecordStateStart(state: String) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                        currentApiRuntime, "onGameRecordStateChange",
                        OnGameRecordStateChangeApiInvokeParamBuilder.create()
                                .state(state)
                                .build()
                ).build())
            }

            // A stop event carries the video path, which may be null and is handed to the builder
            // as null.
            override fun onGameRecordStateStop(state: String, videoPath: String?) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                        currentApiRuntime, "onGameRecordStateChange",
                        OnGameRecordStateChangeApiInvokeParamBuilder.create()
                                .state(state)
                                .videoPath(videoPath)
                                .build()
                ).build())
            }

            // An error event passes its message as the reason field, not as a video path.
            override fun onGameRecordStateError(state: String, message: String) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                        currentApiRuntime, "onGameRecordStateChange",
                        OnGameRecordStateChangeApiInvokeParamBuilder.create()
                                .state(state)
                                .reason(message)
                                .build()
                ).build())
            }

            // An interrupted event has the same shape as stop: state plus an optional video path.
            override fun onGameRecordStateInterrupted(state: String, videoPath: String?) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                        currentApiRuntime, "onGameRecordStateChange",
                        OnGameRecordStateChangeApiInvokeParamBuilder.create()
                                .state(state)
                                .videoPath(videoPath)
                                .build()
                ).build())
            }

            // Pause and resume events, like start, send only the state.
            override fun onGameRecordStatePause(state: String) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                        currentApiRuntime, "onGameRecordStateChange",
                        OnGameRecordStateChangeApiInvokeParamBuilder.create()
                                .state(state)
                                .build()
                ).build())
            }

            override fun onGameRecordStateResume(state: String) {
                apiInvokeInfo.apiRuntime.handleApiInvoke(ApiInvokeInfo.Builder.create(
                        currentApiRuntime, "onGameRecordStateChange",
                        OnGameRecordStateChangeApiInvokeParamBuilder.create()
                                .state(state)
                                .build()
                ).build())
            }
        }
        // startGameRecord and stopGameRecord act like operateScreenRecorder with start and stop,
        // using the same callback objects.
        when (apiName) {
            "operateScreenRecorder" -> {
                // Start and trim pass the whole call parameter set to the service as JSON, so the
                // service reads its own options; for example operationType "trim" sends every
                // field, not just the range. An operation type that is not listed gets
                // callbackIllegalOperationTypeParam, and RecordService is fetched from the context
                // again in each branch.
                when (paramParser.operationType) {
                    "start" -> context.getService(RecordService::class.java).start(apiInvokeInfo.jsonParams.toJson(), startCallback, recordStateCallback)
                    "resume" -> context.getService(RecordService::class.java).resume(resumeCallback)
                    "stop" -> context.getService(RecordService::class.java).stop(stopCallback)
                    "pause" -> context.getService(RecordService::class.java).pause(pauseCallback)
                    "getElapseTime" -> context.getService(RecordService::class.java).getElapseTime(getElapseTimeCallback)
                    "trim" -> context.getService(RecordService::class.java).trim(apiInvokeInfo.jsonParams.toJson(), trimCallback)
                    else -> callbackIllegalOperationTypeParam()
                }
            }
            "startGameRecord" -> context.getService(RecordService::class.java).start(apiInvokeInfo.jsonParams.toJson(), startCallback, recordStateCallback)
            "stopGameRecord" -> context.getService(RecordService::class.java).stop(stopCallback)
        }
    }
}
