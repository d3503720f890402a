/*
 * Sets one layout margin of a view through UIUtils, doing nothing for a null view, and finds the
 * LifecycleOwner behind a view or context by unwrapping ContextWrapper layers.
 */
@file:JvmName("ViewUtils2")

package com.welsato.module.legendvideo.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.bytedance.common.utility.UIUtils

// Only the named side is set; -3 is passed for the other sides.
fun setTopMargin(view: View?, value: Int) {
    if (null != view) {
        UIUtils.updateLayoutMargin(
            view,
            -3,
            value,
            -3,
            -3
        )
    }
}

fun setBottomMargin(view: View?, value: Int) {
    if (null != view) {
        UIUtils.updateLayoutMargin(
            view,
            -3,
            -3,
            -3,
            value
        )
    }
}

fun setRightMargin(view: View?, value: Int) {
    if (null != view) {
        UIUtils.updateLayoutMargin(
            view,
            -3,
            -3,
            value,
            -3
        )
    }
}

fun setLeftMargin(view: View?, value: Int) {
    if (null != view) {
        UIUtils.updateLayoutMargin(
            view,
            value,
            -3,
            -3,
            -3
        )
    }
}

/**
 * Starts from the view's context, so a view whose context is a wrapper still reaches an owner
 * further down the wrapper chain; a null view gives null.
 */
fun findLifecycleOwner(view: View?): LifecycleOwner? {
    return view?.context?.let {
        findLifecycleOwner(it)
    }
}

fun findLifecycleOwner(context: Context?): LifecycleOwner? {
    return findContextOfType(context, LifecycleOwner::class.java)
}

fun <T> findContextOfType(source: Context?, targetType: Class<T>): T? {
    var current: Context? = source
    // The source itself is tested first, then each baseContext in turn; null, or a context that
    // neither matches nor is a ContextWrapper, ends the search with null.
    while (true) {
        if (current == null) return null
        if (targetType.isInstance(current)) {
            @Suppress("UNCHECKED_CAST")
            return current as T
        } else if (current is ContextWrapper) {
            current = current.baseContext
            continue
        }
        return null
    }
}
