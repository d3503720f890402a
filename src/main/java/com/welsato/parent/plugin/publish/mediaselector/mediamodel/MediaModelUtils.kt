package com.welsato.parent.plugin.publish.mediaselector.mediamodel

import android.provider.MediaStore

/**
 * A media model's kind, from its media-store type (MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO).
 */
object MediaModelUtils {
    @JvmStatic
    fun isVideo(model: MediaModel): Boolean =
        model.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
}

fun MediaModel.isVideo(): Boolean = MediaModelUtils.isVideo(this)
