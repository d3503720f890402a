/*
 * Names the two keyboards an answer can be typed with: the formula keyboard and the system
 * keyboard.
 */
package com.welsato.parent.module.practicerecommend.online

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class KeyboardType {
    FORMULA,
    SYSTEM;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
