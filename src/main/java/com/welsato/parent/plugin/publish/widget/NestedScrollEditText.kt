/*
 * An edit text that keeps its parent from intercepting its touches. On finger down it asks the
 * parent not to intercept. On each move it compares the new y with the previous one and repeats
 * that request when the text cannot scroll further in the drag direction.
 */
package com.welsato.parent.plugin.publish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class NestedScrollEditText @JvmOverloads constructor(
            context: Context, attributeSet: AttributeSet? = null,
            defStyle: Int = android.R.attr.editTextStyle
) :
        AppCompatEditText(context, attributeSet, defStyle) {

    /**
     * Y of the previous DOWN or MOVE event, used to tell the drag direction.
     */
    private var lastTouchY = 0F

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val newTouchY = event.y
                // Example: lastTouchY 100, new y 130 means the finger moves down; if the text is
                // already at its top, the request is sent again.
                if (lastTouchY < newTouchY && !canScrollVertically(-1)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                if (lastTouchY > newTouchY && !canScrollVertically(1)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                lastTouchY = newTouchY
            }

        }
        return super.onTouchEvent(event)
    }
}
