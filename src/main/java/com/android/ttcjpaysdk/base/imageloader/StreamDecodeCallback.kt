/*
 * Turns a network response into a bitmap result. A failure or null stream reports null at once. A
 * stream is decoded on the calling thread, and the result, possibly null, is posted to the main
 * looper.
 */
package com.android.ttcjpaysdk.base.imageloader

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.base.network.NetworkCallback
import java.io.InputStream

internal class StreamDecodeCallback(private val callback: BitmapDownloader.DownloadCallback?) : NetworkCallback {
    override fun onFailure() {
        callback?.onDownloaded(null)
    }

    override fun onSuccess(stream: InputStream?) {
        if (stream == null) {
            callback?.onDownloaded(null)
        } else {
            val bitmap = BitmapFactory.decodeStream(stream)
            Handler(Looper.getMainLooper()).post {
                callback?.onDownloaded(bitmap)
            }
            // Decoding has already finished before this line, so closing the stream after the post
            // does not affect the bitmap.
            stream.close()
        }
    }
}
