package com.welsato.parent.module.imageselector.model

/** One folder of the media store: its name, the newest item's url as its cover, and its items. */
data class ImageAlbum(
    val albumName: String,
    val coverImageUrl: String,
    val images: MutableList<ImageModel>
)
