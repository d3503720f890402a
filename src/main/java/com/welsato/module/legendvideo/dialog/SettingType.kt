/*
 * Two dialog kinds, CHECK and NORMAL, fixed into DialogSettings at construction.
 */
package com.welsato.module.legendvideo.dialog

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class SettingType {
    CHECK, NORMAL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
