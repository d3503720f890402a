package com.welsato.parent.plugin.publish.mediaselector.mediamodel

import android.provider.MediaStore
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel

/**
 * A media model's kind, from its media-store type (MEDIA_TYPE_IMAGE or MEDIA_TYPE_VIDEO).
 */
object MediaModelUtils {
    @JvmStatic
    fun isVideo(model: MediaModel): Boolean =
        model.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
}

fun MediaModel.isVideo(): Boolean = MediaModelUtils.isVideo(this)

/**
 * The publish model of chosen media: a video post when the first item is a video, else a post of
 * the images in the order given; the route's tag goes with it when both its id and name are known.
 */
fun List<MediaModel>.asExtra(tagId: Long? = null, tagName: String? = null): PublishModel {
    val isVideo = firstOrNull()?.isVideo() == true
    return PublishModel(
        type = if (isVideo) PublishModel.PublishMediaType.VIDEO else PublishModel.PublishMediaType.IMAGE,
        videoExtra = if (isVideo) PublishModel.VideoExtra(videoUrl = first().uri) else null,
        imageExtra = if (isVideo) null else PublishModel.ImageExtra(imageUrlList = map { it.uri }),
        tagExtra = if (tagId != null && tagName != null) PublishModel.TagExtra(tagId, tagName) else null
    )
}
