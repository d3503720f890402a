package com.cyrerio.photosearchbiz.core.ext

import android.widget.Toast
import com.cyrerio.photosearchbiz.core.config.PhotoSearchConfigHolder
import com.cyrerio.photosearchbiz.core.config.PhotoSearchHolder

/**
 * Throws if PhotoSearchConfigHolder.initialize has not been called yet.
 */
fun getAppContext() = PhotoSearchConfigHolder.photoSearchConfig.context

fun storeToken(msg: String) {
    PhotoSearchHolder.store.setToken(msg)
}

/**
 * Shows this text in a short toast on the application context.
 */
fun String.toast() {
    Toast.makeText(getAppContext(), this, Toast.LENGTH_SHORT).show()
}
