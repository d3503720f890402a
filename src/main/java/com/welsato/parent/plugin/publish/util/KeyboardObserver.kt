/*
 * Decides on each global layout whether the soft keyboard is shown and reports only changes of
 * that. attach keeps the view and registers the listener on its tree; detach removes the same
 * listener and forgets the view.
 */
package com.welsato.parent.plugin.publish.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听软键盘弹出和收起：窗口可见区域比根布局矮出一截时视为键盘弹出，状态变化时回调
 */
class KeyboardObserver(private val onKeyboardStateChanged: (Boolean) -> Unit) {

    private var rootView: View? = null

    /**
     * Starts false, so a first layout with the keyboard hidden reports nothing.
     */
    private var isShown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // After detach the listener returns without doing anything.
        val root = rootView ?: return@OnGlobalLayoutListener
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // A root 2000 px tall whose visible frame ends at 1200 px leaves a gap of 800 > 300, so
        // the keyboard counts as shown; a gap of 100 px stays under 300 and counts as hidden.
        val shown = root.height - visible.bottom > root.height * KEYBOARD_MIN_RATIO
        if (shown != isShown) {
            isShown = shown
            onKeyboardStateChanged(shown)
        }
    }

    fun attach(view: View) {
        rootView = view
        view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun detach() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        rootView = null
    }

    companion object {
        private const val KEYBOARD_MIN_RATIO = 0.15f
    }
}
