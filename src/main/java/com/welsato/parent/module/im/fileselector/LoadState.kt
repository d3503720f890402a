/*
 * Stages of loading the file list; loadAllFiles moves from LOADING to SUCCESS, EMPTY or ERROR.
 */
package com.welsato.parent.module.im.fileselector

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class LoadState {
    INIT, SUCCESS, ERROR, LOADING, EMPTY;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
