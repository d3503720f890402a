/*
 * Wraps InputMethodManager for a single view. Hiding uses the view's window token; showing first
 * moves focus to the view.
 */
package com.welsato.parent.module.im.ui.helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard of the chat input.
 */
object KeyboardHelper {
    /**
     * Returns the object itself, for callers that use the instance form.
     */
    val instance: KeyboardHelper
        get() = this

    fun hideKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard no matter how it was opened.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View, context: Context) {
        // showSoftInput acts only on the focused view, so focus has to come first.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
