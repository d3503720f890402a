/*
 * Two plain constants, SELECT_IMAGE and SELECT_BUTTON, with no behaviour; the companion's
 * ChangeQuickRedirect field starts null.
 */
package com.welsato.parent.plugin.publish.mediaselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class OpenBy {
    SELECT_IMAGE,
    SELECT_BUTTON;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
