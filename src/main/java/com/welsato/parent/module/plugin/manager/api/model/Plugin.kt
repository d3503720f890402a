/*
 * Lists the plugin capabilities that actions and the loading dialog are keyed by.
 */
package com.welsato.parent.module.plugin.manager.api.model

enum class Plugin {
    BLURRED,

    /**
     * 裁切矫正能力
     */
    CROP_RECTIFY,

    /**
     * 矫正能力
     */
    RECTIFY,

    RESOURCE,

    /**
     * pdf打印能力
     */
    PRINT_PDF,

    RTC,

    MINI_APP,

    CLASSROOM,

    AR

}
