/*
 * Writes the given bitmap to a JPEG file under the image directory when subscribed, then emits
 * that file's path once and completes.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import android.graphics.Bitmap

import com.welsato.common.image.HImageUtils
import com.welsato.parent.module.basebiz.store.HPath

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

class CorrectionBitmapSubscriber(private val bitmap: Bitmap) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        // The file name is fixed, so every subscription writes to the same path.
        val path = "${HPath.image}${File.separator}correct_result.jpg"
        HImageUtils.saveBitmap(bitmap, path)
        emitter.onNext(path)
        emitter.onComplete()
    }
}
