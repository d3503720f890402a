/*
 * Lets a click through to delegate only while canClick is true. It then blocks further clicks and
 * schedules resetRunnable on the shared main-thread handler after delayMillis.
 */
package com.bytedance.uikit.click

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * 说明：点击防抖动监听器
 * 在给定时间内只能点击一次
 */
class DebouncedClickListener : View.OnClickListener {
    var delayMillis: Long = 0

    @JvmField
    var canClick: Boolean = false

    lateinit var delegate: View.OnClickListener

    override fun onClick(v: View) {
        if(!canClick) return
        canClick = false
        // resetRunnable is read only when the delay ends, so it must be set by then.
        mainHandler.postDelayed({
            resetRunnable.run()
        }, delayMillis)
        delegate.onClick(v)
    }

    lateinit var resetRunnable: Runnable

    companion object{
        val mainHandler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Handler(Looper.getMainLooper())
        }
    }
}
