package com.tt.miniapp.business.media

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.media.BdpChooseImageCallback
import com.bytedance.bdp.appbase.media.BdpMediaService
import com.bytedance.bdp.appbase.meta.contextservice.StreamLoaderService
import com.bytedance.bdp.appbase.service.protocol.media.ImageService
import com.bytedance.bdp.appbase.service.protocol.media.entity.BdpMediaEntity
import com.bytedance.bdp.appbase.service.protocol.media.entity.ImageInfo
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService
import com.tt.miniapp.util.AppIdUtil
import com.tt.miniapphost.AppBrandLogger
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

class ImageServiceImpl(context: BdpAppContext) : ImageService(context) {
    override fun getImageInfo(src: String, callback: ResultCallback<ImageInfo>) {
        try {
            // Bytes from the stream loader are tried first. A null result means the source is not
            // served that way, so the code falls back to a file path. An empty array is taken as a
            // missing file.
            val data = appContext.getService(StreamLoaderService::class.java).loadByteFromStream(src)

            val opts = BitmapFactory.Options()
            // With inJustDecodeBounds only the header is read, filling outWidth, outHeight and
            // outMimeType without allocating pixels.
            opts.inJustDecodeBounds = true

            if (null != data) {
                if (data.isEmpty()) {
                    callback.onFailed(CAUSE_NO_SUCH_FILE, "No such file.")
                    return
                }
                BitmapFactory.decodeByteArray(data, 0, data.size, opts)
            } else {
                val pathService = appContext.getService(PathService::class.java)
                // Existence is checked before readability, so a missing file gets
                // CAUSE_NO_SUCH_FILE rather than a permission error.
                val realPath = pathService.toRealPath(src)
                val srcFile = File(realPath)
                if (!srcFile.exists()) {
                    callback.onFailed(CAUSE_NO_SUCH_FILE, "No such file.")
                    return
                }

                if (!pathService.isReadable(srcFile)) {
                    callback.onFailed(CAUSE_FILE_PERMISSION_DENIED, "Permission denied.")
                    return
                }
                BitmapFactory.decodeFile(realPath, opts)
            }

            val imageInfo = ImageInfo(opts.outWidth, opts.outHeight, src, "")
            // The type is whatever follows the last dot of src as given, not of the real path. For
            // example, "images/cat.jpg" gives "jpg", "photo." leaves the type unset, and
            // "dir.v2/file" gives "v2/file".
            val index = src.lastIndexOf('.')
            if (index > -1 && index < src.length - 1) {
                val tempType = src.substring(index + 1)
                imageInfo.type = tempType
            }
            callback.onSucceed(imageInfo)

        } catch (throwable: Exception) {
            // Any exception from loading, path mapping or decoding ends here as
            // CAUSE_INTERNAL_ERROR.
            AppBrandLogger.e(TAG, throwable)
            callback.onFailed(CAUSE_INTERNAL_ERROR, "Failed to get image info.")
        }
    }

