/*
 * Wraps the library refresh layout so that any Exception thrown while dispatching a touch event is
 * caught and reported as not handled, instead of propagating up the view tree; Errors are not
 * caught.
 */
package com.welsato.parent.module.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Refresh layout that swallows exceptions thrown while dispatching touch events.
 */
class SafeSmartRefreshLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : SmartRefreshLayout(context, attributeSet) {
    override fun dispatchTouchEvent(ev: MotionEvent?) =
            try {
                super.dispatchTouchEvent(ev)
            } catch (e: Exception) {
                // Returning false tells the parent that this event was not consumed.
                false
            }
}
