/*
 * Starts a background save and upload of the payload's bitmap under a separate file name, then
 * lets the chain proceed at once without waiting for the result. If the upload succeeds, the
 * returned URI is written as client_img_url into both algorithm inputs of the same payload object.
 * A failure is only logged. The upload is skipped entirely when there is no network, and onDestroy
 * disposes the stored subscription.
 */
package com.welsato.android.photosearch.core.node

import com.bytedance.common.utility.NetworkUtils
import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.TimeTracker2
import com.welsato.android.photosearch.core.chain.ChainCallback
import com.welsato.android.photosearch.core.config.AppContextHolder
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.media.BitmapUtils
import com.welsato.android.photosearch.core.media.PathUtils2
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.parent.module.basebiz.upload.UploadResult
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class OriginalImageUploadNode : BaseNode() {
    private var uploadDisposable: Disposable? = null

    override fun handleNode(chain: ChainCallback, payload: SearchPayload) {
        // The logged time covers only the network check and the subscription, because the upload
        // itself runs asynchronously.
        TimeTracker2.start("OriginalImageUploadNode")
        uploadOriginal(payload)
        PhotoSearchLogger.info(TAG, "OriginalImageUploadNode handleNode " + TimeTracker2.elapsedMillis("OriginalImageUploadNode") + "ms")
        // Called right after the upload starts, so later nodes may see the payload before
        // client_img_url is set.
        chain.proceed(payload)
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadDisposable?.dispose()
    }

    private fun uploadOriginal(payload: SearchPayload) {
        // Without a network the method returns before subscribing, so uploadDisposable keeps its
        // previous value.
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getAppContext())) {
            return
        }
        Observable.create(ObservableOnSubscribe<String> {
            val imagePath = getOriginalImagePath()
            // Config is read inside the block, on the io thread. Quality uses the same fallback of
            // 80 as ImageUploadNode.
            val uploadQuality = PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageQuality() ?: 80
            val compressEnabled = PhotoSearchConfigHolder.getConfig().cacheEnabled
            val compressMaxPixels = PhotoSearchConfigHolder.getConfig().maxPixels
            val bitmap = if (compressEnabled) BitmapUtils.downscaleBitmap(payload.bitmap, compressMaxPixels) else payload.bitmap
            BitmapUtils.saveBitmap(bitmap, imagePath, uploadQuality)
            it.onNext(imagePath)
            it.onComplete()
        })
            .flatMap(UploadOriginalImageFunction.instance)
            .timeout(UPLOAD_TIMEOUT, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<UploadResult> {
                override fun onSubscribe(d: Disposable) {
                    uploadDisposable = d
                }

                override fun onNext(uploadResult: UploadResult) {
                    handleResult(uploadResult)
                }

                // Errors, including a TimeoutException after UPLOAD_TIMEOUT seconds, are only
                // logged and never reach the chain.
                override fun onError(e: Throwable) {
                    PhotoSearchLogger.error(TAG, "OriginalImageUploadNode upload error, " + e.message, e)
                }

                // Nothing to do on completion, because the result is applied in onNext.
                override fun onComplete() {}

                fun handleResult(uploadResult: UploadResult) {
                    PhotoSearchLogger.debug(TAG, "OriginalImageUploadNode upload complete, uri is " + uploadResult.info.mImageUri)
                    val uri = uploadResult.info.mImageUri

                    payload.algBlurredData.input.client_img_url = uri
                    payload.algDirectionData.input.client_img_url = uri
                }
            })
    }

    private fun getOriginalImagePath(): String {
        val diskDir = PathUtils2.getDiskCacheDir(AppContextHolder.getAppContext(), true)?.parentFile
        val uploadType = PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageFormat() ?: "jpeg"
        // The name differs from photosearch_image, so both files can sit side by side in the same
        // directory.
        return diskDir!!.absolutePath + File.separator + "photosearch_original." + uploadType
    }

    companion object {
        private const val TAG = "module-photosearch"
        private const val UPLOAD_TIMEOUT = 20L
    }
}
