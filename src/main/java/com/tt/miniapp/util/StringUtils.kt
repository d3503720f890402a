package com.tt.miniapp.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import com.bytedance.bdp.appbase.base.thread.ThreadPools
import com.tt.miniapp.thread.MainThreadRunner
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * String helpers of the mini-app framework, and the loading of an image by its address.
 */
object StringUtils {
    private val client by lazy { OkHttpClient() }

    @JvmStatic
    fun isNotEmpty(str: CharSequence?): Boolean = !str.isNullOrEmpty()

    /**
     * Loads the image at the url (http or https, else a file path) off the main thread, scaled to
     * the size when one is given, and tells the callback on the main thread. Without a callback
     * nothing is loaded.
     */
    @JvmStatic
    fun loadImage(context: Context, url: String, size: Rect?, callback: ImageCallback?) {
        if (callback == null) return
        ThreadPools.longIO().execute {
            val bitmap = try {
                val decoded = if (url.startsWith("http://") || url.startsWith("https://")) {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        if (response.isSuccessful) response.body()?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } else null
                    }
                } else {
                    BitmapFactory.decodeFile(url)
                }
                if (decoded != null && size != null && size.width() > 0 && size.height() > 0) {
                    Bitmap.createScaledBitmap(decoded, size.width(), size.height(), true)
                } else {
                    decoded
                }
            } catch (e: Exception) {
                null
            }
            MainThreadRunner.post { if (bitmap != null) callback.onSucceed(bitmap) else callback.onFailed() }
        }
    }

    interface ImageCallback {
        fun onSucceed(bitmap: Bitmap)
        fun onFailed()
    }

    /** The same callback under the name that the record mark's arrow uses. */
    interface ImageEditContract : ImageCallback
}
