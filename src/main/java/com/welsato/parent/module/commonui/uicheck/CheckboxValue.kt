/*
 * Four checkbox states with fixed Int codes 1 to 4; UICheckBox stores and compares these codes
 * rather than the enum values themselves.
 */
package com.welsato.parent.module.commonui.uicheck

import com.bytedance.hotfix.base.ChangeQuickRedirect

// 可点击未勾选 - 1， 可点击已勾选- 2，不可点击未勾选 -3，不可点击已勾选 -4
enum class CheckboxValue(val value: Int) {
    CLICKABLE_UNCHECKED(1), CLICKABLE_CHECKED(2), UNCLICKABLE_UNCHECKED(3), UNCLICKABLE_CHECKED(4);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
