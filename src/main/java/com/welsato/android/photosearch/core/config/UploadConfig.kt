package com.welsato.android.photosearch.core.config

/**
 * upload image config
 */
interface UploadConfig {

    /**
     * image upload url api
     */
    fun getUploadUrl(): String

    /**
     * the max retry time of upload failed
     */
    fun getMaxRetryCount(): Int
}
