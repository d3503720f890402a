package com.bytedance.bdp.appbase.meta.impl.pkgloader.streamloader

import java.io.File

/** Hears one package's download from its urls: start, progress, a retry on the next url, and the end. */
interface StreamDownloadListener {
    fun onDownloadStart(url: String)

    fun onDownloadProgress(progress: Int)

    fun onRetry(errMsg: String, failedUrl: String, nextUrl: String, httpStatusCode: Int, contentLength: Long)

    fun onStreamDownloadStop()

    fun onStreamDownloadFinish(downloadPath: File, httpStatusCode: Int, contentLength: Long)

    fun onStreamDownloadError(errMsg: String, httpStatusCode: Int, contentLength: Long)
}
