/*
 * Four constants naming what triggered an update: media or album selection, preview change, or
 * load.
 */
package com.welsato.parent.module.im.mediaselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class UpdateBy {
    SELECT_MEDIA,

    SELECT_ALBUM,

    PREVIEW_CHANGE,

    LOAD;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null

    }
}
