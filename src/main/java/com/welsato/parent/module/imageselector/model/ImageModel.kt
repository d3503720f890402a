package com.welsato.parent.module.imageselector.model

import android.provider.MediaStore

/**
 * One picture or video of the device's media store, as the album screen lists it: isSelect marks
 * it chosen, isSelectEnable whether it may be chosen beside what is chosen already.
 */
data class ImageModel(
    val url: String,
    val width: Int,
    val height: Int,
    val size: Long,
    val mediaType: Int = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
    val mimeType: String? = null,
    val duration: Long = 0
) {
    var isSelect: Boolean = false
    var isSelectEnable: Boolean = true
}

fun ImageModel.isVideo(): Boolean = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
