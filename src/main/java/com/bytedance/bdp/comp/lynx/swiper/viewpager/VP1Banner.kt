/*
 * Shows a row of pages in a ViewPager inside a FrameLayout, with an indicator row, optional
 * looping, autoplay and a settable page-switch animation time. Item views live in the adapter's
 * list. One CircularController is shared by the pager, the adapter and the autoplay code: it maps
 * each adapter position to a view index and, when looping, adds one extra slot on each side. Each
 * page's width comes from MarginController. Page selection updates the indicator through a
 * listener. Autoplay reposts one Runnable on the pager. Duration changes reach the pager through a
 * scroller put in by reflection.
 */
package com.bytedance.bdp.comp.lynx.swiper.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.bdp.comp.lynx.swiper.common.ITTBanner
import com.bytedance.bdp.comp.lynx.swiper.common.IndicatorLayoutController
import com.bytedance.bdp.comp.lynx.swiper.common.TTBannerIndicator
import java.lang.reflect.Field

class VP1Banner(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet), ITTBanner {

    private val indicators: TTBannerIndicator = TTBannerIndicator(context)

    private val indicatorLayoutController: IndicatorLayoutController =
        IndicatorLayoutController(indicators, this)

    private val viewPager: BannerViewPager

    private val circularController = CircularController()

    private val marginController: MarginController

    private val pagerAdapter: BannerPagerAdapter

    private val autoPlayController: AutoPlayController

    private val playDurationController: PlayDurationController

    constructor(context: Context) : this(context, null)

