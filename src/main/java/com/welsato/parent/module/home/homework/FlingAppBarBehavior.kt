/*
 * AppBarLayout behavior that stops a fling-driven app bar when the user touches the screen again.
 * A nested pre-scroll of type TYPE_NON_TOUCH sets nonTouchScroll. A later intercepted touch turns
 * that into blockScroll, and while it is set both nested-scroll callbacks skip the base class, so
 * the bar ignores the rest of that scroll. onStopNestedScroll clears both flags. On each
 * ACTION_DOWN it also aborts the base class's private OverScroller, which it reads by reflection
 * and caches, with one lookup path for the material package and one for the support package.
 */
package com.welsato.parent.module.home.homework

import android.content.Context
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.view.ViewCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.welsato.common.base.report.ErrorReporter
import com.welsato.common.base.log.Logger

class FlingAppBarBehavior : AppBarLayout.Behavior {
    //是否是非touch造成的滚动
    private var nonTouchScroll: Boolean = false
    //是否屏蔽滚动事件的分发
    private var blockScroll: Boolean = false

    /**
     * Once true, tryFindScroller returns null at once, so the reflective lookup is not retried
     * after both field lookups have failed.
     */
    private var scrollerLookupFailed = false

    /**
     * Cached after the first successful lookup. While it is null, it is looked up again on every
     * ACTION_DOWN.
     */
    private var scroller: OverScroller? = null

    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    companion object

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout, ev: MotionEvent
    ): Boolean {
        return handleInterceptTouch(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // nonTouchScroll is set only here and cleared only in onStopNestedScroll, so it stays true
        // for the rest of the current scroll.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nonTouchScroll = true
        }

        // While blocked, the base class never sees the pre-scroll, so consumed is left as it came
        // in and the app bar does not move.
        if (!blockScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
        if (!blockScroll) {
            super.onNestedScroll(
                coordinatorLayout,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type
            )
        }
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        abl: AppBarLayout,
        target: View,
        type: Int
    ) {
        // A stop of any type clears both flags, so the block lasts until the next stop callback.
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        //重置
        nonTouchScroll = false
        blockScroll = false
    }

    fun handleInterceptTouch(
        parent: CoordinatorLayout,
        child: AppBarLayout, ev: MotionEvent
    ): Boolean {
        // No else branch: a touch during a non-touch scroll latches blockScroll, and only
        // onStopNestedScroll releases it.
        if (nonTouchScroll)
            blockScroll = true

        // The fling is aborted only on a new press, not on move or up events.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (scroller == null) {
                scroller = tryFindScroller()
            }
            scroller?.abortAnimation()
        }
        // Whether to intercept is still the base class's decision. This method only adds the flag
        // and the abort.
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    private fun tryFindScroller(): OverScroller? {
        if (scrollerLookupFailed)
            return null
        try {
            // com.google.android.material.appbar.HeaderBehavior.scroller
            val scrollerField =
                this.javaClass.superclass.superclass.superclass.getDeclaredField("scroller")
            scrollerField.isAccessible = true
            // as? yields null if the field holds no OverScroller. That returns null without
            // marking failure, so the lookup runs again on the next press.
            return scrollerField.get(this) as? OverScroller
        } catch (e: Exception) {
            try {
                //兼容support包,未开启Androidx情况
                val scrollerField = this.javaClass.superclass.superclass.getDeclaredField("mScroller")
                scrollerField.isAccessible = true
                return scrollerField.get(this) as? OverScroller
            } catch (e: Exception) {
                Logger.error("FlingAppBarBehavior get parent scroller failed!")
                ErrorReporter.forModule("module-home")
                    .report(e) { "FlingAppBarBehavior.tryFindScroller: failed" }
                // Set only after both paths throw, so the error is logged and reported once per
                // behavior instance.
                scrollerLookupFailed = true
            }
        }
        return null
    }
}
