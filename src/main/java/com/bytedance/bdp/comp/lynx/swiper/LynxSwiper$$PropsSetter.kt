/*
 * Routes swiper property names to the matching LynxSwiper setter and hands unmatched names to the
 * inherited UISimpleView setter. Each value is read from `props` by the property name, with a
 * literal fallback argument for boolean and numeric props. The fallbacks 500 for "duration" and
 * 5000 for "interval" equal the `e` values on the LynxSwiper annotations. Any exception raised
 * while reading or applying a value is rethrown as a RuntimeException naming the property.
 */
package com.bytedance.bdp.comp.lynx.swiper

import com.zenlafen.tasm.behavior.q
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.view.`UISimpleView$$PropsSetter`

open class `LynxSwiper$$PropsSetter` : `UISimpleView$$PropsSetter`() {
    override fun setProperty(ui: LynxBaseUI?, name: String?, props: q?) {
        // The cast runs outside the try, so a UI that is not a LynxSwiper fails with an unwrapped
        // ClassCastException.
        val swiper = ui as LynxSwiper?
        try {
            // A null name fails at `!!` and is wrapped like any other error below.
            when(name!!) {
                "autoplay" -> {
                    swiper!!.setAutoPlay(props!!.a(name, false))
                }
                "circular" -> {
                    swiper!!.setCircular(props!!.a(name, false))
                }
                "current" -> {
                    swiper!!.setCurrentIndex(props!!.a(name, 0))
                }
                "current-item-id" -> {
                    swiper!!.setCurrentItemId(props!!.c(name))
                }
                "display-multiple-items" -> {
                    swiper!!.setDisplayMultipleItems(props!!.a(name, 0))
                }
                "duration" -> {
                    swiper!!.setDuration(props!!.a(name, 500))
                }
                "indicator-active-color" -> {
                    swiper!!.setIndicatorActiveColor(props!!.c(name))
                }
                "indicator-color" -> {
                    swiper!!.setIndicatorColor(props!!.c(name))
                }
                "indicator-dots" -> {
                    swiper!!.setIndicator(props!!.a(name, false))
                }
                "interval" -> {
                    swiper!!.setInterval(props!!.a(name, 5000))
                }
                "next-margin" -> {
                    // Margins are passed through without a fallback; LynxSwiper's setters branch
                    // on the value's type.
                    swiper!!.setNextMargin(props!!.f(name))
                }
                "previous-margin" -> {
                    swiper!!.setPreviousMargin(props!!.f(name))
                }
                "vertical" -> {
                    swiper!!.setVertical(props!!.a(name, false))
                }
                else -> {
                    // Names not listed here, such as generic view props, are left to the parent
                    // setter.
                    super.setProperty(ui, name, props)
                }
            }
        } catch (e: Exception) {
            // Only the exception's toString is appended; the original is not attached as the
            // cause.
            throw RuntimeException("setProperty error: ${name}\n${e.toString()}")
        }
    }
}
