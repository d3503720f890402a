/*
 * Styles a cancel button's text. It sets top padding to 32, the deepest text color, text size 20
 * and centered gravity. As an object, one shared instance applies the same values to every
 * TextStyle passed in.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.view.Gravity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.commonui.uibase.style.TextStyle

internal object CancelButtonStyle : (TextStyle) -> Unit {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(p1: TextStyle) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 19818).isSupported) return
        p1.paddingTop = 32
        p1.textColor = getColor(R.color.deepestTextColor)
        p1.textSize = 20
        p1.gravity = Gravity.CENTER
    }
}