    /**
     * The pager, adapter and autoplay controller all take the same circularController, so it is
     * created first. The adapter is attached only after all the controllers it reads exist.
     */
    init {
        viewPager = BannerViewPager(context, circularController)
        marginController = MarginController(viewPager)
        pagerAdapter = BannerPagerAdapter(circularController, marginController)
        autoPlayController = AutoPlayController(viewPager, circularController)
        playDurationController = PlayDurationController(viewPager)
        // The pager fills the banner.
        addView(viewPager, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The indicator starts in the non-vertical layout and hidden (INVISIBLE keeps its layout
        // space).
        indicatorLayoutController.updateOrientation(false)
        viewPager.indicator = indicators
        viewPager.adapter = pagerAdapter
        setShowIndicator(false)
    }

    /**
     * viewCount must be set before notifyDataSetChanged, because the adapter's getCount reads it
     * while the pager rebuilds.
     */
    override fun addItemView(view: View) {
        pagerAdapter.views.add(view)
        val itemCount = pagerAdapter.views.size
        circularController.viewCount = itemCount
        pagerAdapter.notifyDataSetChanged()
        indicators.setTotalCount(itemCount)
    }

    /**
     * Replaces the contents of the existing list rather than the list itself, then refreshes the
     * count, pages and indicator in the same order as addItemView.
     */
    override fun setViews(views: List<View>) {
        pagerAdapter.views.run {
            clear()
            addAll(views)
        }
        val itemCount = pagerAdapter.views.size
        circularController.viewCount = itemCount
        pagerAdapter.notifyDataSetChanged()
        indicators.setTotalCount(itemCount)
    }

    override fun setShowIndicator(visible: Boolean) {
        indicators.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setVertical(vertical: Boolean) {

    }

    override fun setPagePreviousMargin(margin: Int) {

    }

    override fun setPageNextMargin(margin: Int) {

    }

    override fun setIndicatorColor(color: Int) {
        indicators.setColor(color)
    }

    override fun setIndicatorActiveColor(color: Int) {
        indicators.setActiveColor(color)
    }

    override fun enableAutoPlay(auto: Boolean) {
        autoPlayController.enableAutoPlay(auto)
    }

    /**
     * Jumps with no animation. When not looping, the adapter position equals the view index.
     */
    override fun setCurrentIndex(index: Int) {
        val pos = circularController.getPosByViewIndex(index)
        viewPager.setCurrentItem(pos, false)
        indicators.setCurrentIndex(index)
    }

    override fun setAutoPlayInterval(interval: Int) {
        autoPlayController.setInterval(interval)
    }

    override fun setSwitchPlayDuration(duration: Int) {
        playDurationController.setDuration(duration)
    }

    override fun setCircular(circular: Boolean) {
        circularController.circular = circular
    }

    override fun bindTransition(listener: ITTBanner.BindTransitionListener?) {

    }

    override fun bindChange(listener: ITTBanner.BindChangeListener?) {

    }

    override fun bindAnimationFinish(listener: ITTBanner.BindAnimationFinishListener?) {

    }

    class CircularController {

        /**
         * When looping, the number of extra adapter slots before the first real view. rightOccupy
         * is the same for after the last one.
         */
        private var leftOccupy = 1

        private var rightOccupy = 1

        var circular = false

        var viewCount = 0

        /**
         * With looping and 3 views, the count is 3 + 1 + 1 = 5. With no views it stays 0, so the
         * pager shows nothing instead of two empty padding slots.
         */
        fun getItemSize(): Int {
            return if (circular) {
                if (viewCount == 0) {
                    0
                } else {
                    viewCount + leftOccupy + rightOccupy
                }
            } else {
                viewCount
            }
        }

        /**
         * The double modulo keeps negative remainders in range. For 3 views, pos 0 gives ((-1 % 3)
         * + 3) % 3 = 2, and pos 4 gives (3 % 3 + 3) % 3 = 0, so each edge slot shows the view at
         * the opposite end.
         */
        fun getViewIndex(pos: Int): Int {
            return if (circular) {
                ((pos - leftOccupy) % viewCount + viewCount) % viewCount
            } else {
                pos
            }
        }

        fun getPosByViewIndex(index: Int): Int {
            return if (circular) {
                throw NotImplementedError()
            } else {
                index
            }
        }

        fun nextPos(pos: Int): Int {
            return if (circular) {
                0
            } else {
                // When not looping, it wraps to the start. With 3 items, pos 2 gives 0 and pos 1
                // gives 2.
                if (pos + 1 >= getItemSize()) {
                    0
                } else {
                    pos + 1
                }
            }
        }
    }

    class MarginController(val viewPager: ViewPager) {

        var previousMargin = 50F

        var nextMargin = 50F

        /**
         * Before layout the width is 0, so it returns a full page and avoids dividing by zero. At
         * 1000px width with both margins at 50, the result is 900 / 1000 = 0.9.
         */
        fun getViewPagerWidthFactor(): Float {
            if (viewPager.width == 0) {
                return 1F
            }
            return 1F * (viewPager.width - previousMargin - nextMargin) / viewPager.width
        }
    }

    class BannerPagerAdapter(
        val circularController: CircularController,
        val marginController: MarginController
    ) : PagerAdapter() {

        /**
         * Holds the views themselves, not copies. When looping, one view can back two positions
         * (for 3 views, positions 0 and 3 both map to index 2).
         */
        var views = mutableListOf<View>()

        var pageWidth: Float = 1F

        override fun getCount(): Int {
            return circularController.getItemSize()
        }

        /**
         * instantiateItem returns the page view itself as its key, so identity is enough to match
         * them.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val viewIndex = circularController.getViewIndex(position)
            val view = views[viewIndex]
            // A View can have only one parent. This detaches a view that is still attached from
            // another position before it is added again.
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int {
            // Marks every page as gone, so each notifyDataSetChanged destroys and rebuilds all
            // pages from the current list.
            return POSITION_NONE
        }

        override fun getPageWidth(position: Int): Float {
            // Every page gets the same fraction of the pager width, which leaves room for the
            // neighbouring pages to show at the sides.
            return marginController.getViewPagerWidthFactor()
        }
    }

    class BannerViewPager(context: Context, circularController: CircularController) :
        ViewPager(context) {

        var indicator: TTBannerIndicator? = null

        var updateItemTask: Runnable? = null

        init {
            addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // The selected position is stored and applied again once scrolling stops. The
                    // task is kept after it runs, so each later idle state re-applies the last
                    // selected position.
                    updateItemTask = object : Runnable {
                        override fun run() {
                            setCurrentItem(position)
                        }
                    }
                    // The indicator needs the view index, not the adapter position, which differs
                    // when looping.
                    val viewIndex = circularController.getViewIndex(position)
                    indicator?.setCurrentIndex(viewIndex)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // takeIf gives null unless the state is idle, so the task runs only when
                    // scrolling has settled.
                    updateItemTask?.takeIf {
                        state == ViewPager.SCROLL_STATE_IDLE
                    }.also {
                        it?.run()
                    }
                }
            })

        }
    }

    class AutoPlayController(
        private val viewPager: ViewPager,
        private val circularController: CircularController
    ) {
        var autoPlay = false

        var autoPlayInterval = ITTBanner.AUTO_PLAY_INTERVAL

        /**
         * Reposts itself after each step. It checks autoPlay on every run, so turning autoplay off
         * also stops a task that is already queued.
         */
        val task = object : Runnable {
            override fun run() {
                if (!autoPlay) {
                    return
                }
                val nextPos = circularController.nextPos(viewPager.currentItem)
                viewPager.setCurrentItem(nextPos)
                viewPager.postDelayed(this, autoPlayInterval.toLong())
            }
        }

        /**
         * A new interval is applied at once only while autoplay is on. Otherwise it is used the
         * next time autoplay starts.
         */
        fun setInterval(interval: Int) {
            this.autoPlayInterval = interval
            if (autoPlay) {
                startAutoPlay()
            }
        }

        fun enableAutoPlay(auto: Boolean) {
            autoPlay = auto
            if (auto) {
                startAutoPlay()
            } else {
                stopAutoPlay()
            }
        }

        fun startAutoPlay() {
            // Removing the task before posting keeps at most one pending, so repeated calls do not
            // speed up autoplay.
            viewPager.removeCallbacks(task)
            viewPager.postDelayed(task, autoPlayInterval.toLong())
        }

        fun stopAutoPlay() {
            viewPager.removeCallbacks(task)
        }

    }

    /**
     * Replaces the pager's private mScroller field with a BannerScroller so setDuration can change
     * how long a page switch takes.
     */
    class PlayDurationController(viewPager: ViewPager) {

        var mScroller: BannerScroller? = null

        init {
            try {
                // If the field cannot be found, the exception is swallowed and mScroller stays
                // null, so setDuration does nothing.
                val field: Field = ViewPager::class.java.getDeclaredField("mScroller")
                field.isAccessible = true
                mScroller = BannerScroller(viewPager.context)
                field.set(viewPager, mScroller)
            } catch (exception: Exception) {
                // ignored
            }
        }

        fun setDuration(duration: Int) {
            mScroller?.setSwitchAnimDuration(duration)
        }
    }

}
