/*
 * Rejects empty or unparseable URLs, then starts a network request whose response stream is
 * decoded into a bitmap by a StreamDecodeCallback wrapping the caller's callback.
 */
package com.android.ttcjpaysdk.base.imageloader

import android.graphics.Bitmap
import android.text.TextUtils
import com.android.ttcjpaysdk.base.network.NetworkRequester
import okhttp3.HttpUrl

class BitmapDownloader {
    interface DownloadCallback {
        fun onDownloaded(bitmap: Bitmap?)
    }

    fun download(url: String, callback: DownloadCallback?) {
        if (TextUtils.isEmpty(url)) { callback?.onDownloaded(null); return }
        // Both early returns report a null bitmap to the callback.
        if (HttpUrl.parse(url) == null) { callback?.onDownloaded(null); return }
        // Only a non-empty URL that okhttp can parse reaches the request.
        NetworkRequester.request(url, StreamDecodeCallback(callback), true)
    }
}
