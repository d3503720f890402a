/*
 * Builds a horizontal mode picker: a ViewPager narrower than this layout shows one label per
 * SearchModeItem, with the centered label in the active color and the others in the inactive one.
 * Styled attributes set the colors, the text sizes and how many labels fit across, which fixes the
 * pager's share of the width; the pager is then pinned above the point view. Touches on this
 * layout, and any a caller routes in through forwardTouchEvent, go to the pager, so swipes and
 * taps anywhere on the strip move it. Page selections, and setSearchMode calls that find their
 * mode, are reported to modeSelectListener.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.widget.BadgeTextView
import com.welsato.common.ui.widget.roundview.RoundView

class ChooseSearchModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewPager: CommonModeViewPager
    private val adapter: SearchModePagerAdapter
    private var activeColor: Int = Color.BLACK
    private var inactiveColor: Int = Color.GRAY
    /**
     * Pixels, as read by getDimension; it is converted to sp before it reaches the adapter.
     */
    private var itemTextSize: Float = 20f
    var modeSelectListener: ModeSelectListener? = null

    init {
        inflate(context, R.layout.homeworksubmit_ab_view_choose_mode, this)
        var lineColor = Color.RED
        var unitTextSize = 10f
        var widthFactor = 0.33f
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                com.welsato.parent.module.homeworksubmit.R.styleable.ChooseSearchModeView
            )
            activeColor =
                ta.getColor(R.styleable.ChooseSearchModeView_csmv_activeColor, Color.BLACK)
            inactiveColor =
                ta.getColor(R.styleable.ChooseSearchModeView_csmv_inactiveColor, Color.GRAY)
            lineColor =
                ta.getColor(R.styleable.ChooseSearchModeView_csmv_lineColor, Color.RED)
            unitTextSize =
                ta.getDimension(R.styleable.ChooseSearchModeView_csmv_unitTextSize, 10f)
            itemTextSize = ta.getDimension(
                R.styleable.ChooseSearchModeView_csmv_itemTextSize,
                UIUtils.dp2px(context, 15f).toFloat()
            )
            // A value of 0 would divide by zero below, so takeIf turns it into null and the 0.33
            // default stays.
            val itemCount =
                ta.getInt(R.styleable.ChooseSearchModeView_csmv_itemCount, 3).takeIf { it != 0 }
            // The pager's width as a fraction of this layout; for example, itemCount 4 gives 0.25,
            // so about four labels fit across.
            widthFactor = itemCount?.let { 1f / it } ?: widthFactor
            ta.recycle()
        }
        // A fresh ConstraintSet, applied with applyTo, gives the pager a percent width, centers it
        // horizontally, puts its top at the parent's top and its bottom 4dp above the point view.
        val constraintSet = ConstraintSet()
        constraintSet.constrainPercentWidth(R.id.view_pager, widthFactor)
        constraintSet.connect(
            R.id.view_pager,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        constraintSet.connect(
            R.id.view_pager,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        constraintSet.connect(
            R.id.view_pager,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        constraintSet.connect(
            R.id.view_pager,
            ConstraintSet.BOTTOM,
            R.id.point,
            ConstraintSet.TOP,
            UIUtils.dp2px(context, 4f)
        )
        constraintSet.applyTo(this)
        findViewById<RoundView>(R.id.point).delegate.setBackgroundColor(activeColor)

        // Lets the neighbouring pages, which lie outside the narrow pager, still be drawn.
        clipChildren = false
        viewPager = findViewById(R.id.view_pager)
        adapter = SearchModePagerAdapter(
            emptyList(),
            UIUtils.px2sp(context, itemTextSize).toFloat(),
            lineColor,
            unitTextSize
        )
        // Keeps two pages on each side attached, so the labels beside the centered one stay laid
        // out and visible.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        viewPager.noScroll = false
        viewPager.setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                (page as? TextView)?.let {
                    // The centered page is at position 0 and a page one step away is at ±1, so the
                    // color switches halfway; a page dragged to -0.4 is still active, but at -0.6
                    // it is not.
                    if (position > -0.5 && position < 0.5) {
                        it.setTextColor(activeColor)
                    } else {
                        it.setTextColor(inactiveColor)
                    }
                }
            }
        })
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                onItemSelected(position)
            }
        })
        // Touches on the layout outside the pager go straight to it, and the pager's result
        // decides whether the touch is consumed.
        setOnTouchListener { _, event ->
            viewPager.dispatchTouchEvent(event)
        }
    }

    /**
     * Reports the selection and clears the badge on the pager child at that index if it is a
     * BadgeTextView; adapter.items[position] assumes the pager position indexes the current item
     * list.
     */
    private fun onItemSelected(position: Int) {
        modeSelectListener?.onModeSelected(position, adapter.items[position])
        (viewPager.getChildAt(position) as? BadgeTextView)?.showBadge = false
    }

    /**
     * Jumps without animation to the first item whose mode matches and notifies the listener
     * directly; an unknown mode changes nothing.
     */
    fun setSearchMode(mode: Int) {
        val pos = adapter.items.indexOfFirst { it.mode == mode }
        if (pos != -1) {
            viewPager.setCurrentItem(pos, false)
            modeSelectListener?.onModeSelected(pos, adapter.items[pos])
        }
    }

    /**
     * Replaces the whole list; the current pager position is not reset here.
     */
    fun setData(data: List<SearchModeItem>) {
        adapter.items = data
        adapter.notifyDataSetChanged()
    }

    /**
     * Entry point for a caller that receives touches elsewhere: the listener hears about down and
     * up/cancel before the pager handles the event.
     */
    fun forwardTouchEvent(ev: MotionEvent): Boolean {
        notifyTouchAction(ev)
        return viewPager.dispatchTouchEvent(ev)
    }

    private fun notifyTouchAction(ev: MotionEvent) {
        // Matches the full action value, so pointer events from extra fingers fall to the else
        // branch.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> modeSelectListener?.onTouchDown()
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> modeSelectListener?.onTouchUp()
            else -> {
            }
        }
    }

    class SearchModeItem(
        val mode: Int,
        val text: String,
        var isRead: Boolean
    )

    interface ModeSelectListener {
        fun onModeSelected(position: Int, item: SearchModeItem)
        fun onTouchDown()
        fun onTouchUp()
    }

    fun setModeLocked(locked: Boolean) {
        viewPager.noScroll = locked
    }
}