    override fun previewImage(paramsJson: String, images: MutableList<String>, primaryIndex: Int?, primaryImage: String?, callback: ResultLessCallback) {
        if (images.isEmpty()) {
            callback.onFailed(CAUSE_NO_VALID_IMAGES, "no valid images")
            return
        }

        // finalUrls keeps the order of images but drops local entries that are missing or
        // unreadable. It can therefore be shorter than images, or even empty when images was not.
        val finalUrls = ArrayList<String>(images.size)
        run {
            for (url in images) {
                when {
                    //本地link
                    url.startsWith("file://") -> {
                        val pathService = appContext.getService(PathService::class.java)
                        val target = File(url.substring(7))
                        if (target.exists() && pathService.isReadable(target)) {
                            finalUrls.add(url)
                        }
                    }
                    //远端link
                    url.startsWith("http://") || url.startsWith("https://") -> {
                        finalUrls.add(url)
                    }
                    url.startsWith("ttfile://") -> {
                        val pathService = appContext.getService(PathService::class.java)
                        val targetFileName = pathService.toRealPath(url)
                        val targetFile = File(targetFileName)
                        if (targetFile.exists() && pathService.isReadable(targetFile)) {
                            finalUrls.add("file://$targetFileName")
                        }
                    }
                    else -> {
                        // Any other non-empty string is passed through without checks.
                        if (!TextUtils.isEmpty(url)) {
                            finalUrls.add(url)
                        }
                    }
                }
            }
        }

        var mCurrentIndex = primaryIndex
        // An explicit primaryIndex wins, and primaryImage is consulted only when no index was
        // passed. indexOf returns -1 when the image is not in finalUrls, and max turns that into
        // 0. So an image that was filtered out opens the preview at the first entry.
        if (mCurrentIndex == null && !TextUtils.isEmpty(primaryImage)) {
            var current: String = primaryImage!!
            // current为ttfile协议，转为本地路径
            if (current.startsWith("ttfile://")) {
                val pathService = appContext.getService(PathService::class.java)
                // This conversion mirrors the ttfile branch above so that the string can match an
                // entry in finalUrls. If the real file is missing, it stays a bare path and will
                // not match.
                current = pathService.toRealPath(current)
                if (File(current).exists()) {
                    current = "file://$current"
                }
            }

            //index等于该url在finalUrls中的位置
            mCurrentIndex = max(0, finalUrls.indexOf(current))
        }

        if (mCurrentIndex == null) {
            mCurrentIndex = 0
        }

        val activity = appContext.currentActivity
        // Failure is reported both when there is no current activity and when
        // startImagePreviewActivity returns false.
        if (activity != null && BdpManager.getInst().getService(BdpImageService::class.java).startImagePreviewActivity(activity, paramsJson, finalUrls, mCurrentIndex)) {
            callback.onSucceed()
        } else {
            callback.onFailed(CAUSE_INTERNAL_ERROR, "Failed to preview image.")
        }
    }

    override fun compressImage(src: String, inQuality: Int, callback: ResultCallback<String>) {
        // 图片压缩质量
        var quality = inQuality
        // Quality outside 0..100 falls back to DEFAULT_QUALITY, so -1 or 150 becomes 80, while 0
        // and 100 are kept.
        if (quality < 0 || quality > 100) {
            quality = DEFAULT_QUALITY
        }

        val pathService = appContext.getService(PathService::class.java)
        val realPath = pathService.toRealPath(src)
        val srcFile = File(realPath)
        // A src that maps to an existing file is read from disk. Otherwise the same src is tried
        // through the stream loader.
        if (srcFile.exists()) {
            if (pathService.isReadable(srcFile)) {
                //扩展名要跟src对应，如果src是jpg的后缀名，mTemporaryFile的后缀名也要是.jpg
                val fileExtension = getFileExtension(src)
                // Only .jpg, .png and .jpeg sources pass. Anything else, including .webp, fails
                // with CAUSE_DECODE_FAILED before any file is written.
                if (fileExtension != null) {
                    // The temp name is the current time in milliseconds plus the source extension,
                    // such as "<millis>.jpg".
                    val mTemporaryFile = File(pathService.currentContextTempDir, System.currentTimeMillis().toString() + fileExtension)
                    // Only a file whose decoded MIME type is "image/jpeg" is re-encoded, and only
                    // below quality 100. PNGs, quality 100 and files whose real content differs
                    // from their extension are copied byte for byte.
                    if (TextUtils.equals(getImageMimeType(realPath), "image/jpeg") && quality < 100) {
                        compressFileToJpeg(srcFile, mTemporaryFile, quality)
                    } else {
                        copyFile(srcFile, mTemporaryFile)
                    }
                    // Success is judged only by whether the temp file exists, because the helpers
                    // log errors and delete or skip the file instead of returning a status.
                    if (mTemporaryFile.exists()) {
                        val path = mTemporaryFile.absolutePath
                        // The absolute temp path is turned back into a scheme path so the mini-app
                        // can address it.
                        callback.onSucceed(pathService.toSchemePath(path))
                    } else {
                        callback.onFailed(CAUSE_DECODE_FAILED, "decode image fail")
                    }
                } else {
                    callback.onFailed(CAUSE_DECODE_FAILED, "decode image fail")
                }
            } else {
                callback.onFailed(CAUSE_FILE_PERMISSION_DENIED, "Can't read target file.")
            }

        } else {
            // Here the stream loader is the only source, so null data means neither a file nor a
            // stream could supply src.
            val data = appContext.getService(StreamLoaderService::class.java).loadByteFromStream(src)
            if (null != data) {
                val fileExtension = getFileExtension(src)
                if (fileExtension != null) {
                    if (fileExtension.isNotEmpty()) {
                        val mTemporaryFile = File(pathService.currentContextTempDir, System.currentTimeMillis().toString() + fileExtension)
                        // On this branch the MIME type is read from the loaded bytes.
                        if (TextUtils.equals(getImageMimeTypeFromBytes(data), "image/jpeg") && quality < 100) {
                            compressBytesToJpeg(data, mTemporaryFile, quality)
                        } else {
                            writeBytesToFile(data, mTemporaryFile)
                        }
                        if (mTemporaryFile.exists()) {
                            val path = mTemporaryFile.absolutePath
                            callback.onSucceed(pathService.toSchemePath(path))
                        } else {
                            callback.onFailed(CAUSE_DECODE_FAILED, "decode image fail")
                        }

                    } else {
                        callback.onFailed(CAUSE_DECODE_FAILED, "decode image fail")
                    }
                } else {
                    callback.onFailed(CAUSE_DECODE_FAILED, "decode image fail")
                }
            } else {
                callback.onFailed(CAUSE_NO_SUCH_FILE, "No such file.")
            }
        }
    }

