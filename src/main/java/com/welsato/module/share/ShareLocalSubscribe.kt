/*
 * Writes a bitmap to an image file and emits the file's path, or an error, to each subscriber.
 */
package com.welsato.module.share

import android.app.Activity
import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.utils.PathUtils
import com.welsato.parent.module.basebiz.ui.bitmap.BitmapProcessor
import com.welsato.parent.module.store.HPath
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.File

class ShareLocalSubscribe(
    private val activity: Activity,
    private val bitmap: Bitmap
) : ObservableOnSubscribe<String> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun subscribe(emitter: ObservableEmitter<String>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(emitter),
                this,
                changeQuickRedirect,
                false,
                8384
            ).isSupported
        ) {
            return
        }

        // The file goes in the directory from HPath.system().dirPath() under a name from
        // PathUtils.getImageName(), joined with the platform separator.
        val path =
            HPath.system().dirPath() + File.separator + PathUtils.getImageName()
        val isSuccess =
            BitmapProcessor.saveBitmap(activity, bitmap, path)
        // On success the path is emitted once and the stream completes; on failure only onError is
        // sent, carrying "bitmap save error", which reaches ShareLocalObserver.onError. Because
        // this runs inside Observable.create, an exception thrown by saveBitmap also arrives as
        // onError.
        if (isSuccess) {
            emitter.onNext(path)
            emitter.onComplete()
        } else {
            emitter.onError(Exception("bitmap save error"))
        }
    }
}
