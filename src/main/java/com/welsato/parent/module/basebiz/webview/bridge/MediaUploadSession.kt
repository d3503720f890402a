/*
 * Uploads one picked image or video for a web page and reports its progress to that page as
 * JavaScript bridge events. startUpload chooses the image or video path from imageResult.isVideo
 * and hands the source to the shared feedback upload client along with a listener. It then
 * subscribes on the IO scheduler with the logging handlers from this package. The listener turns
 * each upload stage into an uploading, success or failed status and passes it through
 * sendEventStatic to sendEvent, which wraps it with uploadId into a single event for the web view.
 * On success the listener sets uploaded and calls the optional UploadCallback.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadListener
import com.welsato.parent.module.basebiz.upload.UploadResult
import com.welsato.parent.module.basebiz.webview.HWebView
import com.welsato.parent.module.imageselector.model.ImageResult
import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTVideoInfo

import io.reactivex.schedulers.Schedulers

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds a single upload: webView receives the events, uploadId tags every event so the page can
 * tell uploads apart, and imageResult supplies the source, the video flag and, for images, the
 * width and height sent back.
 */
class MediaUploadSession(private val webView: HWebView, val uploadId: String, val imageResult: ImageResult) {

    /**
     * Set to true only on a successful upload and never reset in this class; volatile so a write
     * made from a listener callback is seen by other threads.
     */
    @Volatile
    var uploaded: Boolean = false

    fun startUpload(activity: Activity, callback: UploadCallback?) {
        // When PatchProxy reports the call as supported through changeQuickRedirect, the method
        // returns at once and no upload starts; the other guarded methods follow the same pattern,
        // each with its own number.
        if (PatchProxy.proxy(arrayOf(activity, callback), this, changeQuickRedirect, false, 13048)
                .isSupported
        ) {
            return
        }
        // Images and videos use different client calls and listener types, but both yield the
        // observable that is subscribed at the end.
        val observable = if (!imageResult.isVideo) {
            // The image client is set with imageCallbackOnMainThread(false); the video client
            // below is used without that setting.
            val client = HUpload.feedbackUploadClient().imageCallbackOnMainThread(false)
            client.uploadImageWithRxJava(
                imageResult.imageUrl,
                object : UploadListener<TTImageInfo> {
                    // Unlike the video path, image start only logs and sends no event, so the page
                    // first hears of an image upload at its first progress report.
                    override fun onUploadStart() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13040)
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag(TAG)
                            .d("${Thread.currentThread()}, uploadResources onUploadStart id:$uploadId")
                    }

                    override fun onSuccess(image: TTImageInfo) {
                        onImageUploaded(image)
                    }

                    // Builds info from the uploaded image's URI plus the width and height taken
                    // from imageResult, then reports success at progress 100.
                    private fun onImageUploaded(image: TTImageInfo) {
                        if (PatchProxy.proxy(arrayOf(image), this, changeQuickRedirect, false, 13041)
                                .isSupported
                        ) {
                            return
                        }
                        // Marked before the success event and the callback, so the callback
                        // already sees uploaded as true.
                        uploaded = true
                        val result = JSONObject()
                        val data = UploadResult(image)
                        result.put(
                            "url",
                            data.info.mImageUri
                        )
                        result.put("width", imageResult.width)
                        result.put("height", imageResult.height)
                        HLogger.tag(TAG)
                            .d("uploadResources onSuccess id:$uploadId $result")
                        sendEventStatic(this@MediaUploadSession, "success", result, 100)
                        // The callback runs only on success; failures never reach it.
                        callback?.onComplete()
                    }

                    // Reports failed with no info and progress 0; uploaded stays false and the
                    // callback is not called.
                    override fun onFail() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13039)
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag(TAG)
                            .d("${Thread.currentThread()}, uploadResources onFail id:$uploadId")
                        sendEventStatic(this@MediaUploadSession, "failed", null, 0)
                        HLogger.tag(TAG).d("uploadResources onFail id:$uploadId")
                    }

