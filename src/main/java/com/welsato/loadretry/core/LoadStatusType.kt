/*
 * Built-in status kinds. Holder picks placeholder images only for EMPTY, ERROR and NET_ERROR.
 */
package com.welsato.loadretry.core

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class LoadStatusType {
    LOADING,
    EMPTY,
    ERROR,
    NET_ERROR,
    CUSTOM;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
