package com.welsato.common.image

import android.graphics.Bitmap

/**
 * Receives a finished image either as a bitmap or as a file path.
 */
interface ImageResultCallback {

    fun onBitmapReady(bitmap: Bitmap?)

    fun onPathReady(path: String?)
}
