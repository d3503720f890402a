/*
 * A container that tells an outer scrolling parent, through the outerViewGroupScrollable callback,
 * to stop scrolling while a finger is down on it and to resume on release or cancel.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class PaintWidthSeekBarContanier @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    var outerViewGroupScrollable: ((Boolean) -> Unit)? = null
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN ->
                this@PaintWidthSeekBarContanier.outerViewGroupScrollable?.invoke(false)
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL ->
                this@PaintWidthSeekBarContanier.outerViewGroupScrollable?.invoke(true)
        }
        // The result of normal dispatch is ignored and true is returned, so this container keeps
        // receiving every event of a gesture, including the up that turns scrolling back on.
        super.dispatchTouchEvent(ev)
        return true
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the callback on detach stops it holding a reference to its owner once the view
        // leaves the window.
        outerViewGroupScrollable = null
    }
}
