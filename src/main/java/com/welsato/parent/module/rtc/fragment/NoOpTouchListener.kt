/*
 * Returns true for every touch event, so each one is consumed; the companion holds one shared
 * instance.
 */
package com.welsato.parent.module.rtc.fragment

import android.view.MotionEvent
import android.view.View

/**
 * 拦截所有触摸事件
 */
class NoOpTouchListener : View.OnTouchListener {
    companion object {
        val instance = NoOpTouchListener()
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return true
    }
}
