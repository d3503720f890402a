/*
 * Keeps one process-wide config: only the first initialize call stores its argument, later calls
 * are ignored, and reading before any initialization throws.
 */
package com.cyrerio.photosearchbiz.core.config

object PhotoSearchConfigHolder {
    @Volatile
    private var initialized = false

    lateinit var photoSearchConfig: PhotoSearchConfig

    @Synchronized
    fun initialize(photoSearchConfig: PhotoSearchConfig) {
        if (!initialized) {
            initialized = true
            this.photoSearchConfig = photoSearchConfig
        }
    }

}
