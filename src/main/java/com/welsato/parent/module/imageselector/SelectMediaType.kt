package com.welsato.parent.module.imageselector

/**
 * Config parcels this enum by ordinal, so keep the constant order stable.
 */
enum class SelectMediaType {
    TYPE_ALL, // 选择全部
    TYPE_IMAGE, // 仅选图片
    TYPE_VIDEO, // 仅选视频
}
