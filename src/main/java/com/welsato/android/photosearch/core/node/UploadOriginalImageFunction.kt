/*
 * Turns a saved file path into an upload stream for flatMap, like UploadImageFunction but without
 * recording an upload start in the tracker. The companion exposes one shared instance.
 */
package com.welsato.android.photosearch.core.node

import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadResult
import io.reactivex.Observable
import io.reactivex.functions.Function

class UploadOriginalImageFunction private constructor() : Function<String, Observable<UploadResult>> {
    override fun apply(savePath: String): Observable<UploadResult> {
        return uploadImage(savePath)
    }

    fun uploadImage(savePath: String): Observable<UploadResult> {
        return HUpload.toolUploadClient()
            .uploadImageWithRxJava(savePath)
    }

    companion object {
        val instance = UploadOriginalImageFunction()
    }
}
