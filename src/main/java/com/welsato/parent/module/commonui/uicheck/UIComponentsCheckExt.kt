/*
 * Reports whether a view is a UICheckView by finding that name in its class string, so any class
 * whose name contains it also matches. PatchProxy can supply the answer instead.
 */
package com.welsato.parent.module.commonui.uicheck

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

fun View.isUiCheckView(): Boolean =
    PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 15129).let {
        if (it.isSupported) {
            it.result as Boolean
        } else {
            javaClass.toString().contains("UICheckView")
        }
    }

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
