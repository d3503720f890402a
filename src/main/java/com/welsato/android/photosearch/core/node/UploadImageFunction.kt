/*
 * Adapts a saved file path into an upload stream for use in flatMap. Each apply records the upload
 * start in PhotoSearchTracker, then returns the upload client's observable for that path. The
 * companion exposes one shared instance.
 */
package com.welsato.android.photosearch.core.node

import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class UploadImageFunction private constructor() : Function<String, Observable<UploadResult>> {
    override fun apply(savePath: String): Observable<UploadResult> {
        return uploadImage(savePath)
    }

    fun uploadImage(savePath: String): Observable<UploadResult> {
        PhotoSearchTracker.startUpload()
        return HUpload.toolUploadClient()
            .uploadImageWithRxJava(savePath)
    }

    companion object {
        val instance = UploadImageFunction()
    }
}
