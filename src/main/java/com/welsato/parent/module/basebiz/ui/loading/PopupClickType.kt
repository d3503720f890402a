/*
 * Lists four popup click types: LEFT, RIGHT, CLOSE and SINGLE.
 */
package com.welsato.parent.module.basebiz.ui.loading

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class PopupClickType {
    LEFT, RIGHT, CLOSE, SINGLE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
