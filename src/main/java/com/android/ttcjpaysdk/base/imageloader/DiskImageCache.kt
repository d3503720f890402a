/*
 * Stores bitmaps as PNG files in an app cache subfolder, one file per key, named by the key's MD5
 * hex digest. save writes a file, and load reads it back, deleting it if reading throws. Both the
 * 20-file cap and the 24-hour expiry go by the folder's lastModified times. load enforces the cap
 * before each read, while trim also runs the expiry pass and is called on ImageLoader's worker
 * thread.
 */
package com.android.ttcjpaysdk.base.imageloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.android.ttcjpaysdk.base.CJPayContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections

class DiskImageCache {
    private val maxFileCount = 20
    private val expireMillis = 24 * 60 * 60 * 1000
    private var cacheDir: String? = null

    init {
        try {
            val context = CJPayContext.getInstance().getContext()
            // An exception while reading the context leaves cacheDir unset.
            cacheDir = context?.cacheDir?.absolutePath + "/CJPayImageLoader"
        } catch (exp: Exception) {
        }
    }

    fun save(key: String, bitmap: Bitmap?) {
        // A recycled bitmap can't be compressed, so it is skipped before any file work.
        if (bitmap?.isRecycled == true) return
        try {
            val fileName = md5Key(key)
            val file = File(cacheDir, fileName)
            val dir = file.parentFile
            if (!dir.exists()) {
                // Creates the cache folder on the first save, because FileOutputStream fails when
                // the parent folder is missing.
                dir.mkdirs()
            }
            if (bitmap != null) {
                // PNG is lossless, so the quality hint of 100 has no effect; use closes the stream
                // even if compress throws.
                FileOutputStream(file).use { stream -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    fun load(key: String): Bitmap? {
        // Each read first drops the oldest files above the cap, so the folder shrinks back to
        // maxFileCount between saves.
        trimToMaxFileCount()
        var fileName: String? = null
        try {
            fileName = md5Key(key)
            val file = File(cacheDir, fileName)
            if (file.exists()) {
                val bitmap = FileInputStream(file).use { stream -> BitmapFactory.decodeStream(stream) }
                if (bitmap?.isRecycled == false) {
                    return bitmap
                }
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
            // A file that throws while being read is deleted, so the next load misses and the
            // image is downloaded again.
            if (fileName != null) {
                deleteFile(cacheDir + "/" + fileName)
            }
        }
        return null
    }

    private fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        if (file.isFile && file.exists()) {
            return file.delete()
        }
        return false
    }

    private fun md5Key(key: String): String {
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val bytes = md5.digest(key.toByteArray())
            val sb = StringBuilder()
            for (temp in bytes) {
                // Masking with 0xFF maps the signed byte to 0..255: byte -1 becomes 255, written
                // "ff", and 10 becomes "a", padded to "0a". Each of the 16 digest bytes gives two
                // chars, for a 32-char name.
                var str = Integer.toHexString(temp.toInt() and 0xFF)
                if (str.length == 1) {
                    str = "0$str"
                }
                sb.append(str)
            }
            return sb.toString()
        } catch (exp: NoSuchAlgorithmException) {
            exp.printStackTrace()
            return ""
        }
    }

    fun trim() {
        deleteExpired()
        trimToMaxFileCount()
    }

    private fun deleteExpired() {
        try {
            val dir = File(cacheDir)
            if (dir.isDirectory && dir.exists()) {
                val files = dir.listFiles()
                for (f in files.indices) {
                    val file = files[f]
                    // A file last written 25 h ago gives 90,000,000 > 86,400,000 ms and is
                    // deleted.
                    if (System.currentTimeMillis() - file.lastModified() > expireMillis) {
                        file.delete()
                    }
                }
            }
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }

    private fun trimToMaxFileCount() {
        try {
            val dir = File(cacheDir)
            if (dir.isDirectory && dir.exists()) {
                val files = dir.listFiles()
                val fileList = sortFiles(ArrayList(files.toList()))
                if (fileList.size > maxFileCount) {
                    // Files are sorted oldest first, so with 23 files deleteCount is 3 and the
                    // three least recently written are removed.
                    val deleteCount = fileList.size - maxFileCount
                    for (i in 0 until deleteCount) {
                        val file = fileList[i]
                        file.delete()
                    }
                }
            }
        } catch (exp: java.lang.Exception) {
            exp.printStackTrace()
        }
    }

    private fun sortFiles(fileList: ArrayList<File>): ArrayList<File> {
        if (fileList.size > 0) {
            Collections.sort(fileList) { file1, file2 -> file1.lastModified().compareTo(file2.lastModified()) }
        }

        return fileList
    }
}
