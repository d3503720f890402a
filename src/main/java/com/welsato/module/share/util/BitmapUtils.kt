package com.welsato.module.share.util

import com.facebook.drawee.backends.pipeline.Fresco

/** Bitmap helpers of the share module. */
object BitmapUtils {
    /** The share image loader, which fetches a share's image through Fresco's pipeline. */
    object ImageLoader {
        fun isEnabled(): Boolean = Fresco.hasBeenInitialized()
    }
}
