/*
 * Extension helpers for the video module. They convert dp and sp values to pixels with the
 * resources of LegendVideo.context, set one margin of a view while leaving the other sides alone,
 * and unwrap a Context chain to find a LifecycleOwner. The View lookup delegates to the Context
 * lookup, which delegates to findInstance. Every function first calls PatchProxy.proxy, passing
 * null as the receiver and the file-level changeQuickRedirect, and returns the proxy's result when
 * it reports isSupported.
 */
package com.welsato.module.legendvideo.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.UIUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.module.legendvideo.LegendVideoManager as LegendVideo

/**
 * Shared by every PatchProxy call in this file.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

val Int.dip: Float
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7896).let {
            if (it.isSupported) {
                return it.result as Float
            }
        }
        val r = LegendVideo.context.resources
        // The 0.5f rounding offset is added even though the result stays a Float, so at density 3,
        // 10.dip gives 30.5f, not 30f.
        return r.displayMetrics.density * this + 0.5f
    }

val Float.dip: Float
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7897).let {
            if (it.isSupported) {
                return it.result as Float
            }
        }
        val r = LegendVideo.context.resources
        return r.displayMetrics.density * this + 0.5f
    }

val Int.dipInt: Int
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7893).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        val r = LegendVideo.context.resources
        // Adding 0.5f before toInt rounds positive values to the nearest pixel. At density 2.625,
        // 10 gives 26.25 + 0.5 = 26.75, which truncates to 26, and 11 gives 28.875 + 0.5 = 29.375,
        // which truncates to 29.
        return (r.displayMetrics.density * this
                + 0.5f).toInt()
    }

val Float.dipInt: Int
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7894).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        val r = LegendVideo.context.resources
        // Same rounding as Int.dipInt; for example, 1.5f at density 2 gives 3.0 + 0.5 = 3.5, which
        // truncates to 3.
        return (r.displayMetrics.density * this + 0.5f).toInt()
    }

val Int.sp: Float
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7891).let {
            if (it.isSupported) {
                return it.result as Float
            }
        }
        // The sp-to-pixel scaling itself is done by sp2px using the context passed in.
        return com.bytedance.common.utility.UIUtils.sp2px(LegendVideo.context, this.toFloat())
    }

val Float.sp: Float
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7905).let {
            if (it.isSupported) {
                return it.result as Float
            }
        }
        return com.bytedance.common.utility.UIUtils.sp2px(LegendVideo.context, this)
    }

val Int.spInt: Int
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7904).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        // toInt truncates the sp2px result with no 0.5 offset, so a result of 29.9 becomes 29,
        // whereas the dipInt properties round.
        return com.bytedance.common.utility.UIUtils.sp2px(LegendVideo.context, this.toFloat()).toInt()
    }

val Float.spInt: Int
    get() {
        PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 7901).let {
            if (it.isSupported) {
                return it.result as Int
            }
        }
        return com.bytedance.common.utility.UIUtils.sp2px(LegendVideo.context, this).toInt()
    }
fun View?.findLifecycleOwner(): LifecycleOwner? {
    PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 7899).let {
        if (it.isSupported) {
            return it.result as LifecycleOwner?
        }
    }
    // A null view, or a view whose context is null, yields null; otherwise the search runs on the
    // view's context.
    return this?.context?.findLifecycleOwner()
}

// -3：其余方向的 margin 保持不变
fun View?.updateLeftMargin(marginLeftInPx: Int) {
    PatchProxy.proxy(arrayOf<Any?>(this, marginLeftInPx), null, changeQuickRedirect, true, 7898).let {
        if (it.isSupported) {
            return
        }
    }
    // A null receiver is ignored and no margin changes.
    if (this != null) {
        com.bytedance.common.utility.UIUtils.updateLayoutMargin(this, marginLeftInPx, -3,
            -3, -3)
    }
}


fun View?.updateRightMargin(marginRightInPx: Int) {
    PatchProxy.proxy(arrayOf<Any?>(this, marginRightInPx), null, changeQuickRedirect, true, 7892).let {
        if (it.isSupported) {
            return
        }
    }
    if (this != null) {
        // The arguments go in left, top, right, bottom order, as the other three setters show, so
        // the right margin fills the third slot.
        com.bytedance.common.utility.UIUtils.updateLayoutMargin(this, -3, -3,
            marginRightInPx, -3)
    }
}

fun View?.updateTopMargin(marginTopInPx: Int) {
    PatchProxy.proxy(arrayOf<Any?>(this, marginTopInPx), null, changeQuickRedirect, true, 7895).let {
        if (it.isSupported) {
            return
        }
    }
    if (this != null) {
        com.bytedance.common.utility.UIUtils.updateLayoutMargin(this, -3, marginTopInPx,
            -3, -3)
    }
}

fun View?.updateBottomMargin(marginBottomInPx: Int) {
    PatchProxy.proxy(arrayOf<Any?>(this, marginBottomInPx), null, changeQuickRedirect, true, 7903).let {
        if (it.isSupported) {
            return
        }
    }
    if (this != null) {
        com.bytedance.common.utility.UIUtils.updateLayoutMargin(this, -3,
            -3, -3, marginBottomInPx)
    }
}

fun Context?.findLifecycleOwner(): LifecycleOwner? {
    PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 7900).let {
        if (it.isSupported) {
            return it.result as LifecycleOwner?
        }
    }
    // Returns the first context in the wrapper chain that implements LifecycleOwner.
    return findInstance(this, LifecycleOwner::class.java)
}

fun <T> findInstance(context: Context?, clazz: Class<T>): T? {
    PatchProxy.proxy(arrayOf(context, clazz), null, changeQuickRedirect, true, 7902).let {
        if (it.isSupported) {
            return it.result as T
        }
    }
    // Walks from the given context through each ContextWrapper's baseContext, checking the
    // starting context first, and returns the first one that is an instance of clazz. Example: a
    // ContextThemeWrapper around an Activity that is a LifecycleOwner fails the check, is
    // unwrapped, and the Activity is returned.
    var it = context
    while (it != null) {
        if (clazz.isInstance(it)) {
            return it as T
        } else if (it is ContextWrapper) {
            it = it.baseContext
        } else {
            // A context that neither matches nor is a ContextWrapper ends the walk, and the
            // function returns null.
            it = null
        }
    }
    return null
}
