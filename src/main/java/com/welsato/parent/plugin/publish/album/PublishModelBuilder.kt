/*
 * Turns an album result into a PublishModel. Each picked item becomes a MediaModel with its URL,
 * size, dimensions and duration. asExtra then wraps the list with the optional tag id and title
 * prefix.
 */
package com.welsato.parent.plugin.publish.album

import android.provider.MediaStore
import com.welsato.parent.module.imageselector.model.ImageResult
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.MediaModel
import com.welsato.parent.plugin.publish.mediaselector.mediamodel.asExtra

/** The publish model of what the album picker returned, built as the media selector builds its own. */
object PublishModelBuilder {
    fun build(imageResult: ImageResult, tagId: Long? = null, titlePrefix: String? = null): PublishModel {
        // One type applies to the whole result: isVideo marks every item as video, otherwise every
        // item is an image.
        val type = if (imageResult.isVideo) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
        return imageResult.imageList.map {
            MediaModel(uri = it.imageUrl, width = it.width, height = it.height, size = it.size, mediaType = type, duration = it.duration)
        }.asExtra(tagId, titlePrefix)
    }
}
