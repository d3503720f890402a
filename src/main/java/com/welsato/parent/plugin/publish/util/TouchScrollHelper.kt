/*
 * Hides the soft keyboard and clears the focus of whatever view inside the scroll view holds it.
 */
package com.welsato.parent.plugin.publish.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView

/**
 * 滚动区域被触摸时收起软键盘，让输入框失去焦点
 */
object TouchScrollHelper {

    fun handleTouch(scrollView: NestedScrollView?) {
        val view = scrollView ?: return
        // With no scroll view or no focused view there is nothing to hide, so the method returns.
        val focused = view.findFocus() ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
