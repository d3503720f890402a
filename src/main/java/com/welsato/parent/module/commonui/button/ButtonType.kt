/*
 * Lists five button type values; the companion holds a nullable ChangeQuickRedirect, initially
 * null.
 */
package com.welsato.parent.module.commonui.button

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class ButtonType {
    PRIMARY,
    SECONDARY,
    THIRD,
    FOURTH,
    BUSINESS;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
