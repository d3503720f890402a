/*
 * Lists the design styles a button can take, including NONE; as in the other enums, the companion
 * holds only a static changeQuickRedirect field.
 */
package com.welsato.parent.module.commonui.button.bean

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**

 * 设计风格种类

 */
enum class ButtonType {
    PRIMARY, SECONDARY, THIRD, FOURTH, BUSINESS ,NEW_TYPE_FULL_PURPLE, NEW_TYPE_TEXT_PURPLE, NONE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
