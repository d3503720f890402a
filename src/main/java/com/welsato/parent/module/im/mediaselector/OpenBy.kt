/*
 * Two constants telling whether the selector was opened from an image or a button.
 */
package com.welsato.parent.module.im.mediaselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class OpenBy {
    SELECT_IMAGE,

    SELECT_BUTTON;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null

    }
}
