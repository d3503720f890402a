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
        if (TextUtils.isEmpty(url)) return
        // Both early returns skip the callback entirely, so callers receive nothing.
        if (HttpUrl.parse(url) == null) return
        NetworkRequester.request(url, StreamDecodeCallback(callback), true)
    }
}
