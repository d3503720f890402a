/*
 * Asks the audio service to mix audio tracks into a video file and reports the edit back to the
 * mini game as a series of "addAudioTrackStateChange" events. The synchronous return reflects only
 * the string the service hands back at once: a non-empty message becomes an internal error, and
 * anything else is ok. The listener given to the service later drives callbackProgress,
 * callbackSuccess or callbackFail. Each of those builds a new invocation carrying a state field
 * and dispatches it through the runtime of the original call.
 */
package com.bytedance.bdp.cpapi.impl.minigame.handler.audio

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.AudioService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.cpapi.apt.api.miniGame.builder.AddAudioTrackStateChangeApiInvokeParamBuilder
import com.bytedance.bdp.cpapi.apt.api.miniGame.handler.AbsAddAudioTrackApiHandler
import com.tt.miniapp.media.util.MediaDurationUtils
import org.json.JSONArray

class AddAudioTrackApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsAddAudioTrackApiHandler(sandboxAppApiRuntime, apiInfoEntity) {

    val TAG = "AddAudioTrackApiHandler"
    override fun handleApi(
        paramParser: AbsAddAudioTrackApiHandler.ParamParser,
        apiInvokeInfo: ApiInvokeInfo
    ): ApiCallbackData {
        val service = getContext().getService(AudioService::class.java)
        val videoPath: String = paramParser.videoPath
        val audioParams: JSONArray = paramParser.audioParams
        // A non-empty returned string is treated as an error message, while null or an empty
        // string counts as acceptance; the listener below supplies the events.
        val checkParamResult: String? = service.addAudioTrack(
            videoPath,
            audioParams,
            object : AudioService.MediaEditListener {
                override fun onFail(msg: String) {
                    callbackFail(msg, apiInvokeInfo)
                }

                override fun onSuccess(videoPath: String, duration: Long) {
                    callbackSuccess(videoPath, apiInvokeInfo)
                }

                override fun onProgress(progress: Int) {
                    callbackProgress(progress, apiInvokeInfo)

                }
            }
        );
        return if (checkParamResult != null && checkParamResult.isNotEmpty()) {
            buildInternalError(checkParamResult)
        } else buildOkResult()
    }

    /**
     * Sends a "fail" state event whose errMsg puts "addAudioTrackStateChange:fail " in front of
     * the service's message, so a message "timeout" becomes "addAudioTrackStateChange:fail
     * timeout".
     */
    fun callbackFail(errMsg: String, invokeInfo: ApiInvokeInfo) {
        invokeInfo.apiRuntime.handleApiInvoke(
            ApiInvokeInfo.Builder.create(
                currentApiRuntime,
                "addAudioTrackStateChange",
                AddAudioTrackStateChangeApiInvokeParamBuilder.create()
                    .state("fail")
                    .errMsg("addAudioTrackStateChange:fail $errMsg")
                    .build()
            )
                .build()
        )
    }

    /**
     * Reports the finished video to the game as a scheme path, while the duration is read from the
     * raw file path before that conversion.
     */
    fun callbackSuccess(videoPath: String, invokeInfo: ApiInvokeInfo) {
        invokeInfo.apiRuntime.handleApiInvoke(
            ApiInvokeInfo.Builder.create(
                currentApiRuntime,
                "addAudioTrackStateChange",
                AddAudioTrackStateChangeApiInvokeParamBuilder.create()
                    .state("success")
                    .errMsg("addAudioTrackStateChange:ok")
                    .videoPath(
                        getContext().getService(PathService::class.java)
                            .toSchemePath(videoPath)
                    )
                    .videoDuration(MediaDurationUtils.getDuration(videoPath))
                    .build()
            )
                .build()
        )
    }

    /**
     * Each progress value from the service becomes its own "progressUpdate" event carrying the ok
     * errMsg, so the game can receive many of these before the final success or fail event.
     */
    fun callbackProgress(progress: Int, invokeInfo: ApiInvokeInfo) {
        invokeInfo.apiRuntime.handleApiInvoke(
            ApiInvokeInfo.Builder.create(
                currentApiRuntime,
                "addAudioTrackStateChange",
                AddAudioTrackStateChangeApiInvokeParamBuilder.create()
                    .state("progressUpdate")
                    .errMsg("addAudioTrackStateChange:ok")
                    .progress(progress)
                    .build()
            )
                .build()
        )
    }
}
