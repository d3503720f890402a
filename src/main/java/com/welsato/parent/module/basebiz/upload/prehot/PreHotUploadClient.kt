/*
 * Uploads one image through a TTImageUploader in preheat mode, reading the file through a
 * PrehotMediaDataReader. initUploader configures the uploader once, then authorizes and starts it
 * after an authorization value arrives on an io thread. Each subscription to
 * getImageUploaderObservable points the shared reader at the new file and installs a listener.
 * That listener turns the uploader's notify codes into Rx events and UploadListener callbacks, and
 * then the upload is allowed to continue. The uploader, its single listener slot and the reader's
 * file are shared, so overlapping subscriptions overwrite each other's file and listener.
 */
package com.welsato.parent.module.basebiz.upload.prehot

import com.welsato.common.base.log.HLogger
import com.welsato.common.base.log.TimingTracker
import com.welsato.common.thread.HExecutors
import com.welsato.parent.module.basebiz.upload.UploadClient
import com.welsato.parent.module.basebiz.upload.UploadListener
import com.welsato.parent.module.basebiz.upload.UploadResult
import com.welsato.parent.module.basebiz.upload.config.UploadConfig
import com.ss.ttuploader.TTImageInfo
import com.ss.ttuploader.TTImageUploader
import com.ss.ttuploader.TTImageUploaderListener
import com.ss.ttuploader.TTUploadResolver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

class PreHotUploadClient(config: UploadConfig) : UploadClient(config) {
    /**
     * Shared by every upload and closed on success, failure or disposal; in this class only the
     * authorization callback calls start().
     */
    var uploader: TTImageUploader = TTImageUploader()
    /**
     * Registered with the uploader in initUploader; each subscription replaces its file.
     */
    var mediaReader: PrehotMediaDataReader = PrehotMediaDataReader()

    /**
     * 上传完成时打印日志
     */
    private fun logUploadFinish(
    ) {
        // Reached from notify codes 0, 2 and 4 only; the disposal path closes the uploader without
        // logging.
        uploadImageLog()
    }
    /**
     * Run before any upload: start() is called later, from the authorization callback on an io
     * thread, not before this method returns.
     */
    fun initUploader() {
        uploader.apply {
            setServerParameter(getServerParams())
            userKey = config.getAccessKey()
            setImageUploadDomain(config.getHost())
            setFileRetryCount(1)
            socketNum = 1
            setSliceTimeout(20)
            setMaxFailTime(20)
            TTUploadResolver.setDNSType(1, 0, 2, 2, 60)
            openBoe =  config.isBoeEnv()
            //设置预热开启
            setPreheatUploader(true)
            // The reader is set here once; later uploads only swap its file.
            setMediaDataReader(mediaReader, 1)
            getAuthObservable().subscribeOn(Schedulers.io()).subscribe(object : Consumer<Any?> {
                @Throws(Exception::class)
                override fun accept(o: Any?) {
                    // The emitted value is cast to a nullable String and passed to
                    // setAuthorization before start().
                    authorize(o as String?)
                }

                private fun authorize(s: String?) {
                    uploader.setAuthorization(s)
                    uploader.start()
                }
            })
        }
    }


    override fun getImageUploaderObservable(token: String, imagePaths: Array<String>, listener: UploadListener<TTImageInfo>?): Observable<UploadResult> {

        HLogger.tag("Upload").d { "PreHotUploadClient getTTUploadObservable token:***" }

       // Cold: nothing is set or uploaded until something subscribes, and each subscription
       // re-runs this block.
       val observable =  Observable.create<UploadResult> { emitter ->
           //动态设置文件
           mediaReader.file = File(imagePaths.firstOrNull()?:"")
           // The uploader holds one listener, so this replaces any listener from an earlier
           // subscription.
           uploader.setListener(object : TTImageUploaderListener {
                override fun onNotify(what: Int, parameter: Long, imageInfo: TTImageInfo?) {
                    if (what != 1) {
                        HLogger.tag("Upload")
                            .i { "UploadClient getImageUploaderObservable what:$what, parameter:$parameter" }
                    } else {
                        HLogger.tag("Upload")
                            .d { "TTUploaderClient uploadImages what:$what, parameter:$parameter" }
                    }
                    when (what) {
                        // Codes 2 and 4 both mean failure: the error reaches the emitter first,
                        // then the listener is cleared, the uploader is closed and onFail is
                        // posted to the main thread.
                        2, 4 -> {
                            HLogger.tag("Upload")
                                .d("UploadClient getImageUploaderObservable 上传失败")
                            emitter.onError(Throwable("上传失败"))
                            uploader.setListener(null)
                            //上传失败关闭上传
                            uploader.close()

                            listener?.apply {
                                HExecutors.main().post {
                                    onFail()
                                }
                            }
                            logUploadFinish()
                        }
                        0 -> {
                            HLogger.tag("Upload")
                                .d("UploadClient getImageUploaderObservable 上传完成")
                            // Completion clears the listener and closes the uploader, as failure
                            // does, but posts no callback to the UploadListener.
                            emitter.onComplete()
                            uploader.setListener(null)
                            //upload_success，关闭上传
                            uploader.close()
                            logUploadFinish()
                        }
                        3 -> {
                            HLogger.tag("Upload")
                                .d("UploadClient getImageUploaderObservable mImageToskey:${imageInfo!!.mImageToskey} mImageUri:${imageInfo.mImageUri} 单文件上传完成")
                            TimingTracker.recordBookReadStep("image-uploaded")
                            // Each finished file becomes one onNext that carries the whole
                            // imagePaths array, and onSuccess is posted to the main thread.
                            emitter.onNext(
                                com.welsato.parent.module.basebiz.upload.UploadResult(
                                    imageInfo,
                                    imagePaths
                                )
                            )
                            listener?.apply {
                                HExecutors.main().post {
                                    onSuccess(imageInfo)
                                }
                            }
                        }
                        1 -> {
                            // Disposal is noticed only on a progress notification: a disposed
                            // emitter stops and closes the uploader and skips the progress
                            // callback.
                            if (emitter.isDisposed) {
                                HLogger.tag("Upload")
                                    .d { "UploadClient getImageUploaderObservable isDisposed" }
                                //已经不监听，停止上传
                                uploader.stop()
                                //关闭上传
                                uploader.close()
                                return
                            }
                            HLogger.tag("Upload")
                                .d("UploadClient getImageUploaderObservable 图片上传中: %s", parameter)
                            listener?.apply {
                                HExecutors.main().post { onProgress(parameter) }
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
            //开始上传
           listener?.onUploadStart()
            // Called only after the file and listener are in place, so notifications reach this
            // emitter.
            uploader.allowContinueUpload()
        }
        return observable
    }

    companion object

}
