/*
 * Applied to an AlertStyle, this function object sets its gravity to the bottom of the screen,
 * unless the redirect check in invoke reports the call as handled first.
 */
package com.welsato.parent.module.flutter.channel

import android.view.Gravity

import com.welsato.uikit.module.alert.AlertStyle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object CommonChannelHandlerLocationHintStyle : (AlertStyle) -> Unit {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(style: AlertStyle) {
        if (PatchProxy.proxy(arrayOf(style), this, changeQuickRedirect, false, 7789).isSupported) {
            return
        }
        style.gravity = Gravity.BOTTOM
    }
}
