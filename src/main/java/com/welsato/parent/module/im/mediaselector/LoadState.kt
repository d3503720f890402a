/*
 * Five load states: initial, loading, and the success, error or empty outcomes.
 */
package com.welsato.parent.module.im.mediaselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class LoadState {
    INIT,
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? =
            null

    }
}
