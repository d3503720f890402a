package com.welsato.uikit.widget.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welsato.uikit.widget.adapter.ItemProvider

/**
 * A horizontally scrolling row of tabs kept in step with a [ViewPager]. The tabs come from the
 * pager's adapter: its own views when it is an [ItemProvider.ViewItemProvider], else plain text
 * views with its page titles.
 */
class PageScrollTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Called before a tab click selects its page; returning true keeps the page as it is.
     */
    interface OnTabClickListener {
        fun onTabClick(parent: PageScrollTab, cur: View, curIndex: Int, last: View?, lastIndex: Int): Boolean
    }

    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var viewPager: ViewPager? = null
    private var tabClick: OnTabClickListener? = null
    private var autoScrollToTarget = true
    private var selectedIndex = -1

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
            if (autoScrollToTarget) {
                scrollToTab(position, -1, true)
            }
        }
    }

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setTabClick(listener: OnTabClickListener?) {
        tabClick = listener
    }

    fun setViewPager(pager: ViewPager) {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = pager
        pager.addOnPageChangeListener(pageListener)
        selectedIndex = pager.currentItem
        updateTabs()
    }

    /**
     * When false, the row no longer scrolls by itself as pages change; the caller scrolls it
     * with [scrollToTab].
     */
    fun setEnableAutoScrollToTarget(enable: Boolean) {
        autoScrollToTarget = enable
    }

    /**
     * Rebuilds the tabs from the adapter, reusing the views already shown.
     */
    fun updateTabs() {
        val adapter = viewPager?.adapter
        val count = adapter?.count ?: 0
        while (strip.childCount > count) {
            strip.removeViewAt(strip.childCount - 1)
        }
        for (i in 0 until count) {
            val old = strip.getChildAt(i)
            val tab = if (adapter is ItemProvider.ViewItemProvider) {
                adapter.getView(i, old, strip)
            } else {
                ((old as? TextView) ?: TextView(context)).apply { text = adapter?.getPageTitle(i) ?: "${i + 1}" }
            }
            if (tab !== old) {
                if (old != null) strip.removeViewAt(i)
                (tab.parent as? ViewGroup)?.removeView(tab)
                strip.addView(tab, i, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            }
            tab.setOnClickListener { onTabClicked(i) }
        }
        select(viewPager?.currentItem ?: selectedIndex)
    }

    /**
     * Scrolls the row to the tab at [index]: with a negative [offset] the tab is centred,
     * otherwise its left edge is put [offset] pixels from the row's left.
     */
    fun scrollToTab(index: Int, offset: Int, smooth: Boolean) {
        val tab = strip.getChildAt(index) ?: return
        val x = if (offset < 0) tab.left + tab.width / 2 - width / 2 else tab.left - offset
        val target = x.coerceIn(0, maxOf(0, strip.width - width))
        if (smooth) smoothScrollTo(target, 0) else scrollTo(target, 0)
    }

    private fun onTabClicked(index: Int) {
        val cur = strip.getChildAt(index) ?: return
        val lastIndex = selectedIndex
        val handled = tabClick?.onTabClick(this, cur, index, strip.getChildAt(lastIndex), lastIndex) ?: false
        if (!handled) {
            viewPager?.currentItem = index
        }
    }

    private fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until strip.childCount) {
            val tab = strip.getChildAt(i)
            tab.isSelected = i == index
            (tab as? Checkable)?.isChecked = i == index
        }
    }
}
