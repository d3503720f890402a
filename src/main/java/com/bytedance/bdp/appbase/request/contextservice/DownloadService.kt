/*
 * Downloads an HTTP response body into the app cache directory, enforces a 50 MB cap and hands the
 * caller either a scheme path or a copy at a requested path. asyncDownload and syncDownload each
 * register the task id in tasks as CONNECT and run the request through HttpRequestService. A
 * successful body goes to downloadToTemp, which streams it to disk and then calls saveFile to add
 * an extension and resolve the final path. operateTask sets an entry to ABORT, and the copy loop
 * checks for it on every chunk. Outcomes are reported through the task's onFinish, and the tasks
 * entry is cleared when the download ends.
 */
package com.bytedance.bdp.appbase.request.contextservice

import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.context.service.ContextService
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestCallback
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestResult
import com.bytedance.bdp.appbase.request.contextservice.entity.http.HttpRequestTask
import com.bytedance.bdp.appbase.service.protocol.file.FileService
import com.bytedance.bdp.appbase.service.protocol.file.entity.SaveFileEntity
import com.bytedance.bdp.appbase.service.protocol.path.PathService
import com.bytedance.bdp.bdpbase.util.IOUtils
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Context service bound to one BdpAppContext; the request service and cache directory are only
 * resolved on first use.
 */
