package com.android.ttcjpaysdk.base.ui

import android.text.style.ClickableSpan
import android.view.View

/**
 * 防抖点击 spannable
 */
abstract class DebouncedClickSpan : ClickableSpan() {

    private var lastClickTime: Long = 0
    private val debounceInterval = 500 // 500ms防抖间隔

    abstract fun onDebouncedClick(widget: View)

    /**
     * Clicks within 500 ms of the last accepted click are dropped and do not restart the window:
     * clicks at 0, 300 and 600 ms fire at 0 and 600.
     */
    override fun onClick(widget: View) {
        val currentTime = System.currentTimeMillis()
        // only a sane, non-negative gap below the interval counts as a repeated click
        val isRepeatedClick = currentTime > 0 && lastClickTime >= 0 &&
            currentTime - lastClickTime >= 0 && currentTime - lastClickTime < debounceInterval
        if (!isRepeatedClick) {
            lastClickTime = currentTime
            onDebouncedClick(widget)
        }
    }
}
