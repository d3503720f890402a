/*
 * Shows a looping carousel of item views with dot indicators inside a rounded card, and advances
 * it on a timer. setBannerData has BannerItemLoader build the views, with a copy of the last item
 * in front and a copy of the first at the end, so pages 1..n hold the real items.
 * BannerPageListener maps each page position to an indicator index. When the pager comes to rest
 * on a padding copy, it jumps without animation to the matching real page. Auto-play fires every 5
 * seconds on the main thread. It stops on a drag or detach and restarts when the pager is idle,
 * and it reads dataList, which only setBannerData fills.
 */
package com.welsato.parent.module.home.banner

import android.content.Context
import android.graphics.Color
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class AdsBanner @JvmOverloads constructor(context: Context,
                                          attrs: AttributeSet? = null,
                                          defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "module-home"
    }

    /**
     * item view 的容器
     */
    val itemViews = ArrayList<View>()
    /**
     * 指示器的容器
     */
    val indicatorViews = ArrayList<ImageView>()

    /**
     * 图片资源列表
     */
    val dataList = ArrayList<String>()

    /**
     * Position in the padded pager list, not in the caller's list; the real items sit at 1..n.
     */
    var currentIndex = 0

    var adapter: BannerItemLoader? = null

    /**
     * A non-null, undisposed value means the timer is running; startAutoPlay uses this to avoid
     * starting a second one.
     */
    private var autoPlayDisposable: Disposable? = null

    /**
     * Created lazily and maps a view id to the result of findViewById, so repeated lookups skip
     * the hierarchy walk.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The inflated layout must contain the pager a47 and the indicator row n4, since every
     * findCachedView call here assumes both exist.
     */
    init {
        elevation = 0f
        radius = UIUtils.dp2px(getContext(), 10f).toFloat()
        setCardBackgroundColor(Color.parseColor("#E2E2E2"))
        View.inflate(getContext(), R.layout.e1, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here keeps the interval from calling setCurrentItem on a view that is no
        // longer attached.
        stopAutoPlay()
    }

    @Suppress("unused")
    fun setBannerData(list: ArrayList<String>, itemView: BannerItemLoader) {
        // An empty list returns at once and leaves the views, indicators and index from any
        // earlier call unchanged.
        if (list.isEmpty()) {
            return
        }
        fillItemViews(list, itemView)
        buildIndicators(list.size)
        setCurrentIndicatorShow(0)
        // Position 1 is the first real item, because position 0 holds the copy of the last one.
        currentIndex = 1
        // The listener is added before the adapter is set, so it receives the first at-rest scroll
        // callback.
        findCachedView<ViewPager>(R.id.a47).addOnPageChangeListener(BannerPageListener(this))
        findCachedView<ViewPager>(R.id.a47)
                .adapter = BannerPagerAdapter(getContext(), itemViews, this)
        findCachedView<ViewPager>(R.id.a47).setCurrentItem(currentIndex, false)
    }

    fun startAutoPlay() {
        // A single item has no padding copies, so there is nothing to scroll to.
        if (dataList.size == 1) {
            return
        }
        if (autoPlayDisposable != null && !autoPlayDisposable!!.isDisposed) {
            return
        }
        HLogger.tag(TAG).i("AdsBanner startAutoPlay")
        autoPlayDisposable = Observable
                .interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    HLogger.tag(TAG).i("AdsBanner startAutoPlay on disposed")
                }
                .subscribe {
                    HLogger.tag(TAG).i { "AdsBanner startAutoPlay setCurrentItem ${currentIndex + 1}" }
                    // Moves one page forward with animation; from the last real page n this lands
                    // on padding page n+1, which the listener remaps to 1.
                    findCachedView<ViewPager>(R.id.a47).setCurrentItem(currentIndex + 1, true)
                }
    }

    fun stopAutoPlay() {
        HLogger.tag(TAG).i("AdsBanner stopAutoPlay")
        autoPlayDisposable?.dispose()
        // Clearing the reference lets the next startAutoPlay pass its guard.
        autoPlayDisposable = null
    }


    /**
     * For [A,B,C], itemViews becomes [C,A,B,C,A], built with indices 2,0,1,2,0, and this.dataList
     * mirrors it as [C,A,B,C,A]; the parameters shadow the fields of the same name.
     */
    private fun fillItemViews(dataList: ArrayList<String>, adapter: BannerItemLoader) {
        this.adapter = adapter
        itemViews.clear()
        this.dataList.clear()
        if (dataList.size == 1) {
            itemViews.add(adapter.createItemView(dataList[0], 0))
            this.dataList.add(dataList[0])
        } else {
            try {
                itemViews.add(adapter
                        .createItemView(dataList[dataList.size - 1], dataList.size - 1))
                this.dataList.add(dataList[dataList.size - 1])
                for (i in 0 until dataList.size) {
                    itemViews.add(adapter.createItemView(dataList[i], i))
                    this.dataList.add(dataList[i])
                }
                itemViews.add(adapter.createItemView(dataList[0], 0))
                this.dataList.add(dataList[0])
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

        }
    }

    private fun buildIndicators(size: Int) {
        clearIndicators()
        // A single item gets no indicator dots, though the old dots are still removed.
        if (size == 1) return
        for (i in 0 until size) {
            val iv = ImageView(getContext())
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Each dot gets a 4dp margin on its left and right.
            lp.setMargins(UIUtils.dp2px(getContext(), 4f), 0, UIUtils.dp2px(getContext(), 4f), 0)
            iv.layoutParams = lp
            indicatorViews.add(iv)
            findCachedView<LinearLayout>(R.id.n4).addView(iv)
        }
    }

    private fun clearIndicators() {
        indicatorViews.clear()
        findCachedView<LinearLayout>(R.id.n4).removeAllViews()
    }

    private fun setCurrentIndicatorShow(position: Int) {
        HLogger.tag(TAG).i { "AdsBanner setCurrentIndicatorShow, selected position is $position" }
        // The dot at position gets drawable cj and all others get ci; a position outside the range
        // leaves every dot unselected.
        for (i in 0 until indicatorViews.size) {
            if (i == position) {
                indicatorViews[i].setImageResource(R.drawable.cj)
            } else {
                indicatorViews[i].setImageResource(R.drawable.ci)
            }
        }
    }

    /**
     * ViewPager does not call onPageSelected for the initial page, so the first scroll callback at
     * rest stands in for selecting the current page.
     */
    class BannerPageListener(private val banner: AdsBanner) : ViewPager.OnPageChangeListener {
        /**
         * Stays true until the first scroll callback with a zero offset, so the initial page is
         * reported only once.
         */
        private var initialPending = true

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (initialPending && positionOffset == 0f && positionOffsetPixels == 0) {
                onPageSelected(position)
                initialPending = false
            }
        }

        override fun onPageSelected(position: Int) {
            HLogger.tag(TAG).i("AdsBanner onPageSelected, position is $position, itemViewList size is ${banner.itemViews.size}")
            // With three items (5 views): position 4 sets currentIndex 1 and indicator 0; position
            // 0 sets currentIndex 3 and indicator 2; position 2 gives indicator 1. With one item,
            // position 0 equals size-1, so the first branch wins.
            banner.currentIndex = position
            val selectedIndicatorIndex: Int
            when (position) {
                banner.itemViews.size - 1 -> {
                    banner.currentIndex = 1
                    selectedIndicatorIndex = banner.currentIndex - 1
                }
                0 -> {
                    banner.currentIndex = banner.itemViews.size - 2
                    selectedIndicatorIndex = banner.indicatorViews.size - 1
                }
                else -> {
                    selectedIndicatorIndex = banner.currentIndex - 1
                }
            }
            banner.setCurrentIndicatorShow(selectedIndicatorIndex)
            // The loader is told the same index as the dots, so any indicator it draws stays in
            // step.
            banner.adapter?.selectIndicator(selectedIndicatorIndex)
        }

        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager.SCROLL_STATE_DRAGGING -> {
                    HLogger.tag(TAG).i("AdsBanner onPageScrollStateChanged, SCROLL_STATE_DRAGGING currentIndex is ${banner.currentIndex}")
                    // A user drag cancels the timer, so it cannot fight the finger.
                    banner.stopAutoPlay()
                }
                ViewPager.SCROLL_STATE_SETTLING -> {
                    HLogger.tag(TAG).i("AdsBanner onPageScrollStateChanged, SCROLL_STATE_SETTLING currentIndex is ${banner.currentIndex}")
                }
                ViewPager.SCROLL_STATE_IDLE -> {
                    HLogger.tag(TAG).i("AdsBanner onPageScrollStateChanged, SCROLL_STATE_IDLE currentIndex is ${banner.currentIndex}")
                    // Once at rest, the remapped currentIndex is applied without animation,
                    // turning a stop on a padding copy into its real page. The timer then
                    // restarts.
                    banner.findCachedView<ViewPager>(R.id.a47).setCurrentItem(banner.currentIndex, false)
                    banner.startAutoPlay()
                }
            }
        }
    }

    class BannerPagerAdapter(private val mContext: Context,
                             datas: ArrayList<View>,
                             private val banner: AdsBanner) : PagerAdapter() {
        /**
         * Holds its own list of the item view references, so later clears of banner.itemViews do
         * not change getCount.
         */
        private val viewList = ArrayList<View>()


        init {
            viewList.clear()
            viewList.addAll(datas)
        }

        override fun getCount(): Int {
            return viewList.size
        }

        /**
         * Each page's key object is its view, because instantiateItem returns the view itself.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            HLogger.tag(TAG).i("AdsBanner destroyItem, position is $position")
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = viewList[position]
            val parent = view.parent
            HLogger.tag(TAG).i("AdsBanner instantiateItem, position is $position")
            // A view with no parent is simply added; one still attached elsewhere is first
            // detached from that parent.
            if (parent == null) {
                container.addView(view)
            } else {
                val vg = parent as ViewGroup
                vg.removeView(view)

                // Position 0 loads dataList[1] into the old parent, the last position loads the
                // last dataList entry, and middle positions clear the old parent's background.
                when (position) {
                    0 -> {
                        banner.adapter!!.loadImage(vg, banner.dataList[1])
                    }
                    count - 1 -> {
                        banner.adapter!!.loadImage(vg, banner.dataList[viewList.size - 1])
                    }
                    else -> {
                        parent.background = null
                    }
                }

                // Re-adding is posted to the container's queue, so the view returns after this
                // call finishes, and the old parent's background is cleared at that point.
                container.post {
                    container.addView(view)
                    parent.background = null
                }
            }
            return view
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager drop and re-instantiate every page when the data set
            // is reported changed.
            return PagerAdapter.POSITION_NONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view as T
    }
}
