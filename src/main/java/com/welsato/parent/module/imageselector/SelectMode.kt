package com.welsato.parent.module.imageselector

/**
 * 模式
 */
enum class SelectMode {
    /**
     * Config parcels this enum by ordinal, so keep the constant order stable.
     */
    NONE, // 无
    CAMERA, // 拍照
    ALBUM, // 相册
    ALBUM_NO_UI, // 相册，无界面
}
