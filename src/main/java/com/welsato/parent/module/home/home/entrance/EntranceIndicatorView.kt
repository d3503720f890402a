/*
 * Draws a row of page-indicator dots for a ViewPager. setViewPager clears the row, adds one dot
 * per adapter page, then registers a listener that restyles the dots whenever a page is selected.
 * Each dot's tag holds a Boolean for whether it is selected. The listener compares that tag with
 * the new position, so only dots whose state changes are redrawn. Calling setViewPager again
 * detaches the earlier listener from the pager passed in before attaching a new one.
 */
package com.welsato.parent.module.home.home.entrance

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class EntranceIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Pixel widths for a dot. The selected dot is 8dp wide, twice the 4dp of the others.
   */
  @JvmField val inactiveWidth: Int = UIUtils.dp2px(context, 4f)
  @JvmField val activeWidth: Int = UIUtils.dp2px(context, 8f)

  /**
   * Kept so that a later call can remove it from the pager.
   */
  private var pageListener: ViewPager.OnPageChangeListener? = null

  init {
    orientation = LinearLayout.HORIZONTAL
  }

  fun setViewPager(viewPager: ViewPager) {
    // When PatchProxy accepts this call against changeQuickRedirect, the call runs there and this
    // body is skipped.
    if (PatchProxy.isSupport(arrayOf(viewPager), this, changeQuickRedirect, false, 9672, arrayOf(ViewPager::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf(viewPager), this, changeQuickRedirect, false, 9672, arrayOf(ViewPager::class.java), Void.TYPE)
      return
    }
    // If the adapter is null, the row stays empty and no listener is added.
    removeAllViews()
    val adapter = viewPager.adapter
    adapter?.let {
      // The count is read only once, so later adapter changes show only after setViewPager is
      // called again.
      addDots(it.count)
      addPageListener(viewPager)
    }
  }

  private fun addDots(count: Int) {
    if (PatchProxy.isSupport(arrayOf(count), this, changeQuickRedirect, false, 9673, arrayOf(Integer.TYPE), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf(count), this, changeQuickRedirect, false, 9673, arrayOf(Integer.TYPE), Void.TYPE)
      return
    }
    // Every dot is 4dp tall. Selection changes only its width.
    val dotSize = UIUtils.dp2px(context, 4f)
    for (i in 0 until count) {
      val dot = View(context)
      val params: LinearLayout.LayoutParams
      // the tag records whether this dot is the selected one
      if (i == 0) {
        dot.tag = true
        dot.background = resources.getDrawable(R.drawable.dm, null)
        params = LinearLayout.LayoutParams(activeWidth, dotSize)
      } else {
        dot.tag = false
        dot.background = resources.getDrawable(R.drawable.dn, null)
        params = LinearLayout.LayoutParams(inactiveWidth, dotSize)
        // Each dot after the first gets a 4dp gap. The listener never touches margins, so the
        // spacing stays fixed.
        params.leftMargin = context?.run { UIUtils.dp2px(this, 4f) }!!
      }
      addView(dot, params)
    }
  }

  private fun addPageListener(pager: ViewPager) {
    if (PatchProxy.isSupport(arrayOf(pager), this, changeQuickRedirect, false, 9674, arrayOf(ViewPager::class.java), Void.TYPE)) {
      PatchProxy.accessDispatch(arrayOf(pager), this, changeQuickRedirect, false, 9674, arrayOf(ViewPager::class.java), Void.TYPE)
      return
    }
    // Without this, repeated calls on the same pager would restyle the dots once per stale
    // listener.
    pageListener?.let { pager.removeOnPageChangeListener(it) }
    pageListener = object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

      }

      override fun onPageSelected(position: Int) {
        if (PatchProxy.isSupport(arrayOf(position), this, changeQuickRedirect, false, 9677, arrayOf(Integer.TYPE), Void.TYPE)) {
          PatchProxy.accessDispatch(arrayOf(position), this, changeQuickRedirect, false, 9677, arrayOf(Integer.TYPE), Void.TYPE)
          return
        }
        // Moving from page 0 to page 2 of three flips dot 0 from true to false and dot 2 from
        // false to true. Dot 1 is left alone.
        val count = childCount
        for (i in 0 until count) {
          val view = getChildAt(i)
          if (position == i && view.tag == false) {
            view.tag = true
            view.background = view.resources.getDrawable(R.drawable.dm, null)
            view.layoutParams.width = activeWidth
          } else if (position != i && view.tag == true) {
            view.tag = false
            view.background = view.resources.getDrawable(R.drawable.dn, null)
            view.layoutParams.width = inactiveWidth
          }
        }
      }

      override fun onPageScrollStateChanged(state: Int) {

      }
    }
    pager.addOnPageChangeListener(pageListener!!)
  }
  companion object {
    /**
     * Shared by all instances and checked at the start of every guarded method.
     */
    @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