    override fun saveImageToAlbum(filePath: String, callback: ResultLessCallback) {
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "File not exists")
            return
        }

        val pathService = appContext.getService(PathService::class.java)
        // Readability is checked on the path as passed in, before it is mapped to a real path for
        // the existence check.
        if (!pathService.isReadable(filePath)) {
            callback.onFailed(CAUSE_FILE_PERMISSION_DENIED, "Can't read file.")
            return
        }

        val realPath = pathService.toRealPath(filePath)
        val file = File(realPath)
        if (!file.exists()) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "File not exists")
            return
        }

        // For example, "a/b.PNG" gives fileType ".PNG", which lowercases to ".png" and is
        // accepted, while "a/b" has no dot and is rejected.
        val index = filePath.lastIndexOf(".")
        // fileType keeps the dot and is lowercased, so ".PNG" passes here.
        val fileType = if (index >= 0) filePath.substring(index) else ""
        if (index < 0 || !supportedExtensions.contains(fileType.toLowerCase())) {
            callback.onFailed(CAUSE_FORMAT_NOT_SUPPORT, "Format not support")
            return
        }

        val application = appContext.applicationContext
        try {
            // insertImage copies the file into the media store and returns the new content URI as
            // a string, or null when the insert fails.
            val saveImage = MediaStore.Images.Media.insertImage(application.contentResolver, file.absolutePath, file.name, "")
            if (saveImage == null) {
                callback.onFailed(CAUSE_SAVE_FILE_FAIL, "Save image fail")
                return
            }
            // The broadcast asks the media scanner to index the new entry so it appears in gallery
            // apps.
            application.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(saveImage)))
        } catch (e: FileNotFoundException) {
            callback.onFailed(CAUSE_NO_SUCH_FILE, "File not exists")
            return
        }

        // Success is only reached after a non-null insert. Exceptions other than
        // FileNotFoundException propagate to the caller.
        callback.onSucceed()
    }

    override fun chooseImages(sourceFlag: Int, minCount: Int, maxCount: Int, callback: ResultCallback<MutableList<BdpMediaEntity>>) {
        val activity = appContext.currentActivity
        if (null == activity) {
            callback.onFailed(CAUSE_INTERNAL_ERROR, "Can't get current activity.")
            return
        }

        // sourceFlag is a bit mask. The infix `and` binds tighter than `>`, so each test reads as
        // (sourceFlag and FLAG) > 0, and a mask with both bits set enables both gallery and
        // camera.
        BdpManager.getInst().getService(BdpMediaService::class.java)
            .chooseImage(activity,
                    maxCount,
                    sourceFlag and SOURCE_GALLERY > 0,
                    sourceFlag and SOURCE_CAMERA > 0,
                    ChooseImageCallback(callback))
    }

    override fun base64ToTempFilePath(base64Data: String, callback: ResultCallback<String>) {
        val decodedByte: ByteArray = try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is reported
            // as CAUSE_NO_VALID_IMAGES.
            Base64.decode(base64Data, Base64.DEFAULT)
        } catch (e: Exception) {
            callback.onFailed(CAUSE_NO_VALID_IMAGES, "")
            return
        }
        // A null bitmap means BitmapFactory cannot read the decoded bytes as an image.
        val bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size) ?: run {
            callback.onFailed(CAUSE_DECODE_FAILED, "")
            return
        }

        val pathServiceApi = appContext.getService(PathService::class.java)
        val tempDir = pathServiceApi.currentContextTempDir
        // Output is always re-encoded as PNG whatever the input format was. The quality argument
        // of 100 has no effect for lossless PNG.
        val ext = ".png"
        val file = File(tempDir, System.currentTimeMillis().toString() + ext)

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        } catch (e: IOException) {
            // Write errors are only logged, and the existence check below decides the outcome.
            AppBrandLogger.e(TAG, e)
        } finally {
            try {
                fos?.close()
            } catch (e1: IOException) {
                AppBrandLogger.e(TAG, e1)
            }
        }
        if (!file.exists()) {
            callback.onFailed(CAUSE_SAVE_FILE_FAIL, "")
            return
        }

        // canonicalPath resolves the temp file path before it is mapped back to a scheme path.
        val filePath = file.canonicalPath
        callback.onSucceed(pathServiceApi.toSchemePath(filePath))
    }

    /**
     * Bridges the host picker result to the ImageService callback, copying each host entity field
     * by field into the protocol BdpMediaEntity type of the same name.
     */
    private class ChooseImageCallback(callback: ImageService.ResultCallback<MutableList<BdpMediaEntity>>) : BdpChooseImageCallback {
        private val callback = callback

        override fun onSuccess(chooseResult: MutableList<com.bytedance.bdp.appbase.media.BdpMediaEntity>?) {
            // A null or empty selection is treated the same as a user cancel.
            if (chooseResult == null || chooseResult.isEmpty()) {
                callback.onFailed(ImageService.CAUSE_CANCEL, "Canceled")
                return
            }
            val entities: MutableList<BdpMediaEntity> = ArrayList(chooseResult.size)
            for (entity in chooseResult) {
                entities.add(
                        BdpMediaEntity(
                        entity.path,
                        entity.name,
                        entity.time,
                        entity.mediaType,
                        entity.size,
                        entity.id,
                        entity.parentDir
                    )
                )
            }
            callback.onSucceed(entities)
        }

        override fun onFail(extra: String?) {
            // The extra detail from the host is dropped, so callers only see a fixed message.
            callback.onFailed(ImageService.CAUSE_INTERNAL_ERROR, "Choose failed")
        }

        override fun onCancel() {
            callback.onFailed(ImageService.CAUSE_CANCEL, "Canceled")
        }
    }

    override fun onDestroy() {}

    /**
     * Returns null when decoding throws, or when the file cannot be decoded and outMimeType stays
     * unset.
     */
    private fun getImageMimeType(data: String): String? {
        return try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(data, options)
            options.outMimeType
        } catch (e: Exception) {
            BdpLogger.e(TAG, e)
            null
        }
    }

    /**
     * This is the same header-only probe done on bytes, but unlike getImageMimeType it does not
     * catch exceptions.
     */
    private fun getImageMimeTypeFromBytes(data: ByteArray): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, data.size, options)
        return options.outMimeType
    }

    /**
     * Matching ignores case, but the result is always lowercase, so "IMG.JPG" gives ".jpg". A null
     * result makes compressImage refuse the source.
     */
    private fun getFileExtension(path: String): String? {
        return when {
            path.endsWith(".jpg", true) -> {
                ".jpg"
            }
            path.endsWith(".png", true) -> {
                ".png"
            }
            path.endsWith(".jpeg", true) -> {
                ".jpeg"
            }
            else -> {
                null
            }
        }
    }

    private fun copyFile(srcFile: File, temporaryFile: File) {
        // Callers learn the outcome only from whether temporaryFile exists afterwards.
        IOUtils.copyFile(srcFile, temporaryFile, false)
    }

    private fun writeBytesToFile(data: ByteArray, temporaryFile: File) {
        var bufferedOutputStream: BufferedOutputStream? = null
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(temporaryFile)
            bufferedOutputStream = BufferedOutputStream(outputStream)
            bufferedOutputStream.write(data)
        } catch (exception: IOException) {
            AppBrandLogger.e(TAG, exception)
            // Deleting the partial file makes compressImage's existence check report failure
            // instead of returning a truncated image.
            temporaryFile.delete()
        } finally {
            try {
                // Closing the buffered stream flushes it, so a failure here can still lose data
                // and also deletes the file.
                bufferedOutputStream?.close()
            } catch (e: IOException) {
                AppBrandLogger.e(TAG, e)
                temporaryFile.delete()
            }
            try {
                // outputStream is closed separately for the case where the buffered stream was
                // never created. Closing it again after the buffered close is harmless.
                outputStream?.close()
            } catch (e: IOException) {
                AppBrandLogger.e(TAG, e)
            }
        }
    }


    private fun compressFileToJpeg(srcFile: File, temporaryFile: File, quality: Int) {
        var outputStream: FileOutputStream? = null
        try {
            val bitmap = BitmapFactory.decodeFile(srcFile.absolutePath)
            // A null bitmap means the file could not be decoded, and execution falls through to
            // the copy below.
            if (bitmap != null) {
                outputStream = FileOutputStream(temporaryFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                // return skips the fallback copy, but the finally block still flushes and closes
                // the stream first.
                return
            }
        } catch (e: IOException) {
            AppBrandLogger.e(TAG, e)
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.flush()
                } catch (e1: IOException) {
                    AppBrandLogger.e(TAG, e1)
                }
                try {
                    outputStream.close()
                } catch (e1: IOException) {
                    AppBrandLogger.e(TAG, e1)
                }
            }
        }
        // 无法解码或写入失败时直接复制原文件
        copyFile(srcFile, temporaryFile)
    }

    private fun compressBytesToJpeg(data: ByteArray?, temporaryPathFile: File, quality: Int) {
        // Null or empty data writes nothing, so the caller finds no temp file and reports
        // CAUSE_DECODE_FAILED.
        if (null == data || data.isEmpty()) {
            return
        }
        val bitmap = AppIdUtil.decodeBitmap(data)
        if (bitmap != null) {
            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(temporaryPathFile)
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                return
            } catch (e: IOException) {
                AppBrandLogger.e(TAG, e)
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.flush()
                    } catch (e1: IOException) {
                        AppBrandLogger.e(TAG, e1)
                    }
                    try {
                        outputStream.close()
                    } catch (e1: IOException) {
                        AppBrandLogger.e(TAG, e1)
                    }
                }
            }
        }

        // Reached when the bitmap is null or opening the output throws. The raw bytes are then
        // stored uncompressed.
        writeBytesToFile(data, temporaryPathFile)
    }

    private val TAG = "ImageServiceImpl"
    /**
     * Used by compressImage when the requested quality is outside 0..100.
     */
    private val DEFAULT_QUALITY = 80
    /**
     * Checked only by saveImageToAlbum, against the lowercased extension including its dot.
     * compressImage accepts only the narrower set in getFileExtension.
     */
    private val supportedExtensions = listOf(".jpg", ".png", ".bmp", ".gif", ".jpeg", ".webp")
}
