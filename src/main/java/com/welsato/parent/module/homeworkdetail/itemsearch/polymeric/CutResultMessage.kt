/*
 * Builds the debug log text for one finished crop, with the output path, the cut size and the
 * measured cut and save times, for ItemImageCutter.cutImg to pass to the logger.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import android.graphics.Bitmap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class CutResultMessage(
        private val logKey: String,
        private val saveImagePath: String,
        private val cutBitmap: Bitmap,
        private val cutDuration: Long,
        private val saveBitmapDuration: Long
) : () -> String {
    override fun invoke(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 21043)
        if (proxy.isSupported) {
            return proxy.result as String
        }
        // Both durations are millisecond differences of elapsedRealtime that the caller computes.
        // The thread shown is the one running invoke, and it matches the cutting thread only if
        // the logger calls invoke right away.
        return "cutImg logKey:$logKey, ${Thread.currentThread()}, $saveImagePath, width:${cutBitmap.width}, height:${cutBitmap.height}, cut duration:${cutDuration}, save duration:${saveBitmapDuration}"
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
