/*
 * Lists the three button states, which FlatButtonStyle.getDrawable uses to pick which background
 * to build.
 */
package com.welsato.parent.module.commonui.button.bean

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**

 * 按钮三态

 */
enum class ButtonState {
    ENABLE, DISABLE, PRESSED;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
