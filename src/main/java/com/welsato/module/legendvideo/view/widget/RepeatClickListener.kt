/*
 * Turns a press-and-hold on a view into repeated clicks: ACTION_DOWN schedules repeatRunnable
 * after initialInterval, and each run re-posts itself every normalInterval while calling
 * clickListener. currentView and clickFired are shared between onTouch and the runnable. ACTION_UP
 * performs a normal click only if no repeat has fired, and both ACTION_UP and ACTION_CANCEL stop
 * the repeats and clear the pressed state.
 */
package com.welsato.module.legendvideo.view.widget

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Fires the click listener repeatedly while the view is held down.
 */
class RepeatClickListener @JvmOverloads constructor(
    private val initialInterval: Int,
    val normalInterval: Int,
    val clickListener: View.OnClickListener?): View.OnTouchListener{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    val handler = Handler()
    var currentView: View? = null
    /**
     * Set once any repeated click has run, so the release does not add an extra click.
     */
    var clickFired = false

    private val repeatRunnable = RepeatRunnable()

    inner class RepeatRunnable: Runnable{
        override fun run() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9803).isSupported) {
                return
            }
            // If the view became disabled while held, repeating stops and the press is released.
            if(currentView !!.isEnabled){
                // Re-posted before the listener runs; with initialInterval 400 and normalInterval
                // 100, clicks come near 400, 500 and 600 ms while held.
                handler.postDelayed(this, normalInterval.toLong())
                clickListener?.onClick(currentView)
                clickFired = true
            }else{
                handler.removeCallbacks(this)
                currentView !!.isPressed = false
                currentView = null
            }
        }
    }


    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(view, motionEvent), this, changeQuickRedirect, false, 9804)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                clickFired = false
                // Drops any pending repeat, so a new press restarts the initial delay.
                handler.removeCallbacks(repeatRunnable)
                handler.postDelayed(repeatRunnable, initialInterval.toLong())
                currentView = view
                currentView!!.isPressed = true
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!clickFired) {
                    view.performClick()
                }
                handler.removeCallbacks(repeatRunnable)
                currentView!!.isPressed = false
                currentView = null
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeatRunnable)
                currentView!!.isPressed = false
                currentView = null
                return true
            }
        }
        return false
    }
}
