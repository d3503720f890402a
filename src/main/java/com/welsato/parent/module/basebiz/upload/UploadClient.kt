/*
 * Runs image and video uploads through the ttuploader SDK as RxJava chains that first get an
 * authorization token and then drive one uploader. Each public upload method checks its input in a
 * seed Observable, flatMaps into getAuthObservable, which returns a cached token from UploadPrefs
 * or fetches and stores a new one, and then flatMaps into an uploader Observable. That Observable
 * configures the SDK uploader and turns its numeric onNotify codes into Rx events and
 * UploadListener calls. On a terminal code the uploader is detached and closed, and queued SDK
 * events are drained into app logging.
 */
package com.welsato.parent.module.basebiz.upload

import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.base.log.TimingTracker
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.store.sp.UploadPrefs
import com.welsato.parent.module.basebiz.upload.config.UploadConfig
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.TeaAgent
import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTImageUploader
import com.ss.ttuploader.TTImageUploaderListener
import com.ss.ttuploader.TTUploadResolver
import com.ss.ttuploader.TTVideoInfo
import com.ss.ttuploader.TTVideoUploader
import com.ss.ttuploader.TTVideoUploaderListener
import com.ss.ttuploader.UploadEventManager
import io.reactivex.Observable
import java.io.File
import org.json.JSONException

/**
 * config supplies the host, access key, preference keys, the isBoeEnv flag and the auth request;
 * the class is open, so getImageUploaderObservable can be overridden.
 */
open class UploadClient(val config: UploadConfig) {
    @JvmField
    val TAG = "Upload"
    /**
     * Marked volatile because image SDK callbacks read it and may run on a different thread from
     * the one that sets it; video callbacks ignore it.
     */
    @Volatile
    @JvmField
    var isImageCallbackOnMainThread: Boolean = true

    /**
     * Wraps the path in a one-element array; unlike the video path, the file's existence is not
     * checked here.
     */
    fun uploadImageWithRxJava(
        imagePath: String,
        uploadListener: UploadListener<TTImageInfo>? = null
    ): Observable<UploadResult> = uploadImagesWithRxJava(arrayOf(imagePath), uploadListener)
    
    fun uploadImagesWithRxJava(
        imagePaths: Array<String>,
        uploadListener: UploadListener<TTImageInfo>? = null
    ): Observable<UploadResult> {
        // The seed emits one ignored value to start the chain, so validation runs on subscribe,
        // and an empty array errors before any token request is made.
        return Observable.create<String> {
            if (imagePaths.isNullOrEmpty()) {
                it.onError(Throwable("invalid image path"))
                return@create
            }
            it.onNext("")
            it.onComplete()
        }
            .flatMap {
                getAuthObservable()
            }
            .flatMap {
                getImageUploaderObservable(it, imagePaths, uploadListener)
            }
    }

    fun uploadVideoWithRxJava(
        videoPath: String,
        uploadListener: UploadListener<TTVideoInfo>? = null
    ): Observable<TTVideoInfo> {
        return Observable.create<String> {
            // Video also requires the file to exist at subscription time; either failure ends the
            // chain with an error and no token request.
            if (videoPath.isNullOrEmpty() || !File(videoPath).exists()) {
                it.onError(Throwable("invalid video path"))
                return@create
            }
            it.onNext("")
            it.onComplete()
        }
            .flatMap {
                getAuthObservable()
            }
            .flatMap {
                getVideoUploaderObservable(it, videoPath, uploadListener)
            }
    }