                    override fun onProgress(percent: Long) {
                        if (PatchProxy.proxy(arrayOf(percent), this, changeQuickRedirect, false, 13038)
                                .isSupported
                        ) {
                            return
                        }
                        // Capped so that 100 is only ever sent with success: a raw 100 is reported
                        // as 99 until onSuccess fires.
                        val progress = percent.coerceAtMost(99)
                        HLogger.tag(TAG)
                            .d("${Thread.currentThread()}, uploadResources onProgress id:$uploadId")
                        sendEventStatic(this@MediaUploadSession, "uploading", null, progress)
                        HLogger.tag(TAG)
                            .d("uploadResources onProgress id:$uploadId progress:$percent")
                    }
                }
            )
        } else {
            val client = HUpload.feedbackUploadClient()
            client.uploadVideoWithRxJava(imageResult.imageUrl,
                object : UploadListener<TTVideoInfo> {
                    override fun onUploadStart() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13044)
                                .isSupported
                        ) {
                            return
                        }
                        HLogger.tag(TAG)
                            .d("uploadResources onUploadStart id:$uploadId")
                        // Video start sends an uploading event at progress 0 right away.
                        sendEventStatic(this@MediaUploadSession, "uploading", null, 0)
                    }

                    override fun onSuccess(video: TTVideoInfo) {
                        onVideoUploaded(video)
                    }

                    // Reports the video id and a URL formed by appending mTosKey to a fixed
                    // prefix; no width or height is sent for videos.
                    private fun onVideoUploaded(video: TTVideoInfo) {
                        if (PatchProxy.proxy(arrayOf(video), this, changeQuickRedirect, false, 13045)
                                .isSupported
                        ) {
                            return
                        }
                        uploaded = true
                        val result = JSONObject()
                        result.put("vid", video.mVideoId)
                        result.put("url", "http://p3.media-cdn.example/obj/" + video.mTosKey)
                        HLogger.tag(TAG)
                            .d("uploadResources onSuccess id:$uploadId $result")
                        sendEventStatic(this@MediaUploadSession, "success", result, 100)
                        callback?.onComplete()
                    }

                    override fun onFail() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 13043)
                                .isSupported
                        ) {
                            return
                        }
                        sendEventStatic(this@MediaUploadSession, "failed", null, 0)
                        HLogger.tag(TAG).d("uploadResources onFail id:$uploadId")
                    }

                    override fun onProgress(percent: Long) {
                        if (PatchProxy.proxy(arrayOf(percent), this, changeQuickRedirect, false, 13042)
                                .isSupported
                        ) {
                            return
                        }
                        val progress = percent.coerceAtMost(99)
                        sendEventStatic(this@MediaUploadSession, "uploading", null, progress)
                        HLogger.tag(TAG)
                            .d("uploadResources onProgress id:$uploadId progress:$percent")
                    }
                })
        }
        (activity as? LifecycleOwner)?.let { owner ->
            observable.bindObservableLifeCycle(owner)
        }
        // The lifecycle binding above applies only when the activity is a LifecycleOwner. Both
        // subscribing and observing use the IO scheduler, and the shared handlers only log, so all
        // page events come from the listener and not from this subscription.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(OnNextConsumer, OnErrorConsumer, OnCompleteAction)
    }

    /**
     * Wraps one status in a single-element array, e.g. status "uploading", progress 42 and
     * uploadId "a" give {"result":[{"uploadId":"a","progress":42,"status":"uploading"}]}, and
     * sends it to this session's webView.
     */
    private fun sendEvent(status: String, result: JSONObject?, progress: Long) {
        if (PatchProxy.proxy(arrayOf(status, result, progress), this, changeQuickRedirect, false, 13046)
                .isSupported
        ) {
            return
        }
        HLogger.tag(TAG)
            .d("${Thread.currentThread()} sendEvent uploadId:$uploadId, status:$status, progress:$progress")
        val responseArr = JSONArray()
        val jsonObject = JSONObject()
        jsonObject.put("uploadId", uploadId)
        jsonObject.put("progress", progress)
        jsonObject.put("status", status)
        // Only success passes a result; uploading and failed events leave the info key out.
        if (result != null) {
            jsonObject.put("info", result)
        }
        responseArr.put(jsonObject)
        val response = JSONObject()
        response.put("result", responseArr)
        JsbridgeEventHelper.sendEvent(
            ON_UPLOAD_STATUS_CHANGE,
            response,
            webView
        )
    }

    /**
     * Called from the success path of either listener.
     */
    interface UploadCallback {
        fun onComplete()
    }

    companion object {

        private const val TAG = "UploadMediaData"
        private const val ON_UPLOAD_STATUS_CHANGE = "media.onUploadStatusChange"

        /**
         * Shared by every guarded method in this class; each passes it to PatchProxy.proxy along
         * with its own number.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry the listeners use to reach the private sendEvent; after its own guard it
         * forwards all arguments unchanged.
         */
        @JvmStatic
        fun sendEventStatic(session: MediaUploadSession, status: String, result: JSONObject?, progress: Long) {
            if (PatchProxy.proxy(arrayOf(session, status, result, progress), null, changeQuickRedirect, true, 13047)
                    .isSupported
            ) {
                return
            }
            session.sendEvent(status, result, progress)
        }
    }
}