class DownloadService(appContext: BdpAppContext) :
    ContextService<BdpAppContext>(appContext) {

    /**
     * When filePath is null or empty, the result points at the cached file through a scheme path
     * instead of a copy.
     */
    data class DownloadTask(
        val requestTask: HttpRequestTask,
        val filePath: String?,
        val onFinish: (DownloadResult) -> Unit,
        val onProgress: (DownloadState) -> Unit)

    /**
     * progress is a percentage from 0 to 100 when the total is known, else 0; for example,
     * 1,048,576 of 4,194,304 bytes gives 25.0.
     */
    data class DownloadState(
        val taskId: Int,
        val progress: Float,
        val totalBytesWritten: Long,
        val totalBytesExpectedToWrite: Long
    )

    /**
     * isSuccess is true only from the end of saveFile; tempFilePath carries the path handed back
     * to the caller.
     */
    data class DownloadResult(
        val isSuccess: Boolean,
        val taskId: Int,
        val statusCode: Int?,
        val filePath: String?,
        val tempFilePath: String?,
        val throwable: Throwable?,
        val errMsg: String?) {

        /**
         * Each factory builds a failure with null status and paths; errMsg is a fixed string
         * except in unknownException, which uses the exception message.
         */
        companion object {

            // 下载任务被中断
            fun abort(taskId: Int) = DownloadResult(false, taskId, null, null, null,null, "abort")

            // http下载异常
            fun unknownException(taskId: Int, e: Exception) = DownloadResult(false, taskId, null, null, null, e, e.message)

            // 文件大小超过用户目录存储限制
            fun sizeTooBig(taskId: Int) = DownloadResult(false, taskId, null, null, null, null, "user dir saved file size limit exceeded")

            // 文件大小超过最大下载限制
            fun exceedMaxDownloadSize(taskId: Int) = DownloadResult(false, taskId, null, null, null, null, "file size exceeds 50MB")
        }
    }

    /**
     * Per-task lifecycle: CONNECT while the request runs, DOWNLOAD while streaming, and ABORT set
     * by operateTask and polled by the copy loop.
     */
    enum class TaskState {
        CONNECT,
        DOWNLOAD,
        ABORT
    }

    private val requestService : HttpRequestService by lazy { appContext.getService(HttpRequestService::class.java) }

    private val downloadDirPath: String by lazy { appContext.applicationContext.cacheDir.absolutePath }

    /**
     * A concurrent map, so an ABORT written by operateTask can be read by a copy loop running on
     * another thread.
     */
    @JvmField
    val tasks: MutableMap<Int, TaskState> = ConcurrentHashMap()

    /**
     * downloadToTemp runs inside the request callback, so streaming happens on whichever thread
     * the request service delivers results on.
     */
    fun asyncDownload(downloadTask: DownloadTask) {
        tasks[downloadTask.requestTask.taskId] = TaskState.CONNECT
        requestService.asyncRequest(downloadTask.requestTask, object : HttpRequestCallback {
            override fun onRequestFinish(requestResult: HttpRequestResult) {
                // A response marked successful but with a null body is still reported as a
                // failure, with the request's own status and message.
                if (requestResult.success && requestResult.body != null) {
                    downloadToTemp(downloadTask, requestResult, requestResult.contentLength)
                } else {
                    downloadTask.onFinish(
                        DownloadResult(
                            false,
                            requestResult.requestId,
                            requestResult.statusCode,
                            null,
                            null,
                            requestResult.failThrowable,
                            requestResult.message
                        )
                    )
                }
                // downloadToTemp normally removes the entry itself; removing it again here is a
                // no-op in that case.
                tasks.remove(downloadTask.requestTask.taskId)
            }

            // Covers an abort that lands before a response arrives, so no file has been created
            // yet.
            override fun onRequestAbort(requestTask: HttpRequestTask) {
                downloadTask.onFinish(DownloadResult.abort(requestTask.taskId))
                tasks.remove(downloadTask.requestTask.taskId)
            }
        })
    }

    /**
     * Blocks the calling thread for both the request and the whole copy.
     */
    fun syncDownload(downloadTask: DownloadTask) {
        tasks[downloadTask.requestTask.taskId] = TaskState.CONNECT
        try {
            val requestResult = requestService.syncRequest(downloadTask.requestTask)
            if (requestResult.success && requestResult.body != null) {
                downloadToTemp(downloadTask, requestResult, requestResult.contentLength)
            } else {
                downloadTask.onFinish(
                    DownloadResult(
                        false,
                        requestResult.requestId,
                        requestResult.statusCode,
                        null,
                        null,
                        requestResult.failThrowable,
                        requestResult.message
                    )
                )
            }
        } catch (e: Exception) {
            // Exceptions thrown by syncRequest or escaping downloadToTemp are reported as
            // unknownException.
            downloadTask.onFinish(
                DownloadResult.unknownException(downloadTask.requestTask.taskId, e)
            )
        } finally {
            // The finally block clears the entry on every path, including exceptions.
            tasks.remove(downloadTask.requestTask.taskId)
        }
    }

    /**
     * Only "abort" is handled; other type strings are ignored.
     */
    fun operateTask(id: Int, type: String) {
        when (type) {
            "abort" -> {
                // The ABORT state is only set for ids already tracked, so unknown ids are never
                // added, but the abort is still forwarded to the request service.
                if (tasks[id] != null) {
                    tasks[id] = TaskState.ABORT
                }
                val requestService = appContext.getService(HttpRequestService::class.java)
                requestService.operateRequest(id, "abort")
            }
        }
    }

    /**
     * The declared length is checked first; a missing length such as -1 passes here and is caught
     * by the byte count in the loop.
     */
    fun downloadToTemp(downloadTask: DownloadTask, requestResult: HttpRequestResult, contentLength: Long) {
        // 文件大小限制
        if (contentLength > 50 * 1024 * 1024) {
            downloadTask.onFinish(DownloadResult.exceedMaxDownloadSize(downloadTask.requestTask.taskId))
            return
        }

        // The callers' success check guarantees the body is non-null.
        val inputStream = requestResult.body!!
        tasks[downloadTask.requestTask.taskId] = TaskState.DOWNLOAD

        var file: File? = null
        var fileOutputStream: FileOutputStream? = null
        try {
            val fileRoot = File(downloadDirPath)
            if (!fileRoot.exists()) {
                fileRoot.mkdirs()
            }
            // The name is the current millis followed by the task id, such as 123456 and 7 giving
            // "1234567", with no extension until saveFile adds one.
            file = File(fileRoot, System.currentTimeMillis().toString() + downloadTask.requestTask.taskId)
            if (file.exists()) {
                AppBrandLogger.d(TAG, "file.exists()")
                file.delete()
            }
            fileOutputStream = FileOutputStream(file)
            // Data is copied in 2 KiB chunks, and each chunk is flushed and reported before the
            // next read.
            val buffer = ByteArray(2 * 1024)
            var len = 0
            var processedSize = 0L
            var exceeded = false
            // The loop ends at end of stream (-1) and also on a zero-length read.
            while (inputStream.read(buffer).also { len = it } > 0) {
                // Abort is polled per chunk, so it takes effect at the next chunk boundary.
                if (tasks[downloadTask.requestTask.taskId] != TaskState.ABORT) {
                    // The limit is checked before writing, so the file never exceeds 52,428,800
                    // bytes; at 52,428,000 bytes, a 2048-byte chunk would reach 52,430,048 and
                    // stops the copy.
                    if (processedSize + len > 50 * 1024 * 1024) {
                        exceeded = true
                        break
                    }
                    fileOutputStream.write(buffer, 0, len)
                    fileOutputStream.flush()
                    processedSize += len
                    downloadTask.onProgress(
                        DownloadState(
                            downloadTask.requestTask.taskId,
                            if (contentLength > 0) processedSize.toFloat() * 100 / contentLength else 0f,
                            processedSize,
                            contentLength
                        )
                    )
                } else {
                    break
                }
            }
            // The early return skips the removal further down, so the entry is cleared here along
            // with the partial file.
            if (exceeded) {
                downloadTask.onFinish(DownloadResult.exceedMaxDownloadSize(downloadTask.requestTask.taskId))
                file.delete()
                tasks.remove(downloadTask.requestTask.taskId)
                return
            }
            // An empty body still produces exactly one progress event.
            if (processedSize == 0L) {
                // 没有读到数据时也回调一次进度
                downloadTask.onProgress(
                    DownloadState(
                        downloadTask.requestTask.taskId,
                        0f,
                        processedSize,
                        contentLength
                    )
                )
            }
            // The abort state is checked again after the loop, because the loop may have ended on
            // the abort break rather than end of stream.
            if (tasks[downloadTask.requestTask.taskId] != TaskState.ABORT) {
                try {
                    // saveFile sends onFinish itself on success and on a quota failure.
                    saveFile(downloadTask, file, requestResult)
                } catch (e: Exception) {
                    downloadTask.onFinish(DownloadResult.unknownException(downloadTask.requestTask.taskId, e))
                }
            } else {
                // 下载任务被主动中断
                downloadTask.onFinish(DownloadResult.abort(downloadTask.requestTask.taskId))
            }
            tasks.remove(downloadTask.requestTask.taskId)
        } catch (e: Exception) {
            // I/O failures are reported with a null status, and the partial file is deleted.
            downloadTask.onFinish(
                DownloadResult(
                    false,
                    downloadTask.requestTask.taskId,
                    null,
                    null,
                    null,
                    e,
                    e.message
                )
            )
            file?.delete()
        } finally {
            // Both streams are closed on every path, including the early returns above.
            inputStream.close()
            fileOutputStream?.close()
        }
    }

    /**
     * Checks the user-dir quota, guesses an extension, renames the temp file and resolves the path
     * returned to the caller.
     */
    private fun saveFile(downloadTask: DownloadTask, file: File, requestResult: HttpRequestResult) {
        val size = file.length()
        val fileService = appContext.getService(FileService::class.java)
        val filePath = downloadTask.filePath

        // 如果保存文件进用户目录，并且超过存储空间，保存失败，不再从req里猜后缀名
        if (!filePath.isNullOrBlank() && filePath.startsWith("ttfile://user")) {
            // 检测用户空间是否足够
            if (!fileService.allocUserDirSpace(size)) {
                // On a quota failure the temp file is deleted and no extension is guessed.
                downloadTask.onFinish(DownloadResult.sizeTooBig(downloadTask.requestTask.taskId))
                IOUtils.delete(file)
                return
            }
        }

        // 尝试根据req中的信息，猜一个合适的后缀名
        var extension: String? = null
        val reqUrl = Uri.parse(downloadTask.requestTask.url)
        val path = reqUrl.path

        // url后缀
        if (path != null && path.lastIndexOf(".") > 0 && path.lastIndexOf(".") > path.lastIndexOf("/")) {
            // The URL path, without its query, supplies the extension only when the last dot comes
            // after the last slash: "/a/file.mp4" gives "mp4", while "/a.b/file" gives none.
            extension = path.substring(path.lastIndexOf(".") + 1)
        }
        // MIME type后缀
        if (TextUtils.isEmpty(extension)) {
            // Takes the first header whose name matches Content-Type, ignoring case.
            val mimeType = requestResult.headers?.headerList?.firstOrNull {
                it.name.equals("Content-Type", ignoreCase = true)
            }?.value
            if (!mimeType.isNullOrEmpty()) {
                // Each ";"-separated part is tried in order, so "image/png; charset=x" maps
                // through "image/png"; the first part that yields an extension wins.
                val arr = mimeType.split(";")
                for (item in arr) {
                    if (!TextUtils.isEmpty(item)) {
                        val extension2 = MimeTypeMap.getSingleton().getExtensionFromMimeType(item.trim { it <= ' ' })
                        if (!TextUtils.isEmpty(extension2)) {
                            extension = extension2
                            break
                        }
                    }
                }
            }
        }

        // 如果猜中了后缀名，重命名文件
        var fileWithExtension: File? = null
        if (!TextUtils.isEmpty(extension)) {
            // For example, "1234567" with "png" becomes "1234567.png" in the same cache directory.
            val newFileName = String.format("%s.%s", file.name, extension)
            fileWithExtension = File(downloadDirPath, newFileName)
            file.renameTo(fileWithExtension)
        }

        // Without a guessed extension, the original temp file is used.
        val realFile = fileWithExtension ?: file
        val realFilePath = realFile.path

        // 如果有filePath参数，额外拷贝到filePath
        var result: String? = null
        if (!filePath.isNullOrEmpty()) {
            // The cached file is copied to the requested path through FileService, and that path
            // is returned as given.
            fileService.saveFile(SaveFileEntity.Request(filePath, realFilePath))
            result = filePath
        } else {
            val pathService = appContext.getService(PathService::class.java)
            // Without a filePath, the cache path is turned into a scheme path for the caller.
            result = pathService.toSchemePath(realFilePath)
        }

        // filePath is null when none was requested; tempFilePath equals filePath when one was
        // given.
        downloadTask.onFinish(
            DownloadResult(
                true,
                downloadTask.requestTask.taskId, requestResult.statusCode,
                if (TextUtils.isEmpty(filePath)) null else filePath,
                result,
                null,
                null
            )
        )
    }

    companion object {
        private const val TAG = "DownloadService"
    }

}
