/*
 * Four plain constants, SELECT_MEDIA through LOAD, with no behaviour; the companion's nullable
 * ChangeQuickRedirect field starts null.
 */
package com.welsato.parent.plugin.publish.mediaselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class UpdateBy {
    SELECT_MEDIA,
    SELECT_ALBUM,
    PREVIEW_CHANGE,
    LOAD;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
