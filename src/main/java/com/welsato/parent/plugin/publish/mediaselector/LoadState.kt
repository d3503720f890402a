/*
 * Five plain load-state constants with no behaviour; the companion's nullable ChangeQuickRedirect
 * field starts null.
 */
package com.welsato.parent.plugin.publish.mediaselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class LoadState {
    INIT,
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
