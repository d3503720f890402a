/*
 * Handles the chooseVideo call by turning the requested source types into a flag set, asking for
 * the camera and album permissions that set needs, and then opening the video picker on the UI
 * thread with a duration limit. The first picked path goes to handleResultSync on an IO worker.
 * That method copies the file into the context temp dir, reads its duration and a frame's size,
 * and reports the result. The maxDuration field is written on the UI thread before the picker
 * opens and is read later on the worker.
 */
package com.bytedance.bdp.cpapi.impl.handler.media.video

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import com.bytedance.bdp.appbase.auth.contextservice.AppPermissionSerialRequester
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionRequest
import com.bytedance.bdp.appbase.auth.contextservice.entity.AppPermissionResult
import com.bytedance.bdp.appbase.auth.contextservice.entity.AuthorizeError
import com.bytedance.bdp.appbase.auth.contextservice.entity.BdpPermission
import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil
import com.bytedance.bdp.appbase.context.service.operate.sync.ExtendDataFetchResult
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.appbase.service.protocol.media.VideoService
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsChooseVideoApiHandler
import java.io.File

class ChooseVideoApiHandler(sandboxAppApiRuntime: IApiRuntime, apiInfoEntity: ApiInfoEntity) :
    AbsChooseVideoApiHandler(sandboxAppApiRuntime, apiInfoEntity) {
    val TAG = "ChooseVideoApiHandler"
    /**
     * Limit in seconds for the picked video. It is set in onGranted and compared against the
     * measured duration in handleResultSync.
     */
    var maxDuration = 0
    override fun handleApi(paramParser: ParamParser, apiInvokeInfo: ApiInvokeInfo) {
        // Builds a bit set from sourceType: "camera" and "album" each add one flag, and other
        // entries are ignored. For example, ["album", "x"] yields only the gallery flag. An empty
        // or absent list yields 0, which falls to the default below.
        val sourceFlag = run {
            var value = 0
            val sourceType = paramParser.sourceType
            if (sourceType != null && sourceType.length() > 0) {
                var i = 0
                val len = sourceType.length()
                while (i < len) {
                    val item = sourceType[i]
                    if (item == "camera") {
                        value = value or VideoService.SOURCE_CAMERA
                    } else if (item == "album") {
                        value = value or VideoService.SOURCE_GALLERY
                    }
                    i++
                }
            }

            // 默认同时支持拍摄与相册
            if (value == 0) ImageService.SOURCE_CAMERA or ImageService.SOURCE_GALLERY else value
        }

        // Adds one permission per selected source, so a camera-only request never asks for album
        // access.
        val permissionList: MutableList<BdpPermission> = ArrayList(2)
        if (sourceFlag and ImageService.SOURCE_CAMERA > 0) {
            permissionList.add(BdpPermission.CAMERA)
        }
        if (sourceFlag and ImageService.SOURCE_GALLERY > 0) {
            permissionList.add(BdpPermission.ALBUM)
        }

        val requestExtra = AppPermissionRequest.RequestExtra.Builder()
            .setApiName(apiName)
            .setAutoSystemAuth(true)
            .build()
        val request = AppPermissionRequest(permissionList, requestExtra)
        // The picker is opened only from onGranted. onFail and onDenied each end the call with an
        // error callback instead.
        AppPermissionSerialRequester(context, request)
            .request(object : AppPermissionSerialRequester.SerialAuthCallback() {
                override fun onFail(result: ExtendDataFetchResult<AppPermissionResult, AuthorizeError>) {
                    callbackInternalError(result.errMsg ?: "internal auth error")
                }

                override fun onGranted(result: AppPermissionResult) {
                    BdpThreadUtil.runOnUIThread {
                        // A missing, zero or negative limit falls back to 60 seconds, so
                        // maxDuration 0 becomes 60.
                        maxDuration = paramParser.maxDuration?.toInt() ?: 60
                        if (maxDuration <= 0) {
                            maxDuration = 60
                        }
                        val videoService = context.getService(VideoService::class.java)
                        videoService.chooseVideo(sourceFlag, maxDuration, object : VideoService.ResultCallback<List<String>> {
                            override fun onSucceed(path: List<String>) {
                                // Only the first returned path is used. The copy and metadata
                                // reads run on an IO worker rather than the UI thread. An empty
                                // list is reported as an internal error through onFailed.
                                if (path.isNotEmpty()) {
                                    BdpThreadUtil.runOnWorkIO {
                                        handleResultSync(path[0])
                                    }
                                } else {
                                    onFailed(VideoService.CAUSE_INTERNAL_ERROR, "No valid result")
                                }
                            }

                            override fun onFailed(type: Int, msg: String) {
                                // Maps picker failure causes to API errors. An internal error
                                // keeps its message, a cancel becomes a cancel callback, and any
                                // other cause is reported as unknown.
                                when (type) {
                                    VideoService.CAUSE_INTERNAL_ERROR -> callbackInternalError(msg)
                                    VideoService.CAUSE_CANCEL -> callbackCancel()
                                    else -> callbackUnknownError("chooseVideo")
                                }
                            }
                        })
                    }
                }

                override fun onDenied(result: AppPermissionResult) {
                    // Only the first permission's result is checked. An app-level denial reports
                    // auth deny; otherwise the denial is treated as coming from the system.
                    if (!result.authResult[0].appAuthResult.isGranted) {
                        callbackAuthDeny()
                    } else {
                        callbackSystemAuthDeny()
                    }
                }
            })
    }

    fun handleResultSync(videoPath: String) {
        // A blank path, or a file that no longer exists, is reported as a cancel.
        if (TextUtils.isEmpty(videoPath) || !File(videoPath).exists()) {
            callbackCancel()
            return
        }
        val pathService = context.getService(PathService::class.java)
        // The copy is named by the current time in milliseconds plus the source extension, so
        // clip.mp4 becomes <millis>.mp4.
        val outFile =
            File(pathService.currentContextTempDir, System.currentTimeMillis().toString() + getFileType(videoPath))
        IOUtils.copyFile(File(videoPath), outFile, false)
        // The retriever is released on each path. If setDataSource or the duration read throws, it
        // is released in the catch and the exception is rethrown; otherwise it is released in the
        // finally after the frame grab.
        val retriever = MediaMetadataRetriever()
        val duration = try {
            retriever.setDataSource(videoPath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            retriever.release()
            throw e
        }
        val bitmap = try {
            retriever.frameAtTime
        } finally {
            retriever.release()
        }
        // The reported path is the scheme form of the copy, and size is the copy's length. Width
        // and height are set only when a frame was decoded.
        val builder = CallbackParamBuilder.create().tempFilePath(pathService.toSchemePath(outFile.canonicalPath))
            .size(outFile.length())
        if (bitmap != null) {
            builder.width(bitmap.width).height(bitmap.height)
        }

        try {
            // Duration metadata is in milliseconds and is truncated to whole seconds. For example,
            // "65432" gives 65, which exceeds a 60-second limit and ends with the exceed callback.
            // A non-numeric value is only logged, and the result is then sent without a duration.
            val durationSeconds = duration.toInt() / 1000
            if (durationSeconds > maxDuration) {
                callbackExceedMaxDuration()
                return
            }
            builder.duration(durationSeconds)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        callbackOk(builder.build())
    }

    /**
     * Returns the extension with its dot, taken from the last '.', so "/v/clip.mp4" gives ".mp4".
     * A string with no dot, or whose only dot is its first character, gives an empty string.
     */
    private fun getFileType(file: String): String {
        if (!TextUtils.isEmpty(file)) {
            val idx = file.lastIndexOf(".")
            if (idx > 0 && idx < file.length) {
                return file.substring(idx)
            }
        }
        return ""
    }
}
