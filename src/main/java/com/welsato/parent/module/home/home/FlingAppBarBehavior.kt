/*
 * Stops an app bar fling when the user touches the screen during it. onNestedPreScroll notes that
 * a non-touch (fling) nested scroll is running. The next intercepted touch then blocks further
 * nested scroll forwarding to the base behavior, and on ACTION_DOWN it aborts the base behavior's
 * own scroller, which is reached through reflection. onStopNestedScroll clears both flags, so
 * blocking lasts only until the current nested scroll ends.
 */
package com.welsato.parent.module.home.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.bytedance.services.apm.api.EnsureManager
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.base.log.HLogger

class FlingAppBarBehavior : AppBarLayout.Behavior{

    constructor() : super()
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private var nonTouchScrolling: Boolean = false
    /**
     * While true, pre-scroll and scroll deltas are not passed to the base behavior, so remaining
     * fling offsets no longer move the app bar.
     */
    private var scrollBlocked : Boolean = false
    private var scroller: OverScroller? = null
    /**
     * Caches a failed lookup, so the reflection and the error report happen at most once per
     * instance.
     */
    private var scrollerLookupFailed = false

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return handleInterceptTouch(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int,
        consumed: IntArray, type: Int
    ) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nonTouchScrolling = true
        }

        if (!scrollBlocked) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
        type: Int
    ) {
        if (!scrollBlocked) {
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
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        nonTouchScrolling = false
        scrollBlocked = false
    }

    fun handleInterceptTouch(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // A touch arriving while a non-touch scroll is active blocks the rest of that scroll.
        if (nonTouchScrolling) {
            scrollBlocked = true
        }
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The scroller is looked up lazily on the first ACTION_DOWN. If the field held null or
            // a non-OverScroller, the lookup is retried on later touches, because
            // scrollerLookupFailed is set only when both attempts throw.
            if (scroller == null) {
                scroller = findScroller()
            }
            if (scroller != null) {
                scroller?.abortAnimation()
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    // Looks up the parent behavior's private scroller via reflection, trying two field names.
    private fun findScroller(): OverScroller? {
        if (scrollerLookupFailed) {
            return null
        }
        try {
            val superClass = javaClass.superclass
            val superSuperClass = superClass.superclass
            // The first attempt reads "scroller" declared three class levels above this one.
            val scrollerField = superSuperClass.superclass.getDeclaredField("scroller")
            scrollerField.isAccessible = true
            return scrollerField.get(this) as? OverScroller
        } catch (e: Exception) {
        }

        try {
            // The fallback reads "mScroller" declared two class levels above this one.
            val scrollerFieldGt28 =
                javaClass.superclass.superclass.getDeclaredField("mScroller")
            scrollerFieldGt28.isAccessible = true
            return scrollerFieldGt28.get(this) as? OverScroller
        } catch (e: Exception) {
            // Reached only when both reflective attempts throw; the failure is reported and
            // logged, then cached below.
            EnsureManager.ensureNotReachHere("FlingAppBarBehavior get parent scroller failed!")
            HLogger.tag("module-home").e(e){"FlingAppBarBehavior.tryFindScroller: failed"}

        }
        scrollerLookupFailed = true
        return null

    }

}
