/*
 * Saves a Bitmap as a full-quality JPEG and puts images onto an opaque white background.
 * saveBitmap writes to the given path and then hands that path to PathUtils.updateGallery. It
 * reports most failures as false rather than throwing. copyOnWhite returns a new mutable ARGB_8888
 * bitmap and leaves the input unchanged.
 */
package com.welsato.parent.module.basebiz.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.welsato.common.ui.utils.PathUtils
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {
    @Throws(IOException::class)
    fun saveBitmap(context: Context, bitmap: Bitmap, imagePath: String): Boolean {
        // 检查图片是否已经被回收，如果已经回收则返回 false
        if (bitmap.isRecycled) {
            // The check happens before any file is opened, so a recycled bitmap leaves no empty
            // file behind.
            return false
        }
        var outputStream: FileOutputStream? = null
        // Any exception from opening, compressing, flushing or the gallery call becomes false. The
        // close in finally can still throw IOException past this catch, which is why @Throws
        // declares it.
        return try {
            // 创建输出流，将图片写入文件中
            outputStream = FileOutputStream(imagePath)
            // 将图片压缩为 JPEG 格式，采用质量为 100 的压缩率
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()

            // This runs only after the data has been flushed, so the path it receives already
            // holds the finished image.
            PathUtils.updateGallery(context, imagePath)
            true
        } catch (e: Exception) {
            false
        } finally {
            outputStream?.close()
        }
    }

    /**
     * The copy only supplies a mutable canvas of the right size; its pixels are first painted
     * opaque white and then the original is drawn over them at the origin. Transparent areas
     * therefore end up white, which matters because JPEG output has no alpha.
     */
    fun copyOnWhite(bitmap: Bitmap): Bitmap {
        val resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(resultBitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return resultBitmap
    }
}
