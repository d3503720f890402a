/*
 * Customises how an AppBarLayout responds to nested scrolls and flings from its scrolling sibling
 * in a CoordinatorLayout. At the start of a scroll it remembers the target and, when the target's
 * bottom sits above the parent's bottom, writes a smaller scroll range into the bar through
 * Reflect. If that write throws, reflectFailure makes the pre-scroll path cap positive dy by hand
 * with adjustConsumeOffset. Each pre-scroll records its direction in scrollUp, which onNestedFling
 * later uses to set the velocity sign.
 */
package com.welsato.parent.module.babycenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.reflect.Reflect
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@Keep
class BabyCenterFlingBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * True when the last pre-scroll had dy > 0; onNestedFling uses it to set the fling
     * sign.
     */
    private var scrollUp: Boolean = false
    /**
     * Always true, so onStartNestedScroll tries the range write whenever super accepts the scroll.
     */
    private val limitNestScrolling: Boolean = true
    /**
     * Target of the current nested scroll. It is set on every start, even one that super rejects,
     * and cleared on stop.
     */
    private var scrollView: View? = null
    /**
     * Set by reflectScrollRange: true when the range write threw, false when it succeeded, and
     * left unchanged when no write was tried.
     */
    private var reflectFailure: Boolean = false

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // As in every method of this class, a patch installed in changeQuickRedirect takes over
        // the call and the body below is skipped.
        if (PatchProxy.isSupport(arrayOf(parent, child, directTargetChild, target, nestedScrollAxes, type), this, changeQuickRedirect, false, 3931, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, View::class.java, Int::class.java, Int::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(parent, child, directTargetChild, target, nestedScrollAxes, type), this, changeQuickRedirect, false, 3931, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, View::class.java, Int::class.java, Int::class.java), Boolean::class.java) as Boolean
        }
        // Returns super's result unchanged. When the scroll is accepted, the bar's range is
        // adjusted before the first pre-scroll arrives.
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type).also {
            scrollView = target
            if (it && limitNestScrolling) {
                reflectScrollRange(target, child)
            }
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, abl: AppBarLayout, target: View, type: Int) {
        if (PatchProxy.isSupport(arrayOf(coordinatorLayout, abl, target, type), this, changeQuickRedirect, false, 3933, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(coordinatorLayout, abl, target, type), this, changeQuickRedirect, false, 3933, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.java), Void.TYPE)
            return
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type)
        scrollView = null
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        if (PatchProxy.isSupport(arrayOf(coordinatorLayout, child, target, velocityX, velocityY, consumed), this, changeQuickRedirect, false, 3935, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Float::class.java, Float::class.java, Boolean::class.java), Boolean::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(coordinatorLayout, child, target, velocityX, velocityY, consumed), this, changeQuickRedirect, false, 3935, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Float::class.java, Float::class.java, Boolean::class.java), Boolean::class.java) as Boolean
        }
        // Forces the vertical sign to follow the last pre-scroll: positive after dy > 0, negative
        // otherwise, and zero stays zero. For example, velocityY 1200 after a pre-scroll with dy
        // -8 becomes -1200.
        var realVelocityY = velocityY
        if ((realVelocityY > 0 && !scrollUp) || (realVelocityY < 0 && scrollUp)) {
            realVelocityY *= -1
        }
        var consume = consumed
        // For a downward fling on a RecyclerView, consumed is replaced by whether the first
        // child's adapter position is above 3. Position 5 passes true and position 2 passes false,
        // whatever the caller sent.
        if (target is RecyclerView && realVelocityY < 0) {
            target.let {
                val firstGroupPosition = it.getChildAdapterPosition(it.getChildAt(0))
                consume = firstGroupPosition > 3
            }
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, realVelocityY, consume)
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (PatchProxy.isSupport(arrayOf(coordinatorLayout, child, target, dx, dy, consumed), this, changeQuickRedirect, false, 3937, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.java, Int::class.java, IntArray::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(coordinatorLayout, child, target, dx, dy, consumed), this, changeQuickRedirect, false, 3937, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.java, Int::class.java, IntArray::class.java), Void.TYPE)
            return
        }
        // Unlike the overload taking type, this one passes dy to super uncapped.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        // scrollUp is also updated by the overload taking type.
        scrollUp = dy > 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (PatchProxy.isSupport(arrayOf(coordinatorLayout, child, target, dx, dy, consumed, type), this, changeQuickRedirect, false, 3939, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.java, Int::class.java, IntArray::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(coordinatorLayout, child, target, dx, dy, consumed, type), this, changeQuickRedirect, false, 3939, arrayOf(CoordinatorLayout::class.java, AppBarLayout::class.java, View::class.java, Int::class.java, Int::class.java, IntArray::class.java, Int::class.java), Void.TYPE)
            return
        }
        var realDy = dy
        // Uses scrollView set by onStartNestedScroll, or target once onStopNestedScroll has
        // cleared it. Only upward dy is capped.
        if (realDy > 0 && this.reflectFailure) {
            // A cap of 0 withholds all of the positive dy from super, while Int.MAX_VALUE leaves
            // it as it is.
            realDy = realDy.coerceAtMost(adjustConsumeOffset(this.scrollView ?: target, child))
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, realDy, consumed, type)
        // Uses the original dy, so a pre-scroll capped to 0 still counts as upward for the next
        // fling.
        scrollUp = dy > 0
    }

    /**
     * Returns how much positive dy the bar may still take. currentHeight is the bar height less
     * the gap between the scroll view's bottom and the parent's height. With no gap, the result is
     * Int.MAX_VALUE, meaning no cap.
     */
    private fun adjustConsumeOffset(scrollView: View, barView: View): Int {
        if (PatchProxy.isSupport(arrayOf(scrollView, barView), this, changeQuickRedirect, false, 3941, arrayOf(View::class.java, View::class.java), Int::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(scrollView, barView), this, changeQuickRedirect, false, 3941, arrayOf(View::class.java, View::class.java), Int::class.java) as Int
        }
        val parentView = barView.parent as ViewGroup
        val barTotalRangeHeight = barView.height
        val currentHeight = barTotalRangeHeight - (parentView.height - scrollView.bottom)
        return if (currentHeight < barTotalRangeHeight) {
            // Since the parent's bottom minus its height is its top, diff is currentHeight - bar
            // height + parent top. Example: bar 300, parent height 1000 at top 150 and scroll view
            // bottom 900 give currentHeight 200 and diff 50. At top 0, diff is -100.
            val diff = currentHeight - (barView.height - (parentView.bottom - parentView.height))
            if (diff <= 0) {
                // With no room left, the scroll view's non-touch nested scroll is stopped and 0 is
                // returned.
                ViewCompat.stopNestedScroll(scrollView, ViewCompat.TYPE_NON_TOUCH)
                0
            } else {
                diff
            }
        } else {
            Int.MAX_VALUE
        }
    }

    /**
     * Shrinks the bar's scroll range to match a scroll view that ends above the parent's bottom.
     */
    private fun reflectScrollRange(scrollView: View, barView: View) {
        if (PatchProxy.isSupport(arrayOf(scrollView, barView), this, changeQuickRedirect, false, 3942, arrayOf(View::class.java, View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(scrollView, barView), this, changeQuickRedirect, false, 3942, arrayOf(View::class.java, View::class.java), Void.TYPE)
            return
        }
        scrollView.let {
            val barTotalRangeHeight = barView.height
            val parentView = barView.parent as ViewGroup
            // Same measure as in adjustConsumeOffset. With bar 300, parent 1000 and scroll view
            // bottom 900 it is 200, which gets written. With no gap it equals the bar height and
            // nothing is written.
            val currentHeight = barTotalRangeHeight - (parentView.height - scrollView.bottom)
            if (currentHeight < barView.height) {
                // Falls back to manual consume limiting when the field can't be set
                this.reflectFailure = try {
                    // Reflect sets the bar's field named totalScrollRange to currentHeight. Any
                    // Throwable is caught and turns on the manual cap in onNestedPreScroll.
                    Reflect.on(barView).set("totalScrollRange", currentHeight)
                    false
                } catch (ex: Throwable) {
                    true
                }
            }
        }

    }


}
