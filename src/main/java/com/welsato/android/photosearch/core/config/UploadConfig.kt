package com.welsato.android.photosearch.core.config

/**
 * upload image config
 */
interface UploadConfig {

    /**
     * image format of the saved upload file, used as its extension
     */
    fun getImageFormat(): String

    /**
     * the max retry time of upload failed
     */
    fun getMaxRetryCount(): Int
}
