package com.welsato.parent.module.im.mediaselector.base

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Selection mode:
 * SelectMode.NONE: none,
 * SelectMode.CAMERA: open the camera for photography,
 * SelectMode.ALBUM: open the album selector,
 * SelectMode.ALBUM_NO_UI: select from the album without the selector UI
 */
enum class SelectMode {
    /**
     * Config stores this by name. A renamed constant fails valueOf when a written parcel is read
     * back.
     */
    NONE,
    CAMERA,
    ALBUM,
    ALBUM_NO_UI;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

}
