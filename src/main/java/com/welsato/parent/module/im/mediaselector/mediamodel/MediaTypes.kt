package com.welsato.parent.module.im.mediaselector.mediamodel

import android.provider.MediaStore

/**
 * The kinds of media that a MediaModel's mediaType holds, as the media store numbers them.
 */
object MediaTypes {
    const val IMAGE = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
    const val VIDEO = MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO

    @JvmStatic
    fun isVideo(media: MediaModel): Boolean = media.mediaType == VIDEO
}

fun MediaModel.isVideo(): Boolean = MediaTypes.isVideo(this)
