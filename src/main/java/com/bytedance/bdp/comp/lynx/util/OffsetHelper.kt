/*
 * Computes a view's left or top offset relative to the nearest ancestor that is a UIBody.a_2 or a
 * LynxView. It adds each view's own left or top while walking up the parent chain. For example, a
 * view at left 10 inside a parent at left 20 inside the root gives 30; the root's own position is
 * not added.
 */
package com.bytedance.bdp.comp.lynx.util

import android.view.View

import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.behavior.ui.UIBody

object OffsetHelper {
    private fun isRootView(view: View): Boolean {
        return view is UIBody.a_2 || view is LynxView
    }

    /**
     * Returns null when the chain reaches a parent that is not a View before any root matches.
     */
    private fun findRootView(current: View): View? {
        if (isRootView(current)) {
            return current
        }

        val parent = current.parent
        return if (parent !is View) null else findRootView(parent as View)
    }

    fun calculateLeftOffset(current: View): Int {
        return calculateLeftOffset(current, findRootView(current))
    }

    /**
     * With a null root, or a root not found in the chain, the walk runs to the top and adds every
     * view's position.
     */
    fun calculateLeftOffset(current: View, root: View?): Int {
        if (current == root) {
            return 0
        } else {
            val left = current.left
            val parent = current.parent
            return if (parent is View) left + calculateLeftOffset(parent, root) else left
        }
    }

    fun calculateTopOffset(current: View): Int {
        return calculateTopOffset(current, findRootView(current))
    }

    fun calculateTopOffset(current: View, root: View?): Int {
        if (current == root) {
            return 0
        } else {
            val top = current.top
            val parent = current.parent
            return if (parent is View) top + calculateTopOffset(parent, root) else top
        }
    }
}
