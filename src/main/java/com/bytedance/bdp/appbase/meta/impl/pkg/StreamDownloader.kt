/*
 * Downloads a package on the IO pool by trying its urls in order over HttpURLConnection, and it
 * stops at the first url that answers 200 and copies through. Each failed url except the last is
 * reported through onRetry, together with the url tried next. The last url's failure goes to
 * onStreamDownloadError. A config with no urls reports an error before any connection is opened.
 * Progress is given as a percentage, and only when the response states a positive length.
 */
package com.bytedance.bdp.appbase.meta.impl.pkg

import android.content.Context
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.bdptask.BdpTask
import com.bytedance.bdp.appbase.base.launchcache.meta.PackageConfig
import com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader.StreamDownloadListener
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads a package into a file on the IO pool, trying the package's urls in turn: a failed url
 * is reported as a retry while another is left, the last one's failure as the error.
 */
object StreamDownloader {

    fun startStreamDownloadPkg(context: Context, packageConfig: PackageConfig, file: File, listener: StreamDownloadListener) {
        // A null path becomes an empty list, which download reports as an error with status -1 and
        // length -1.
        BdpPool.execute(BdpTask.TaskType.IO) { download(packageConfig.path.orEmpty(), file, listener) }
    }

    private fun download(urls: List<String>, file: File, listener: StreamDownloadListener) {
        if (urls.isEmpty()) {
            listener.onStreamDownloadError("no url for the package", -1, -1L)
            return
        }
        urls.forEachIndexed { index, url ->
            listener.onDownloadStart(url)
            // Both values stay -1 when the connection fails before any response arrives.
            var statusCode = -1
            var contentLength = -1L
            val errMsg = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Reading responseCode makes the request, so an unreachable host throws
                    // IOException here and is caught below.
                    statusCode = connection.responseCode
                    contentLength = connection.contentLengthLong
                    if (statusCode == HttpURLConnection.HTTP_OK) {
                        // An IOException in the middle of the copy falls through to a retry. The
                        // next url's output stream then writes the same file again from its start.
                        copy(connection, file, contentLength, listener)
                        listener.onStreamDownloadFinish(file, statusCode, contentLength)
                        // This return leaves download itself, because forEachIndexed is inline;
                        // the finally block still disconnects first.
                        return
                    }
                    "http status $statusCode"
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                "download failed: $e"
            }
            // For example, with three urls a failure at index 1 retries with urls[2], and a
            // failure at index 2 is reported as the error.
            if (index < urls.size - 1) {
                listener.onRetry(errMsg, url, urls[index + 1], statusCode, contentLength)
            } else {
                listener.onStreamDownloadError(errMsg, statusCode, contentLength)
            }
        }
    }

    private fun copy(connection: HttpURLConnection, file: File, contentLength: Long, listener: StreamDownloadListener) {
        // The parent folder is created in case the target directory does not exist yet.
        file.parentFile?.mkdirs()
        connection.inputStream.use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var total = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    total += read
                    // The sum is done in Long so that total * 100 can't overflow. For example,
                    // 4096 of 8192 bytes gives 50. A length of 0 or -1 means the size is unknown,
                    // and then no progress is sent.
                    if (contentLength > 0) listener.onDownloadProgress((total * 100 / contentLength).toInt())
                }
            }
        }
    }
}
