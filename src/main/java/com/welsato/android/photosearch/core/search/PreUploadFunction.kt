/*
 * Maps the placeholder path emitted by PhotoSearchClient.preProcess to an image upload when
 * pre-upload is enabled in the config, or else re-emits the path unchanged, so the chain completes
 * either way.
 */
package com.welsato.android.photosearch.core.search

import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.parent.module.basebiz.upload.HUpload

import io.reactivex.Observable
import io.reactivex.functions.Function

class PreUploadFunction<T : Any, R> : Function<T, Observable<out Any>> {
    companion object {
        val instance = PreUploadFunction<Any, Any>()
    }

    /**
     * Casts its input to String, so any non-String item throws ClassCastException.
     */
    override fun apply(t: T): Observable<out Any> {
        return uploadSavePath(t as String)
    }

    fun uploadSavePath(savePath: String): Observable<out Any> {
        return if (PhotoSearchConfigHolder.getConfig().preUploadEnabled) {
            PhotoSearchLogger.info("PhotoSearch_PhotoSearchClient", "PhotoSearchClient preProcess preUpload start")
            HUpload.toolUploadClient().uploadImageWithRxJava(savePath)
        } else {
            Observable.just(savePath)
        }
    }
}
