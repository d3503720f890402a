/*
 * An AppBarLayout behavior that halts any fling still moving the app bar when a finger goes down
 * or a nested scroll starts. It also drops nested scroll deltas while a fling-driven scroll is
 * under way. The pending fling runnable and the scroller are private fields of the base behavior,
 * so stopFling reaches them by reflection, trying one field name and then another. Two flags carry
 * state between callbacks: onNestedPreScroll sets nonTouchScrolling on a TYPE_NON_TOUCH delta, the
 * next intercept copies it into interceptScroll, which makes the pre-scroll and scroll callbacks
 * skip the base behavior, and onStopNestedScroll clears both.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.welsato.common.base.log.HLogger;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When true, nested pre-scroll and scroll deltas are not passed to the base behavior; it
     * changes only at intercept time and on stop.
     */
    private boolean interceptScroll;
    /**
     * Set by the first TYPE_NON_TOUCH pre-scroll and cleared only in onStopNestedScroll.
     */
    private boolean nonTouchScrolling;

    public AppBarLayoutBehavior() {
        super();
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        return handleInterceptTouchEvent(parent, child, ev);
    }

    public boolean handleInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child, ev}, this, changeQuickRedirect, false, 25372);
        if (proxy.isSupported) return (boolean) proxy.result;

        HLogger.tag("AppbarLayoutBehavior").v("onInterceptTouchEvent：%s", child.getTotalScrollRange());
        // Because interceptScroll is updated only here and on stop, a fling that begins after this
        // call is not blocked until the next intercept.
        interceptScroll = nonTouchScrolling; // Block nested scrolling while a non-touch scroll is still running
        // A new finger-down halts a running fling so the touch starts from a stopped bar.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stopFling(child);
        }

        // The intercept decision itself stays with the base behavior; this method only updates
        // state and stops flings.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    private Field getFlingRunnableField() throws NoSuchFieldException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25378);
        if (proxy.isSupported) return (Field) proxy.result;

        // Walks up from the runtime class to AppBarLayout.Behavior, so a subclass of this behavior
        // still finds the base fields.
        Class<?> clazz = getClass();
        while (clazz != null && clazz != AppBarLayout.Behavior.class) {
            clazz = clazz.getSuperclass();
        }

        if (clazz == null) throw new NoSuchFieldException();
        try {
            // Tries "mFlingRunnable" on the class directly above AppBarLayout.Behavior; if it is
            // not declared there, getDeclaredField throws and control moves to the catch.
            Class clazz2 = clazz.getSuperclass();
            return clazz2 != null ? clazz2.getDeclaredField("mFlingRunnable") : null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            // The fallback looks two levels above AppBarLayout.Behavior under "flingRunnable"; if
            // that also fails, the exception propagates to stopFling, which catches it.
            Class clazz1 = clazz.getSuperclass().getSuperclass();
            return clazz1 != null ? clazz1.getDeclaredField("flingRunnable") : null;
        }
    }

    private Field getScrollerField() throws NoSuchFieldException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25376);
        if (proxy.isSupported) return (Field) proxy.result;

        Class<?> clazz = this.getClass();

        while (clazz != null && clazz != AppBarLayout.Behavior.class) {
            clazz = clazz.getSuperclass();
        }

        if (clazz == null) throw new NoSuchFieldException();
        try {
            Class clazz2 = clazz.getSuperclass();
            // Same lookup as for the fling runnable: "mScroller" one level up, then "scroller" two
            // levels up in the catch.
            return clazz2 != null ? clazz2.getDeclaredField("mScroller") : null;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            Class clazz1 = clazz.getSuperclass().getSuperclass();
            return clazz1 != null ? clazz1.getDeclaredField("scroller") : null;
        }
    }

    /**
     * Cancels the pending fling runnable and aborts the scroller; a reflection failure is caught
     * and printed, so the call never throws to its caller.
     */
    private void stopFling(AppBarLayout appBarLayout) {
        if (PatchProxy.proxy(new Object[]{appBarLayout}, this, changeQuickRedirect, false, 25377).isSupported) return;
        try {
            Field flingRunnableExist = this.getFlingRunnableField();
            Field scrollerExist = this.getScrollerField();

            if (flingRunnableExist != null) {
                flingRunnableExist.setAccessible(true);
            }

            if (scrollerExist != null) {
                scrollerExist.setAccessible(true);
            }

            Runnable mFlingRunnable = flingRunnableExist != null ? (Runnable) flingRunnableExist.get(this) : null;
            OverScroller mScroller = (OverScroller) scrollerExist.get(this);
            if (mFlingRunnable != null) {
                HLogger.tag("AppbarLayoutBehavior").v("has flingRunnable");
                // Removing the callback stops the queued fling step from running; nulling the
                // field leaves a later stopFling nothing to remove.
                appBarLayout.removeCallbacks(mFlingRunnable);
                flingRunnableExist.set(this, null);
            }

            // abortAnimation moves the scroller to its final position and marks it finished; it is
            // skipped when the scroller has already finished.
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }

        } catch (Exception e) {
            // Catches missing fields and access errors from reflection; they are only printed and
            // the scroll goes on.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, 25373);
        if (proxy.isSupported) return (boolean) proxy.result;

        HLogger.tag("AppbarLayoutBehavior").v("onStartNestedScroll");
        // A new nested scroll also halts a fling, matching the ACTION_DOWN case.
        stopFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, 25375).isSupported) return;

        HLogger.tag("AppbarLayoutBehavior").v("onNestedPreScroll：" + child.getTotalScrollRange() + " ,dx:" + dx + " dy:" + dy + " ,type:" + type);
        // This is recorded before the interceptScroll check, so a non-touch scroll is noted even
        // when its delta is dropped.
        if (type == ViewCompat.TYPE_NON_TOUCH) nonTouchScrolling = true;
        // Returning without super leaves consumed untouched, so the scrolling child keeps the
        // whole dy and the bar does not move.
        if (interceptScroll) return;
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(dxConsumed), new Integer(dyConsumed), new Integer(dxUnconsumed), new Integer(dyUnconsumed), new Integer(type), consumed}, this, changeQuickRedirect, false, 25371).isSupported) return;

        HLogger.tag("AppbarLayoutBehavior").v("onNestedScroll: target:" + target.getClass() + " ," + child.getTotalScrollRange() + " ,dxConsumed:" + dxConsumed + " ,dyConsumed:" + dyConsumed + " ,type:" + type);
        // Leftover deltas are blocked too, so the bar neither expands nor collapses from them
        // while blocked.
        if (interceptScroll) return;
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(type)}, this, changeQuickRedirect, false, 25374).isSupported) return;

        HLogger.tag("AppbarLayoutBehavior").v("onStopNestedScroll");
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // Both flags reset on every stop, touch or non-touch, so the next gesture starts
        // unblocked.
        nonTouchScrolling = false;
        interceptScroll = false;
    }

}