    /**
     * Creates a new TTVideoUploader for each subscriber, emits exactly one TTVideoInfo on code 0,
     * errors on code 2, and forwards code 1 progress only to the listener.
     */
    private fun getVideoUploaderObservable(
        token: String,
        videoPath: String,
        listener: UploadListener<TTVideoInfo>?
    ): Observable<TTVideoInfo> {
        return Observable.create {
            val uploader = TTVideoUploader()
            uploader.setServerParameter(getServerParams())
            uploader.videoUploadDomain = config.host
            uploader.setFileRetryCount(1)
            uploader.sliceReTryCount = 1
            uploader.setUserKey(config.accessKey)
            uploader.setAuthorization(token)
            uploader.pathName = videoPath
            uploader.openBoe = config.isBoeEnv
            uploader.setSliceTimeout(20)
            uploader.setMaxFailTime(20)

            uploader.setListener(object : TTVideoUploaderListener {
                override fun onNotify(what: Int, parameter: Long, info: TTVideoInfo) {
                    HLogger.tag(TAG)
                        .d("UploadClient getVideoUploaderObservable onNotify what: %d, parameter: %s", what, parameter)
                    when (what) {
                        2 -> {
                            HLogger.tag(TAG).d { "UploadClient getVideoUploaderObservable onNotify 上传失败" }
                            it.onError(Throwable("上传失败"))
                            // The callback is detached before close so this emitter gets no
                            // further notifications once it has terminated.
                            uploader.listener = null
                            uploader.close()
                            listener?.apply {
                                // The Rx error has already been delivered synchronously, so the
                                // posted onFail runs after downstream subscribers have seen it.
                                HExecutors.main().post {
                                    this.onFail()
                                }
                            }
                            uploadVideoLog()
                        }
                        1 -> {
                            HLogger.tag(TAG).d { "UploadClient getVideoUploaderObservable onNotify parameter:$parameter" }
                            // Disposal is only noticed on the next progress notification; at that
                            // point the uploader is closed and no listener call is made.
                            if (it.isDisposed) {
                                HLogger.tag(TAG).d { "UploadClient getVideoUploaderObservable onNotify isDisposed" }
                                uploader.listener = null
                                uploader.close()
                            } else {
                                listener?.apply {
                                    //如果是在子线程需要抛回到主线程
                                    HExecutors.main().post {
                                        onProgress(parameter)
                                    }
                                }
                            }

                        }
                        0 -> {
                            HLogger.tag(TAG).d { "UploadClient getVideoUploaderObservable onNotify mTosKey:${info.mTosKey} vid:${info.mVideoId} mCoverUrl:${info.mCoverUrl}上传完成" }
                            // onNext and onComplete are sent before close, so downstream receives
                            // the info even though the uploader is torn down immediately after.
                            it.onNext(info)
                            it.onComplete()
                            uploader.listener = null
                            uploader.close()
                            listener?.apply {
                                HExecutors.main().post {
                                    onSuccess(info)
                                }
                            }
                            uploadVideoLog()
                        }
                    }
                }

                override fun onLog(what: Int, code: Int, info: String) {
                }

                override fun getStringFromExtern(key: Int): String {
                    return ""
                }

                override fun onUploadVideoStage(stage: Int, timestamp: Long) {
                }

                override fun videoUploadCheckNetState(errorCode: Int, tryCount: Int): Int {
                    return 0
                }

            })
            // onUploadStart is called directly on the subscribing thread before start, while the
            // other video listener calls are posted to the main thread.
            listener?.onUploadStart()
            uploader.start()
        }
    }

