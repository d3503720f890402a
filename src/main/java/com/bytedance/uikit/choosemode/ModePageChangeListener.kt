/*
 * Forwards each page selection of a ViewPager to ChooseSearchModeView.selectPage and ignores
 * scroll progress and scroll state changes.
 */
package com.bytedance.uikit.choosemode

import androidx.viewpager.widget.ViewPager

class ModePageChangeListener(private val view: ChooseSearchModeView) : ViewPager.OnPageChangeListener {
  override fun onPageScrollStateChanged(position: Int) {
  }

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixel: Int) {
  }

  override fun onPageSelected(position: Int) {
    view.selectPage(position)
  }
}
