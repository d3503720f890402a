/*
 * Singleton text-style callback that centres the exit dialog's content. As an object it holds no
 * per-dialog state, so one instance serves every dialog.
 */
package com.welsato.parent.module.homeworksubmit

import android.view.Gravity
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.commonui.uibase.style.TextStyle

internal object ExitDialogTextStyle : (TextStyle) -> Unit {

    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(style: TextStyle) {
        if (PatchProxy.proxy(arrayOf(style), this, changeQuickRedirect, false, 21345).isSupported) return
        style.gravity = Gravity.CENTER
    }
}
