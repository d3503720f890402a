package com.cyrerio.photosearchbiz.core.ext

import com.cyrerio.photosearchbiz.core.config.PhotoSearchConfigHolder
import com.cyrerio.photosearchbiz.core.config.PhotoSearchHolder

/**
 * Throws if PhotoSearchConfigHolder.initialize has not been called yet.
 */
fun getAppContext() = PhotoSearchConfigHolder.photoSearchConfig.context

fun storeToken(msg: String) {
    PhotoSearchHolder.store.setToken(msg)
}
