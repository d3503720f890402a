/*
 * Saves the payload's bitmap to a fixed cache file, downscaled if the config asks for it. It then
 * uploads that file and writes the returned image URI into the payload before passing the payload
 * down the chain. The work runs on an RxJava io thread in three stages: the create block saves the
 * file and checks the network, UploadImageFunction turns the path into an upload stream, and the
 * Observer handles the result, error or completion. The Disposable kept from onSubscribe is shared
 * with onDestroy, which cancels the pipeline. The chain proceeds only from onComplete; any failure
 * ends the search through the event listener instead.
 */
package com.welsato.android.photosearch.core.node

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
import com.welsato.parent.module.basebiz.upload.UploadResult
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class ImageUploadNode : BaseNode() {
    /**
     * Set in onSubscribe and disposed in onDestroy. onError also reads it to tell a cancellation
     * apart from a real failure.
     */
    private var uploadDisposable: Disposable? = null

    override fun handleNode(chain: ChainCallback, payload: SearchPayload) {
        startUpload(chain, payload)
    }

    override fun onDestroy() {
        super.onDestroy()
        PhotoSearchLogger.info(TAG, "ImageUploadNode onDestroy")
        uploadDisposable?.dispose()
    }

    private fun startUpload(chain: ChainCallback, payload: SearchPayload) {
        PhotoSearchLogger.info(TAG, "ImageUploadNode start")
        // The chain passed in must be a SearchChain. Any other ChainCallback throws
        // ClassCastException here, before any work starts.
        val searchChain = chain as SearchChain
        val searchConfig = PhotoSearchConfigHolder.getConfig()
        // Settings are read once, on the calling thread, so the save and the tracker calls use the
        // same values. Quality falls back to 80 when there is no upload config.
        val uploadQuality = searchConfig.uploadConfig?.getImageQuality() ?: 80
        val compressEnabled = searchConfig.cacheEnabled
        val compressMaxPixels = searchConfig.maxPixels
        searchChain.eventListener.notifyPayloadCleared()

        // Observable.create routes any exception thrown in this block to onError, such as a failed
        // save or a null cache directory.
        Observable.create(ObservableOnSubscribe<String> {
            val imagePath = getImagePath()
            payload.savePath = imagePath
            val bitmap = if (compressEnabled) BitmapUtils.downscaleBitmap(payload.bitmap, compressMaxPixels) else payload.bitmap
            PhotoSearchTracker.startImageSave()
            BitmapUtils.saveBitmap(bitmap, imagePath, uploadQuality)
            PhotoSearchTracker.finishImageSave(bitmap.width, bitmap.height, imagePath, compressEnabled, compressMaxPixels)
            payload.imageSize = getFileSizeMb(imagePath)
            // The network is checked only after the file is saved, so savePath and imageSize are
            // already set when the search fails with NetworkException.
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
                it.onError(NetworkException())
            } else {
                it.onNext(imagePath)
                it.onComplete()
            }
        })
            .flatMap(UploadImageFunction.instance)
            .timeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<UploadResult> {
                // No observeOn is applied, so these callbacks run off the main thread. The
                // UPLOAD_TIMEOUT of 20 seconds counts from subscription, so the save and the
                // upload share that budget before the first result.
                override fun onSubscribe(d: Disposable) {
                    uploadDisposable = d
                }

                override fun onNext(uploadResult: UploadResult) {
                    handleResult(uploadResult)
                }

                override fun onError(e: Throwable) {
                    PhotoSearchLogger.error(TAG, "ImageUploadNode upload error, " + e.message, e)
                    PhotoSearchLogger.info(TAG, "ImageUploadNode handleNode " + TimeTracker2.elapsedMillis("ImageUploadNode") + "ms")
                    // Disposed by onDestroy: the search is gone, nothing to report
                    if (uploadDisposable?.isDisposed == true) {
                        return
                    }
                    // Timeouts and other failures go to different tracker counters, but both end
                    // the search with the same two notifications.
                    if (e is TimeoutException) {
                        PhotoSearchTracker.timeoutUpload()
                    } else {
                        PhotoSearchTracker.failUpload()
                    }
                    searchChain.eventListener.notifyPayloadFailed(e)
                    searchChain.eventListener.notifySearchFailed(e)
                }

                override fun onComplete() {
                    PhotoSearchLogger.info(TAG, "ImageUploadNode complete")
                    PhotoSearchTracker.finishUpload(uploadQuality, PhotoSearchConfigHolder.getConfig().originalUploadEnabled)
                    // Runs after onNext, so handleResult has already filled imageUri when the
                    // payload moves on.
                    chain.proceed(payload)
                }

                fun handleResult(uploadResult: UploadResult) {
                    PhotoSearchLogger.debug(TAG, "ImageUploadNode upload complete, uri is " + uploadResult.info.mImageUri)
                    val uri = uploadResult.info.mImageUri
                    searchChain.eventListener.notifyPayload(payload)

                    // Both algorithm inputs get the same URI as origin_img_url.
                    // OriginalImageUploadNode writes client_img_url into these same objects.
                    payload.imageUri = uri

                    payload.algBlurredData.input.origin_img_url = uri
                    payload.algDirectionData.input.origin_img_url = uri

                    PhotoSearchTracker.setImageSize(payload.imageSize.toString())
                    PhotoSearchTracker.setImageUri(payload.imageUri)
                }
            })
    }

    /**
     * Divides bytes by 1,048,576 (1024 × 1024). For example, a 524,288-byte file gives 0.5, and a
     * missing file has length 0, so it gives 0.0.
     */
    private fun getFileSizeMb(imagePath: String): Float {
        val f = File(imagePath)
        val numSize = f.length()
        return (numSize / 1048576f)
    }

    /**
     * The file name is fixed, so each search overwrites the previous file. Without an upload
     * config the path is the cache directory's parent plus photosearch_image.jpeg. A null
     * directory throws at the !! call.
     */
    private fun getImagePath(): String {
        val diskDir = PathUtils2.getDiskCacheDir(AppContextHolder.getAppContext(), true)?.parentFile
        val uploadType = PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageFormat() ?: "jpeg"
        return diskDir!!.absolutePath + File.separator + "photosearch_image." + uploadType
    }

    companion object {
        private const val TAG = "module-photosearch"
        /**
         * Seconds, passed to timeout together with TimeUnit.SECONDS.
         */
        private const val UPLOAD_TIMEOUT = 20L
    }
}
