/*
 * A stateless singleton that centers the exit dialog's content text and is passed to contentStyle
 * by ExitConfirmConfigurator. It sets only gravity, so other TextStyle fields keep their values.
 */
package com.welsato.parent.module.homeworksubmit.newmode

import android.view.Gravity
import com.welsato.uikit.module.style.TextStyle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ExitConfirmStyle : (TextStyle) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    override operator fun invoke(style: TextStyle) {
        if (PatchProxy.proxy(arrayOf(style), this, changeQuickRedirect, false, 14621).isSupported) {
            return
        }
        style.gravity = Gravity.CENTER
    }
}
