/*
 * Holds a pager of search modes and its adapter, and reports the chosen ModeItem to a single
 * listener. pager and adapter are lateinit and must be assigned before selectPage, setSearchMode
 * or setData run. A page selection calls the listener and clears the badge on the pager child at
 * that index. setSearchMode jumps to the first item with the given mode without animation.
 */
package com.bytedance.uikit.choosemode

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.cyrerio.photosearchbiz.core.model.ChooseMode

/**
 * 模式切换搜题控件
 */
class ChooseSearchModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  lateinit var pager: CommonModeViewPager
  lateinit var adapter: ChooseModePagerAdapter
  private var listener: ModeSelectListener? = null

  var modeSelectListener: ModeSelectListener?
    get() = listener
    set(value) {
      listener = value
    }

  /**
   * position must be a valid index into adapter.items. The badge is cleared only when the pager
   * child at that index is a BadgeTextView.
   */
  fun selectPage(position: Int) {
    listener?.onModeSelected(position, adapter.items[position])
    val view = pager.getChildAt(position)
    if (view is BadgeTextView) {
      view.showBadge = false
    }
  }

  class ModeItem(
    val mode: ChooseMode? = null,
    val title: String? = null,
    val enabled: Boolean = false
  )

  interface ModeSelectListener {
    fun onModeSelected(position: Int, item: ModeItem)
  }

  fun setSearchMode(mode: ChooseMode) {
    // indexOfFirst gives -1 when no item has this mode, and then neither the page nor the listener
    // is touched.
    val index = adapter.items.indexOfFirst { it.mode == mode }
    if (index != -1) {
      pager.setCurrentItem(index, false)
      listener?.onModeSelected(index, adapter.items[index])
    }
  }

  fun setData(data: List<ModeItem>) {
    adapter.items = data
    adapter.notifyDataSetChanged()
  }

  fun setModeLocked(locked: Boolean) {
    // When true, the pager ignores swipes, as handled in NoScrollViewPager.
    pager.noScroll = locked
  }
}
