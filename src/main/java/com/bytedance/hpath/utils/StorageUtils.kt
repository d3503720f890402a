package com.bytedance.hpath.utils

import android.content.Context
import java.io.File

object StorageUtils {
    /**
     * The app's external cache directory, or its internal one while external storage is missing.
     */
    @JvmStatic
    fun getCacheDir(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }
}
