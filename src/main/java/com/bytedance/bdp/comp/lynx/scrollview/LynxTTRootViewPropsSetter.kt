/*
 * Routes property keys to LynxTTRootView setters. Each read default matches the setter's @LynxProp
 * default (true, or 50 for the distance). Keys not listed here go to the superclass setter, and
 * failures are rethrown with the key.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

class `LynxTTRootView$$PropsSetter` : `UISimpleView$$PropsSetter`() {

    override fun setProperty(ui: LynxBaseUI, key: String, value: q) {
        // The cast sits outside the try, so a non-LynxTTRootView fails with ClassCastException
        // rather than the wrapped error.
        val view = ui as LynxTTRootView

        try {
            when (key) {
                "enable-page-scroll" -> view.setPageScroll(value.a(key, true))
                "enable-pull-up-refresh" -> view.setPullUpRefresh(value.a(key, true))
                "reach-bottom-distance" -> view.setReachBottomDistance(value.a(key, 50))
                "scroll-y" -> view.setScrollY(value.a(key, true))
                else -> super.setProperty(ui, key, value)
            }
        } catch (e: Exception) {
            throw RuntimeException("setProperty error: $key\n$e")
        }
    }
}
