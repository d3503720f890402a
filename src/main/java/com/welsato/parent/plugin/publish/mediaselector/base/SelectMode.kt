package com.welsato.parent.plugin.publish.mediaselector.base

/**
 * Sent through Config's Parcel by name, so renaming a constant breaks reading.
 */
enum class SelectMode {
    /** 默认状态 */
    NONE,
    /** 系统相机 */
    CAMERA,
    /** 图片选择器 */
    ALBUM,
    /** 图片选择器，没有现成UI可以用 */
    ALBUM_NO_UI
}
