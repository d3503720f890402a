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
     * quality the upload image is saved with
     */
    fun getImageQuality(): Int
}
