/*
 * Backs a Lynx swiper element with a VP2Banner view. createView builds the banner and turns its
 * change, animation-finish and transition callbacks into events tagged with this UI's sign,
 * dispatched through lynxContext. LynxUI children are inserted into mChildren and their views are
 * handed to the banner as items. The annotated setters forward property values to the banner,
 * converting colors with W3CColorParser and margins with SizeParser.
 */
package com.bytedance.bdp.comp.lynx.swiper

import android.content.Context
import com.bytedance.bdp.comp.lynx.swiper.common.ITTBanner
import com.bytedance.bdp.comp.lynx.swiper.viewpager2.VP2Banner
import com.bytedance.bdp.comp.lynx.util.SizeParser
import com.bytedance.bdp.comp.lynx.util.W3CColorParser
import com.zenlafen.react.bridge.ReadableType
import com.zenlafen.react.bridge.a_2
import com.zenlafen.tasm.a.c_2
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.k
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.behavior.ui.view.UISimpleView

open class LynxSwiper(context: k) : UISimpleView<VP2Banner>(context) {
    override fun needCustomLayout(): Boolean {
        return true;
    }

    override fun createView(context: Context): VP2Banner {
        val view = VP2Banner(context)
        view.bindChange(object : ITTBanner.BindChangeListener {
            override fun onChange(current: Int, source: String) {
                // The event carries the banner's current index and the source string it reports.
                val changeEvent = c_2(sign, "change")
                changeEvent.addDetail("current", current)
                changeEvent.addDetail("source", source)
                lynxContext.h().a(changeEvent)
            }

        })
        view.bindAnimationFinish(object : ITTBanner.BindAnimationFinishListener {
            override fun onAnimationFinish(index: Int) {
                val event = c_2(sign, "animationfinish")
                event.addDetail("current", index)
                lynxContext.h().a(event)
            }

        })

        view.bindTransition(object : ITTBanner.BindTransitionListener {
            override fun onTransition(dx: Float, dy: Float) {
                val event = c_2(sign, "transition")
                event.addDetail("dx", dx)
                event.addDetail("dy", dy)
                lynxContext.h().a(event)
            }

        })
        return view
    }

    /**
     * Non-LynxUI children are ignored. The index is used only for mChildren; the view goes to
     * addItemView without it.
     */
    override fun insertChild(child: LynxBaseUI, index: Int) {
        if(child is LynxUI<*>) {
            mChildren.add(index, child)
            mView.addItemView(child.view)
        }
    }

    /**
     * Only mChildren is updated here; the banner is not told to drop the item view.
     */
    override fun removeChild(child: LynxBaseUI) {
        if(child is LynxUI<*>) {
            mChildren.remove(child)
        }
    }

    @LynxProp(a = "indicator-dots")
    fun setIndicator(enable: Boolean) {
        mView.setShowIndicator(enable)
    }

    @LynxProp(a = "indicator-color")
    fun setIndicatorColor(color: String) {
        try {
            // A color that fails to parse is swallowed, leaving the previous indicator color in
            // place.
            mView.setIndicatorColor(parseColor(color))
        } catch (ignored: Exception) {}
    }

    @LynxProp(a = "indicator-active-color")
    fun setIndicatorActiveColor(color: String) {
        try {
            mView.setIndicatorActiveColor(parseColor(color))
        } catch (ignored: Exception) {}
    }

    private fun parseColor(color: String): Int {
        return W3CColorParser.parseColor(color)
    }

    @LynxProp(a = "current")
    fun setCurrentIndex(index: Int) {
        mView.setCurrentIndex(index)
    }

    @LynxProp(a = "current-item-id")
    fun setCurrentItemId(id: String) {
        // Matches against each child's name in mChildren order; the first match wins, and no match
        // leaves the current index unchanged.
        for(i in 0 until mChildren.size) {
            if(mChildren[i].name == id) {
                mView.setCurrentIndex(i)
                break
            }
        }
    }

    @LynxProp(a = "autoplay")
    fun setAutoPlay(autoplay: Boolean) {
        mView.enableAutoPlay(autoplay)
    }

    /**
     * The 5000 here equals the fallback passed for "interval" by the props setter.
     */
    @LynxProp(a = "interval", e = 5000)
    fun setInterval(interval: Int) {
        mView.setAutoPlayInterval(interval)
    }

    @LynxProp(a = "duration", e = 500)
    fun setDuration(duration: Int) {
        mView.setSwitchPlayDuration(duration)
    }

    @LynxProp(a = "circular")
    fun setCircular(circular: Boolean) {
        mView.setCircular(circular)
    }

    @LynxProp(a = "vertical")
    fun setVertical(vertical: Boolean) {
        mView.setVertical(vertical)
    }

    /**
     * The value is accepted so the prop is recognised, but nothing is applied.
     */
    @LynxProp(a = "display-multiple-items")
    fun setDisplayMultipleItems(index: Int) {
        // Accepted but ignored.
    }

    @LynxProp(a = "previous-margin")
    fun setPreviousMargin(previousMargin: a_2) {
        // String values go through stringDpOrRpxToInt, and a RuntimeException from parsing leaves
        // the margin unchanged. Int values are converted with dip2Px, and any other type is
        // ignored.
        when(previousMargin.i()) {
            ReadableType.String -> {
                try {
                    mView.setPagePreviousMargin(SizeParser.stringDpOrRpxToInt(mContext, previousMargin.f()));
                } catch (ignored: RuntimeException) {
                }
            }
            ReadableType.Int -> {
                mView.setPagePreviousMargin(SizeParser.dip2Px(mContext, previousMargin.d()))
            }
            else -> {
            }
        }
    }

    @LynxProp(a = "next-margin")
    fun setNextMargin(nextMargin: a_2) {
        // Same conversion rules as setPreviousMargin, applied to the next-page margin.
        when(nextMargin.i()) {
            ReadableType.String -> {
                try {
                    mView.setPageNextMargin(SizeParser.stringDpOrRpxToInt(mContext, nextMargin.f()));
                } catch (ignored: RuntimeException) {
                }
            }
            ReadableType.Int -> {
                mView.setPageNextMargin(SizeParser.dip2Px(mContext, nextMargin.d()))
            }
            else -> {
            }
        }
    }

    companion object
}