    /**
     * Unlike video, this Observable can emit several UploadResult values, one for each code 3
     * notification. It completes on code 0 and errors on code 2 or 4.
     */
    open fun getImageUploaderObservable(
        token: String,
        imagePaths: Array<String>,
        uploadListener: UploadListener<TTImageInfo>?
    ): Observable<UploadResult> {
        HLogger.tag(TAG).d {
            "UploadClient getTTUploadObservable"
        }
        return Observable.create {
            val uploader = TTImageUploader()
            uploader.setServerParameter(getServerParams())
            uploader.setAuthorization(token)
            uploader.userKey = config.accessKey
            uploader.imageUploadDomain = config.host
            uploader.setFileRetryCount(1)
            uploader.setSocketNum(1)
            uploader.setSliceTimeout(20)
            uploader.setMaxFailTime(20)
            TTUploadResolver.setDNSType(1, 0, 2, 2, 60)
            // The array length is passed together with the array, so every path in imagePaths is
            // handed to a single uploader.
            uploader.setFilePath(imagePaths.size, imagePaths)
            uploader.setOpenBoe(config.isBoeEnv)
            uploader.setListener(object : TTImageUploaderListener {
                override fun onNotify(what: Int, parameter: Long, info: TTImageInfo?) {
                    HLogger.tag(TAG).d("what $what  parameter $parameter info $info")
                    if (what != 1) {
                        HLogger.tag(TAG).i {
                            "UploadClient getImageUploaderObservable what:$what, parameter:$parameter"
                        }
                    } else {
                        HLogger.tag(TAG).d {
                            "TTUploaderClient uploadImages what:$what, parameter:$parameter"
                        }
                    }
                    when (what) {
                        // Codes 2 and 4 are handled the same way: one error, teardown, onFail and
                        // log flush.
                        2, 4 -> {
                            HLogger.tag(TAG).d("UploadClient getImageUploaderObservable 上传失败")
                            it.onError(Throwable("上传失败"))
                            uploader.listener = null
                            uploader.close()
                            uploadListener?.apply {
                                val runnable = Runnable { this.onFail() }
                                // The flag is read each time a callback arrives, not at
                                // subscription, so changing it during an upload affects the later
                                // callbacks.
                                if (isImageCallbackOnMainThread) {
                                    HExecutors.main().post(runnable)
                                } else {
                                    this.onFail()
                                }
                            }
                            uploadImageLog()
                        }
                        // Completion does not call the listener, because per-file success has
                        // already been reported through code 3.
                        0 -> {
                            HLogger.tag(TAG).d("UploadClient getImageUploaderObservable 上传完成")
                            it.onComplete()
                            uploader.listener = null
                            uploader.close()
                            uploadImageLog()
                        }
                        1 -> {
                            // stop comes before close, and the early return skips listener
                            // progress, so a disposed subscriber gets no further Rx or listener
                            // events from this branch.
                            if (it.isDisposed) {
                                HLogger.tag(TAG).d { "UploadClient getImageUploaderObservable isDisposed" }
                                uploader.stop()
                                uploader.close()
                                return
                            }
                            HLogger.tag(TAG).d("UploadClient getImageUploaderObservable 图片上传中: %s", parameter)
                            uploadListener?.apply {
                                val runnable = Runnable { this.onProgress(parameter) }
                                if (isImageCallbackOnMainThread) {
                                    HExecutors.main().post(runnable)
                                } else {
                                    this.onProgress(parameter)
                                }
                            }
                        }
                        3 -> {
                            // a single file has finished uploading
                            HLogger.tag(TAG).d(
                                "UploadClient getImageUploaderObservable mImageToskey:${info!!.mImageToskey} mImageUri:${info.mImageUri}" +
                                        " 单文件上传完成"
                            )
                            TimingTracker.recordBookReadStep("image-uploaded")
                            // UploadResult also carries the uploader, the same instance that this
                            // listener closes when code 0, 2 or 4 arrives.
                            it.onNext(UploadResult(info, uploader))
                            uploadListener?.apply {
                                val runnable = Runnable { this.onSuccess(info) }
                                if (isImageCallbackOnMainThread) {
                                    HExecutors.main().post(runnable)
                                } else {
                                    this.onSuccess(info)
                                }
                            }
                        }
                    }
                }
            })
            uploadListener?.onUploadStart()
            uploader.start()
        }
    }

    /**
     * Builds a query-style string from AppLog's user and device ids plus appId; both uploader
     * types pass it unchanged to setServerParameter.
     */
    fun getServerParams(): String {
        val deviceId = AppLog.getServerDeviceId()
        val userId = AppLog.getUserId()
        val appId = "YOUR_APP_ID"
        return "uid=$userId&did=$deviceId&appid=$appId"
    }

