/*
 * Decodes a base64 string into a bitmap, writes it to a file named by PathUtils.getImageName()
 * under HPath.dcimCamera(), and emits that path through the Rx emitter, showing SaveSuccessToast
 * on success.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import android.graphics.BitmapFactory
import android.util.Base64
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.utils.PathUtils
import com.welsato.parent.module.basebiz.store.HPath
import com.welsato.parent.module.commonui.toast.HToast
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

internal class Base64ImageSubscriber(private val base64: String) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        val name = PathUtils.getImageName()
        val filePath = HPath.dcimCamera() + File.separator + name
        // A false return ends the stream with an error instead of a path, and an exception thrown
        // while decoding or saving is turned into onError by Observable.create.
        if (HImageUtils.saveBitmap(bitmap, filePath, 60)) {
            HToast.show(SaveSuccessToast)
            emitter.onNext(filePath)
            emitter.onComplete()
        } else {
            emitter.onError(IllegalStateException("failed to save image"))
        }
    }
}
