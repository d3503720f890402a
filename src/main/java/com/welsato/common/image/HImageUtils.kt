/*
 * Saves raw bytes or a compressed Bitmap to a file path, and turns image URL strings into a form
 * the loader accepts. Both save helpers open a FileOutputStream and log any exception, with the
 * file name, under the image tag instead of throwing it. They close the stream in finally and drop
 * any error from that close. urlTransform adds a file scheme to absolute paths, and uriTransform
 * parses its result into a Uri.
 */
package com.welsato.common.image

import android.graphics.Bitmap
import android.net.Uri
import com.welsato.common.base.log.HLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic

object HImageUtils {

    private var TAG = ImageLogTag.getTag()

    /**
     * 保存原始数据 [data] 到 [fileName] 中
     */
    @JvmStatic
    fun saveRawdata(data: ByteArray, fileName: String) {
        var os: FileOutputStream? = null
        try {
            // Any existing file at this path is overwritten rather than appended to.
            os = FileOutputStream(File(fileName))
            os.write(data)
            os.flush()
        } catch (e: Exception) {
            HLogger.tag(TAG).e(e, "HImageUtils saveRawdata %s fail", fileName)
        } finally {
            try {
                os?.close()
            } catch (ex: IOException) {
                // ignore
            }
        }
    }

    /**
     * 保存 [target] 到 [fileName] 中
     * 根据 [fileName] 中包含的后缀确定文件格式：
     * png、jpg、webp，默认 JPEG。
     * 根据 [quality] 确定质量，默认 100。
     */
    @JvmStatic
    fun saveBitmap(target: Bitmap, fileName: String, quality: Int = 100): Boolean {
        var compressFormat = Bitmap.CompressFormat.JPEG
        val lowerFileName = fileName.toLowerCase()
        // The format is picked by a substring anywhere in the lower-cased name, checked as png,
        // then jpg/jpeg, then webp; "A.WEBP" becomes "a.webp" and selects WEBP, and a name with
        // none of them stays JPEG.
        if (lowerFileName.contains("png")) {
            compressFormat = Bitmap.CompressFormat.PNG
        } else if (lowerFileName.contains("jpg") || lowerFileName.contains("jpeg")) {
            compressFormat = Bitmap.CompressFormat.JPEG
        } else if (lowerFileName.contains("webp")) {
            compressFormat = Bitmap.CompressFormat.WEBP
        }
        var os: FileOutputStream? = null
        try {
            os = FileOutputStream(File(fileName))
            val compressed = target.compress(compressFormat, quality, os)
            os.flush()
            // Returns what compress reported; finally still closes the stream before the value
            // reaches the caller.
            return compressed
        } catch (e: Exception) {
            HLogger.tag(TAG).e(e, "HImageUtils saveBitmap %s fail", fileName)
        } finally {
            try {
                os?.close()
            } catch (ex: IOException) {
                // ignore
            }
        }
        // Reached only after an exception was caught and logged.
        return false
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, fileName: String): Boolean {
        return saveBitmap(bitmap, fileName, 100)
    }

    /**
     * 把图片加载的 url 统一转成带 http(s) 或 file:///
     */
    @JvmStatic
    fun urlTransform(url: String?): String {
        if (url.isNullOrEmpty()) {
            return ""
        }

        if (url.startsWith("http://") || url.startsWith("https://")) {
            // do nothing
        } else if (url.startsWith("/")) {
            return "file://$url"
        }
        return url
    }


    @JvmStatic
    fun uriTransform(url: String?): Uri {
        return Uri.parse(urlTransform(url))
    }
}
