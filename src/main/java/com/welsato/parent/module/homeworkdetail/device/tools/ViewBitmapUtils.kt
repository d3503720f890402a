package com.welsato.parent.module.homeworkdetail.device.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewBitmapUtils {

    /** A mutable copy, so the caller may recycle it without touching the source. */
    fun copyBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

    /** Draws a laid-out view at its own size (see ViewLayouter) into a new bitmap. */
    fun captureView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
