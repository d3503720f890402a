package com.bytedance.bdp.comp.lynx.scrollview

import android.content.Context
import com.bytedance.bdp.comp.lynx.util.SizeParser
import com.zenlafen.tasm.a.c_2

/**
 * A scroll view's event to the page ("scroll", "scrolltoupper", "scrolltolower"): its offsets and
 * sizes go in the detail in dip.
 */
class LynxScrollEvent(sign: Int, name: String) : c_2(sign, name) {

    /** Offsets, content size and the move since the last event, given in px. */
    fun setScrollParams(context: Context, left: Int, top: Int, height: Int, width: Int, deltaX: Int, deltaY: Int) {
        addDetail("scrollLeft", SizeParser.px2dip(context, left))
        addDetail("scrollTop", SizeParser.px2dip(context, top))
        addDetail("scrollHeight", SizeParser.px2dip(context, height))
        addDetail("scrollWidth", SizeParser.px2dip(context, width))
        addDetail("deltaX", SizeParser.px2dip(context, deltaX))
        addDetail("deltaY", SizeParser.px2dip(context, deltaY))
    }

    /** Offsets already in dip. */
    fun setScrollUpperLowerParams(left: Int, top: Int) {
        addDetail("scrollLeft", left)
        addDetail("scrollTop", top)
    }

    companion object {
        @JvmStatic
        fun createScrollEvent(sign: Int, name: String) = LynxScrollEvent(sign, name)
    }
}
