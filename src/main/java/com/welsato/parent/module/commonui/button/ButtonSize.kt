/*
 * Lists four button size values; the companion holds a nullable ChangeQuickRedirect, initially
 * null.
 */
package com.welsato.parent.module.commonui.button

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class ButtonSize {
    SMALL, MEDIUM, BIG, BUSINESS;

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
