/*
 * Bitmap helpers: saveBitmap writes a bitmap to a path and picks the compression format from the
 * name, downscaleBitmap shrinks by an integer sample factor to fit a pixel budget, and
 * rotateBitmap turns by an angle. Both transforms return the result of Bitmap.createBitmap with
 * filtering on.
 */
package com.welsato.android.photosearch.core.media

import android.graphics.Bitmap
import android.graphics.Matrix
import com.welsato.android.photosearch.core.PhotoSearchLogger
import com.welsato.common.image.SampleSizeCalculator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal object BitmapUtils {

    @JvmStatic
    fun saveBitmap(target: Bitmap, fileName: String, quality: Int) {
        var fos: FileOutputStream? = null
        var img_format = Bitmap.CompressFormat.JPEG
        val name = fileName.toLowerCase()
        // Matching is by substring anywhere in the lower-cased path, with png checked first, so
        // "a.png.jpg" saves as PNG; names with no match stay JPEG.
        if (name.contains("png")) {
            img_format = Bitmap.CompressFormat.PNG
        } else if (name.contains("jpg") || (name.contains("jpeg"))) {
            img_format = Bitmap.CompressFormat.JPEG
        } else if (name.contains("webp")) {
            img_format = Bitmap.CompressFormat.WEBP
        }
        // Failures are logged, not thrown, so callers cannot tell whether the file was written.
        try {
            val outfile = File(fileName)
            fos = FileOutputStream(outfile)
            target.compress(img_format, quality, fos)
            fos.flush()
        } catch (e: Exception) {
            PhotoSearchLogger.error(
                "module-photosearch",
                "BitmapUtils saveBitmap " + fileName + " fail",
                e
            )
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
        }
    }

    fun downscaleBitmap(bitmap: Bitmap, maxPixels: Int): Bitmap {
        val sampleSize =
            SampleSizeCalculator.computeSampleSize(bitmap.width, bitmap.height, maxPixels)
        val adjustMatrix = Matrix()
        // Example: if computeSampleSize returns 2, a 4000x3000 bitmap is scaled by 0.5 to
        // 2000x1500.
        val scale = 1.0f / sampleSize
        adjustMatrix.setScale(scale, scale)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            adjustMatrix,
            true
        )
    }

    fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }
}
