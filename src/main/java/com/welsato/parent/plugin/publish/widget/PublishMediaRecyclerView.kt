/*
 * A recycler view that asks its parent not to intercept touches at the start of each gesture.
 */
package com.welsato.parent.plugin.publish.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

class PublishMediaRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = R.attr.recyclerViewStyle
) :
        RecyclerView(context, attrs, defStyle) {
    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        when(e?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The request lasts for this gesture, so later moves reach the list.
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
