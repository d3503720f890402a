package com.cyrerio.photosearchbiz.core.utils

import android.util.Log

/**
 * The photo-search module's debug log.
 */
object Logger {
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
