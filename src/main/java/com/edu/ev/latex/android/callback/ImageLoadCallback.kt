package com.edu.ev.latex.android.callback

import android.graphics.Bitmap

/**
 * The result of one image load of [ImageLoader].
 */
interface ImageLoadCallback {
    fun onSuccess(bitmap: Bitmap?)

    fun onFailure(error: Throwable?)
}
