/*
 * Forwards a click, then ignores further clicks until a main-thread task re-enables the listener
 * after interval milliseconds, which is 500 by default.
 */
package com.welsato.module.legendvideo.view

import android.view.View
import com.welsato.module.legendvideo.utils.ThreadUtils

class DebounceClickListener(private val interval: Long = 500L, private val realObj: View.OnClickListener) :
        View.OnClickListener {
    private var clickable = true
    private val reenableTask = Runnable { clickable = true }
    override fun onClick(v: View?) {
        if (v == null) return
        if (!clickable) return
        // Disabled before dispatch, so a click raised from inside realObj is also dropped.
        clickable = false
        ThreadUtils.runOnMainDelayed(reenableTask, interval)
        realObj.onClick(v)
    }
}
