/*
 * A ViewPager whose swiping can be turned off through noScroll, and whose page changes can be
 * forced to jump without animation through disableAnimation. Both touch handlers swallow any
 * exception from the base pager and report the event as not handled.
 */
package com.bytedance.uikit.choosemode

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class NoScrollViewPager @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null): ViewPager(context, attrs) {

  /**
   * Defaults to true, so swiping stays off until this is set to false.
   */
  var noScroll: Boolean = true

  var disableAnimation = false

  override fun onTouchEvent(event: MotionEvent): Boolean {
    return try {
      // Returning false while noScroll is set leaves the touch to other views.
      if (noScroll) false else super.onTouchEvent(event)
    } catch (e: Exception) {
      false
    }
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return try {
      if (noScroll) false else super.onInterceptTouchEvent(event)
    } catch (e: Exception) {
      false
    }
  }

  override fun setCurrentItem(item: Int) {
    // Forces an instant jump no matter what animation the caller expected.
    if (disableAnimation) {
      super.setCurrentItem(item, false)
    } else {
      super.setCurrentItem(item)
    }
  }

  override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
    if (disableAnimation) {
      super.setCurrentItem(item, false)
    } else {
      super.setCurrentItem(item, smoothScroll)
    }
  }
}
