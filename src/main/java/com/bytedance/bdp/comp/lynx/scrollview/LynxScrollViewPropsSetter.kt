/*
 * Routes each prop key to the matching LynxScrollView setter, passing the same defaults that the
 * setters' LynxProp annotations declare, and hands any other key to the superclass setter.
 */
package com.bytedance.bdp.comp.lynx.scrollview

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

/**
 *  Set scroll view properties
 */
open class `LynxScrollView$$PropsSetter` : `UISimpleView$$PropsSetter`() {
    override fun setProperty(_scrollview: LynxBaseUI, key: String, styleMap: q) {
        // The cast sits outside the try, so a wrong element type fails with ClassCastException
        // rather than the wrapped error below.
        val scrollView = _scrollview as LynxScrollView
        try {
            when (key) {
                "scroll-y" -> {
                    scrollView.setScrollY(styleMap.a(key, false))
                }
                "scroll-x" -> {
                    scrollView.setScrollX(styleMap.a(key, false))
                }
                "scroll-with-animation" -> {
                    scrollView.setScrollWithAnimation(styleMap.a(key, false))
                }
                "upper-threshold" -> {
                    scrollView.setUpperThreshold(styleMap.a(key, 50))
                }
                "lower-threshold" -> {
                    scrollView.setLowerThreshold(styleMap.a(key, 50))
                }
                "scroll-top" -> {
                    scrollView.setScrollTop(styleMap.a(key, 0))
                }
                "scroll-left" -> {
                    scrollView.setScrollLeft(styleMap.a(key, 0))
                }
                "scroll-into-view" -> {
                    scrollView.scrollIntoView(styleMap.c(key))
                }
                else -> super.setProperty(scrollView, key, styleMap)
            }
        } catch (e: Exception) {
            // Exceptions from any setter, including the superclass path, are rethrown as
            // RuntimeException, with the key and the original exception's text in the message.
            throw RuntimeException("setProperty error: $key\n$e")
        }
    }
}
