package com.welsato.parent.plugin.publish.mediaselector.base

/**
 * Sent through Config's Parcel by name, so renaming a constant breaks reading.
 */
enum class PublishSelectMediaType {
    TYPE_ALL,//图片和视频
    TYPE_IMAGE,//仅图片
    TYPE_VIDEO //仅视频
}
