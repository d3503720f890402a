package com.welsato.parent.module.im.ui.helper

import com.facebook.drawee.view.SimpleDraweeView

/**
 * Shows a chat member's avatar.
 */
object AvatarLoader {
    fun load(view: SimpleDraweeView, url: String) {
        // A blank url keeps the placeholder of the view.
        if (url.isBlank()) return
        view.setImageURI(url)
    }
}
