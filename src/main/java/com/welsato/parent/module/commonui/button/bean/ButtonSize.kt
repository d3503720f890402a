/*
 * Lists the size choices a button can take, including NONE; the companion only holds a
 * Java-visible static changeQuickRedirect field.
 */
package com.welsato.parent.module.commonui.button.bean

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**

 * 按钮尺寸

 */
enum class ButtonSize {
    SMALL, MEDIUM, BIG, BUSINESS , NEW_SIZE_36 ,NONE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
