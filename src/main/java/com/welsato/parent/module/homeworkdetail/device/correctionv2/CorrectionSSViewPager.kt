package com.welsato.parent.module.homeworkdetail.device.correctionv2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.ss.android.common.ui.view.SSViewPager

/**
 * 当前页是 CorrectionFragment 时，触摸事件先交给它处理
 */
class CorrectionSSViewPager: SSViewPager {
  constructor(context: Context?) : super(context!!)
  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs!!)

  /**
   * On a CorrectionFragment page, dispatchEditTouch sees the event first, and the pager handles it
   * only when that returns false. With no adapter or no pages, the pager handles it directly.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 20059)
    if (result.isSupported) {
      return result.result as Boolean
    }
    return if (adapter != null && (adapter?.count ?: 0) > 0) {
      // The adapter must be a CommonPagerAdapter or this cast throws; count above zero keeps
      // currentItem in range.
      val item = (adapter as CommonPagerAdapter).getItem(currentItem)
      if (item is CorrectionFragment) {
        if (item.dispatchEditTouch(event)) {
          true
        } else {
          super.onTouchEvent(event)
        }
      } else {
        super.onTouchEvent(event)
      }
    } else {
      super.onTouchEvent(event)
    }
  }

  /**
   * On a CorrectionFragment page the fragment alone decides interception, and the pager's own
   * interception is not consulted.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any>(event), this, changeQuickRedirect, false, 20058)
    if (result.isSupported) {
      return result.result as Boolean
    }
      return if (adapter != null && (adapter?.count ?: 0) > 0) {
        val item = (adapter as CommonPagerAdapter).getItem(currentItem)
        if (item is CorrectionFragment) {
          item.interceptAudioTouch(event)
        } else {
          super.onInterceptTouchEvent(event)
        }
      } else {
        super.onInterceptTouchEvent(event)
      }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
