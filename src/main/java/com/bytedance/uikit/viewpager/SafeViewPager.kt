/*
 * A ViewPager that catches any exception thrown by the base touch handling and reports the event
 * as not handled instead of letting it propagate.
 */
package com.bytedance.uikit.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class SafeViewPager @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null): ViewPager(context, attrs) {

  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return try {
      super.onTouchEvent(ev)
    } catch (e: Exception) {
      false
    }
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return try {
      // The same guard applies to interception, so a failing check leaves the gesture to the child
      // views.
      super.onInterceptTouchEvent(ev)
    } catch (e: Exception) {
      false
    }
  }
}
