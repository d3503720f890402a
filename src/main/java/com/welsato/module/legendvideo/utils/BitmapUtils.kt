/*
 * Writes a bitmap as JPEG at the given quality into a file, replacing any existing one, through a
 * content-resolver stream on the file URI, and returns that URI or null when the stream throws an
 * IOException.
 */
package com.welsato.module.legendvideo.utils

import android.graphics.Bitmap
import android.net.Uri

import com.bytedance.common.utility.Logger
import com.welsato.module.legendvideo.LegendVideoManager

import java.io.File
import java.io.IOException
import java.io.OutputStream

object BitmapUtils {
    private val bufferSize = 2048

    fun saveBitmap(bitmap: Bitmap, file: File, quality: Int): Uri? {
        val uri = Uri.fromFile(file)
        var os: OutputStream? = null
        if (file.exists()) {
            file.delete()
        }
        // Runs outside the try, so an IOException here reaches the caller instead of producing
        // null.
        file.createNewFile()
        try {
            os = LegendVideoManager.context.contentResolver.openOutputStream(uri)
            os?.let {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
            }
        } catch (e: IOException) {
            Logger.e("BitmapUtils", "Cannot open file: $uri" + " ,  " + e)
            return null
        } finally {
            os?.let {
                try {
                    it.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return uri
    }
}
