package com.welsato.common.image

import android.graphics.Bitmap

/**
 * Receives a loaded image as a bitmap, or the failure message when the load fails.
 */
interface ImageResultCallback {

    fun onBitmapReady(bitmap: Bitmap?)

    fun onLoadFailed(message: String?)
}
