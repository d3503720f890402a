/*
 * Shows a horizontally swiping picker of two photo-search modes on a pager and reports selections
 * to a listener. A page transformer recolors and rescales each page's icon, icon backdrop and
 * label as the page moves toward or away from the center, blending between two colors read at
 * construction. Touches on the whole layout are forwarded to the pager. Detaching stashes the
 * listener and drops the forwarding, and attaching restores both.
 */
package com.welsato.parent.module.homeworksubmit.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener

class PhotoSearchChooseModeView : ConstraintLayout {
    private var unselectedColor: RgbColor
    private var selectedColor: RgbColor

    private lateinit var viewPager: CommonModeViewPager
    private lateinit var adapter: PhotoSearchPagerAdapter

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Lets children draw past their own bounds, for example when a page's scaled content
        // grows.
        clipChildren = false

        unselectedColor = resolveColor(R.color.homeworksubmit_mode_unselect)
        selectedColor = resolveColor(R.color.brandThemeColor)

        View.inflate(context, R.layout.homeworksubmit_view_photo_search_choose_mode, this)

        initViews()

        // Touches anywhere on the layout are handed to the pager, so a swipe outside the pager's
        // own area still changes pages. The pager's result is returned as this listener's consumed
        // flag.
        setOnTouchListener { _, event ->
            viewPager.dispatchTouchEvent(event)
        }
    }

    /**
     * @return Color as RgbColor, alpha is not included
     */
    private fun resolveColor(color: Int): RgbColor {
        val color = getColor(color)
        return RgbColor(red = Color.red(color),
            green = Color.green(color),
            blue = Color.blue(color))
    }


    /**
     * Only the listener held here is called. While detached it is null and its value waits in
     * detachedModeSelectListener.
     */
    var modeSelectListener: ModeSelectListener? = null

    private var detachedModeSelectListener: ModeSelectListener? = null

    private fun initViews() {
        viewPager = findViewById(R.id.view_pager)

        // A click counts as a reselect only when the clicked view's tag is an Int equal to the
        // pager's current item. Untagged views and other pages are ignored.
        val modeReselectClickListener = AntiShakeClickListener({
            val pos = viewPager.currentItem
            val adapterPos = it.tag as? Int
            if (adapterPos != null && pos == adapterPos) {
                modeSelectListener?.onModeReselected()
            }
        })

        // Page order is fixed: index 0 holds mode 1 and index 1 holds mode 0, which is why
        // setSearchMode maps them crosswise.
        adapter = PhotoSearchPagerAdapter(
            mutableListOf(
                ModeItem(
                    1,
                    HSettings.photoSearchSetting().newModeSearchQuestionText,
                    R.drawable.homeworksubmit_mode_search_question,
                ),
                ModeItem(
                    0,
                    HSettings.photoSearchSetting().newModeCorrectHomeworkText,
                    R.drawable.homeworksubmit_mode_correct_homework,
                )
            ),
            modeReselectClickListener
        )
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        viewPager.noScroll = false

        // The factor is 1 minus the distance from center: position 0.25 or -0.25 gives 0.75, and a
        // page one full width away gets 0.
        viewPager.setPageTransformer(false) { page, position ->
            if (position >= 0f) {
                transformPage(page, 1f - position)
            } else {
                transformPage(page, position + 1f)
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The position indexes the two-item adapter list directly.
                modeSelectListener?.onModeSelected(position, adapter.items[position])
            }
        })
    }

    private fun transformPage(page: View, selectedFactor: Float) {
        val ivIcon = page.findViewById<ImageView>(R.id.iv_icon)
        ImageViewCompat.setImageTintList(ivIcon, ColorStateList.valueOf(Color.argb(255,
            interpolate(unselectedColor.red, selectedColor.red, selectedFactor),
            interpolate(unselectedColor.green, selectedColor.green, selectedFactor),
            interpolate(unselectedColor.blue, selectedColor.blue, selectedFactor)
        )))
        // At factor 0.75 the alpha is (230 + 18.75) truncated to 248, the backdrop scale is 0.955
        // and the icon scale is 0.945. A centered page is fully opaque at scale 1.
        val bcgAlpha = (230 + 25 * selectedFactor).toInt()
        val bcgColor = Color.argb(bcgAlpha, 255, 255, 255)
        val iconBcg = page.findViewById<View>(R.id.fl_icon_bcg)
        ViewCompat.setBackgroundTintList(iconBcg, ColorStateList.valueOf(bcgColor))
        iconBcg.scaleX = 0.82f + 0.18f * selectedFactor
        iconBcg.scaleY = 0.82f + 0.18f * selectedFactor
        // The label takes the same translucent white as the icon backdrop, so it fades with
        // distance.
        page.findViewById<TextView>(R.id.tv_mode).setTextColor(bcgColor)
        ivIcon.scaleX = 0.78f + 0.22f * selectedFactor
        ivIcon.scaleY = 0.78f + 0.22f * selectedFactor
    }

    private fun interpolate(src: Int, target: Int, factor: Float): Int {
        // Linear blend truncated toward zero: src 100, target 200 and factor 0.5 give 150.
        return (src + (target - src) * factor).toInt()
    }

    fun setModeLocked(locked: Boolean) {
        // Assigns the lock flag straight to the pager's noScroll, which initViews starts at false.
        viewPager.noScroll = locked
    }

    fun setSearchMode(mode: Int) {
        // Mode 0 is shown on page 1, mode 1 on page 0
        when (mode) {
            0 -> {
                // Jumping to the page already shown does not raise onPageSelected, so the listener
                // is called here to report the mode anyway.
                if (viewPager.currentItem == 1) modeSelectListener?.onModeSelected(1, adapter.items[1])
                // Switches without animation, so the transformer goes straight to the final state.
                viewPager.setCurrentItem(1, false)
            }
            1 -> {
                if (viewPager.currentItem == 0) modeSelectListener?.onModeSelected(0, adapter.items[0])
                viewPager.setCurrentItem(0, false)
            }
        }
    }

    interface ModeSelectListener {
        fun onModeSelected(position: Int, modeItem: ModeItem)
        fun onModeReselected()
    }

    class ModeItem(
        val mode: Int,
        val text: String,
        val iconRes: Int,
    )

    class RgbColor(val red: Int, val green: Int, val blue: Int)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        /**
         * A listener assigned while detached takes priority over the stashed one, and the stash is
         * cleared either way.
         */
        if (modeSelectListener == null) modeSelectListener = detachedModeSelectListener
        detachedModeSelectListener = null
        /**
         * Re-installs the forwarding that onDetachedFromWindow removed.
         */
        setOnTouchListener { _, event ->
            viewPager.dispatchTouchEvent(event)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        /**
         * Clears the touch forwarding and the active listener once the view leaves the window;
         * both are restored when it is attached again.
         */
        setOnTouchListener(null)
        // The listener is stashed before it is cleared so that onAttachedToWindow can bring it
        // back.
        detachedModeSelectListener = modeSelectListener
        modeSelectListener = null
    }
}
