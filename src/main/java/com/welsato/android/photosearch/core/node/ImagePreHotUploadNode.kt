/*
 * Saves the payload bitmap to a cache file, uploads it with the pre-warmed upload client, and
 * forwards the payload once the upload completes. A single RxJava pipeline, subscribed on the io
 * scheduler, saves the image, optionally downscaled, then checks connectivity and flat-maps to the
 * upload. A 20-second timeout covers the whole pipeline. Results fill payload.imageUri and the
 * algorithm inputs, completion calls chain.proceed, and errors go to the listener instead of
 * proceeding. startPreHotUpload can initialise the client beforehand, and onDestroy disposes the
 * stored subscription.
 */
package com.welsato.android.photosearch.core.node

import android.graphics.Bitmap
import com.bytedance.common.utility.NetworkUtils
import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.TimeTracker2
import com.welsato.android.photosearch.core.chain.ChainCallback
import com.welsato.android.photosearch.core.chain.SearchChain
import com.welsato.android.photosearch.core.config.AppContextHolder
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.exception.NetworkException
import com.welsato.android.photosearch.core.media.BitmapUtils
import com.welsato.android.photosearch.core.media.PathUtils2
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadResult
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ImagePreHotUploadNode : BaseNode() {

    /**
     * Holds the current upload subscription, set in onSubscribe. onDestroy disposes it, and
     * onError checks it so that errors after disposal are not reported.
     */
    @JvmField
    var disposable: Disposable? = null

    @JvmField
    var preHotUploadClient = HUpload.toolPreHotUploadClient()

    /**
     * Written from the io thread when an upload starts; nothing in this class sets it back to
     * true.
     */
    @Volatile
    var preHotUploadEnabled: Boolean = true

    fun startPreHotUpload() {
        PhotoSearchLogger.info("module-photosearch", "ImagePreHotUploadNode preHotUpload")

        // 预热上传客户端
        preHotUploadClient.initUploader()
    }

    override fun handleNode(chain: ChainCallback, payload: SearchPayload) {
        startUpload(chain, payload)
    }

    override fun onDestroy() {
        super.onDestroy()
        PhotoSearchLogger.info("module-photosearch", "ImagePreHotUploadNode onDestroy")
        disposable?.dispose()
    }

    private fun startUpload(chain: ChainCallback, payload: SearchPayload) {
        PhotoSearchLogger.info("module-photosearch", "ImagePreHotUploadNode start")
        // Throws ClassCastException for a callback that is not a SearchChain.
        chain as SearchChain
        val uploadQuality = PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageQuality() ?: 80
        // compressEnabled comes from cacheEnabled and compressMaxPixels from maxPixels; both are
        // read once, before the background work starts.
        val compressEnabled = PhotoSearchConfigHolder.getConfig().cacheEnabled
        val compressMaxPixels = PhotoSearchConfigHolder.getConfig().maxPixels

        // 保存图片后上传，并订阅上传结果

        chain.eventListener.notifyPayloadCleared()


        Observable.create(ObservableOnSubscribe<String> {
            // Any exception thrown in this block is delivered by Observable.create to onError.
            // That includes the null assertion in getSavePath and a failing save.
            val imageSavePath = getSavePath()
            payload.savePath = imageSavePath
            // 开启压缩开关时先缩放图片
            val bitmap: Bitmap =
                if (compressEnabled) {
                    BitmapUtils.downscaleBitmap(payload.bitmap, compressMaxPixels)
                } else {
                    payload.bitmap
                }
            PhotoSearchTracker.startImageSave()

            BitmapUtils.saveBitmap(bitmap, imageSavePath, uploadQuality)

            PhotoSearchTracker.finishImageSave(
                bitmap.width,
                bitmap.height,
                imageSavePath,
                compressEnabled,
                compressMaxPixels
            )

            // Size is measured from the written file, so it reflects the quality setting and any
            // downscaling.
            payload.imageSize = getFileSizeMb(imageSavePath)

            val isNetConnected =
                NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())
            // Connectivity is checked only after saving, so savePath and imageSize are set even
            // when offline. Being offline ends in onError with NetworkException.
            if (!isNetConnected) {
                it.onError(NetworkException())
                return@ObservableOnSubscribe
            }
            it.onNext(imageSavePath)
            it.onComplete()
        })
            .flatMap(
                object : Function<String, Observable<UploadResult>> {
                    override fun apply(t: String): Observable<UploadResult> {
                        return uploadSavedImage(t)
                    }

                    fun uploadSavedImage(imageSavePath: String): Observable<UploadResult> {
                        PhotoSearchTracker.startUpload()
                        // 禁用预热上传
                        preHotUploadEnabled = false
                        // The emitted UploadResult goes to onNext, and the end of this observable
                        // leads to onComplete.
                        return preHotUploadClient.uploadImageWithRxJava(imageSavePath)
                    }
                }
            )
            .timeout(20, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<UploadResult> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: UploadResult) {
                    handleUploadResult(t)
                }

                fun handleUploadResult(result: UploadResult) {
                    PhotoSearchLogger.debug("module-photosearch", "ImagePreHotUploadNode upload complete, uri is ${result.info.mImageUri}")

                    val uri = result.info.mImageUri

                    chain.eventListener.notifyPayload(payload)

                    payload.imageUri = uri
                    payload.algBlurredData.input.origin_img_url = uri
                    payload.algDirectionData.input.origin_img_url = uri

                    // 扩展信息
                    PhotoSearchTracker.setImageSize(payload.imageSize.toString())
                    PhotoSearchTracker.setImageUri(payload.imageUri)
                }

                override fun onError(e: Throwable) {
                    PhotoSearchLogger.error("module-photosearch", "ImagePreHotUploadNode upload error, ${e.message}", e)
                    PhotoSearchLogger.info(
                        "module-photosearch",
                        "ImagePreHotUploadNode handleNode ${TimeTracker2.elapsedMillis("ImagePreHotUploadNode")}ms"
                    )

                    // After disposal, for example by onDestroy, errors are still logged but
                    // neither tracked nor reported to the listener.
                    disposable?.let {
                        if (it.isDisposed) {
                            return
                        }
                    }
                    // TimeoutException comes from the 20-second timeout on the pipeline; every
                    // other error counts as a failed upload.
                    if (e is TimeoutException) {
                        PhotoSearchTracker.timeoutUpload()
                    } else {
                        PhotoSearchTracker.failUpload()
                    }
                    chain.eventListener.notifyPayloadFailed(e)
                    chain.eventListener.notifySearchFailed(e)
                }

                override fun onComplete() {
                    PhotoSearchLogger.info("module-photosearch", "ImagePreHotUploadNode complete")

                    PhotoSearchTracker.finishUpload(
                        uploadQuality,
                        PhotoSearchConfigHolder.getConfig().originalUploadEnabled
                    )

                    // Only this callback moves the chain on, so an upload that fails or is
                    // disposed does not reach the next node.
                    chain.proceed(payload)
                }

            })
    }

    /**
     * 图片保存路径
     */
    private fun getSavePath(): String {
        // The !! throws NullPointerException if no cache dir or no parent is returned. The image
        // goes into the parent of that cache dir.
        val diskCacheDir =
            PathUtils2.getDiskCacheDir(AppContextHolder.getAppContext(), true)
                ?.parentFile!!
        // The extension is taken from uploadConfig.getImageFormat(), or "jpeg" when absent. The file name
        // is fixed, so each search overwrites the previous image.
        val imageSavePath =
            diskCacheDir.absolutePath + File.separator + "photosearch_image." +
                (PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageFormat() ?: "jpeg")
        return imageSavePath
    }

    /**
     * 图片文件大小（MB）
     */
    private fun getFileSizeMb(savePath: String): Float {
        // Bytes are divided by 1,048,576; for example, 2,097,152 bytes give 2.0. A missing file
        // reads as length 0, which gives 0.0.
        return File(savePath).length() / (1024 * 1024).toFloat()
    }
}