    /**
     * Token and timestamp are looked up under keys taken from config, so clients with different
     * configs keep separate caches. When called inside the upload chains, this check runs at the
     * moment the seed emits.
     */
    fun getAuthObservable(): Observable<String> {
        HLogger.tag(TAG).d("getAuthObservable ${Thread.currentThread()}")
        val authKey = config.tosTokenKey
        val timeKey = config.timeKey
        val cacheKey = UploadPrefs.getTosToken(authKey)
        val cacheTime = UploadPrefs.getTime(timeKey)
        HLogger.tag(TAG).d {
            "UploadClient getAuthObservable tokenSpKey:$authKey timeSpKey:$timeKey"
        }
        // a cached token is reused for up to six days
        return if (cacheKey.isNotEmpty() && (System.currentTimeMillis() - cacheTime < 518400000L)) {
            HLogger.tag(TAG).d {
                "UploadClient getAuthObservable getToken by cache"
            }
            return Observable.just(cacheKey)
        } else {
            getAuthObservableFromServer()
        }
    }

    /**
     * If requestUploadAuth errors, the flatMap never runs, so nothing is cached and the error
     * reaches the upload chain.
     */
    private fun getAuthObservableFromServer(): Observable<String> {
        HLogger.tag(TAG).d("getAuthObservableFromServer ${Thread.currentThread()}")
        return config.requestUploadAuth()
            .flatMap {
                HLogger.tag(TAG).d("getAuthObservableFromServer flatMap ${Thread.currentThread()}")
                // logId is used only in the debug log below.
                val logId = it.baseResp.logId
                val auth: String = it.auth
                val authKey = config.tosTokenKey
                // Token and time are stored before the token is emitted, so any call within the
                // next six days takes the cache branch.
                UploadPrefs.putTosToken(authKey, auth)
                val currentTimeMillis = System.currentTimeMillis()
                val timeKey = config.timeKey
                UploadPrefs.putTime(timeKey, currentTimeMillis)
                HLogger.tag(TAG).d {
                    "UploadClient getAuthObservableFromServer logId:$logId authKey:$authKey " +
                            "lastUpdateTime:$currentTimeMillis timeKey:$timeKey"
                }
                Observable.just(auth)
            }
    }

    /**
     * popAllEvents drains the SDK's queued video events, and each element is recorded as its own
     * "video_upload" misc log.
     */
    private fun uploadVideoLog() {
        val event = UploadEventManager.instance.popAllEvents()
        HLogger.tag(TAG).d {
            "UploadClient uploadVideoLog event:$event"
        }
        val appContext = NCAppContext.getAppContext()
        for (i in 0 until event.length()) {
            try {
                AppLog.recordMiscLog(appContext, "video_upload", event.getJSONObject(i))
            } catch (e: JSONException) {
                HLogger.tag(TAG).e(e) { "UploadClient uploadVideoLog " }
            }
        }
    }

    /**
     * Same draining loop as uploadVideoLog, but it takes the image event queue and records through
     * TeaAgent under "image_upload"; unlike the video version it is public.
     */
    fun uploadImageLog() {
        val event = UploadEventManager.instance.popAllImageEvents()
        val appContext = NCAppContext.getAppContext()
        HLogger.tag(TAG).d {
            "UploadClient uploadImageLog event:$event"
        }
        for (i in 0 until event.length()) {
            try {
                TeaAgent.recordMiscLog(appContext, "image_upload", event.getJSONObject(i))
            } catch (e: JSONException) {
                HLogger.tag(TAG).e(e) { "UploadClient uploadImageLog " }
            }
        }
    }

    /**
     * Returns this so the call can be chained after construction; because the flag is read per
     * callback, it also affects uploads that are already running.
     */
    fun imageCallbackOnMainThread(isOnMainThread: Boolean): UploadClient {
        this.isImageCallbackOnMainThread = isOnMainThread
        return this
    }
}
