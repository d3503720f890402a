/*
 * A row of page-indicator dots. setPageCount adds one dot per page using a selector drawable, with
 * the first dot selected. selectPage moves the selected state from the tracked dot to the
 * requested one. Both methods do nothing when there is one page or fewer.
 */
package com.welsato.parent.module.homeworkdetail.device.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.dp2px

class SpreadPageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var selectedIndex = 0
    private var pageCount = 0
    private val dotMargin = 7f.dp2px()



    fun setPageCount(count: Int) {
        pageCount = count
        // With zero or one page, no dots are added and visibility is left as it was.
        if (pageCount <= 1) return

        (0 until pageCount).forEach { position ->
            ImageView(context).let {
                it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(dotMargin, 0, dotMargin, 0)
                }
                it.setImageResource(R.drawable.homeworkdetail_device_shape_spread_page_selector)
                // Selecting the first dot matches the initial selectedIndex of 0.
                it.isSelected = position == 0
                addView(it)
            }
        }
        visibility = View.VISIBLE
    }

    fun selectPage(position: Int) {
        // If either child is missing, for example when position is past the last dot, getChildAt
        // yields null and nothing changes, so selectedIndex keeps pointing at the dot that is
        // still selected.
        if (pageCount <= 1) return
        (getChildAt(selectedIndex) as? ImageView)?.let {
            (getChildAt(position) as? ImageView)?.let { newImageView ->
                it.isSelected = false
                newImageView.isSelected = true
                selectedIndex = position
            }
        }
    }
}
