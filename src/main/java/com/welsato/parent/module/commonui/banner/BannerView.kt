/*
 * Keeps one ViewPager filling the view, and a main-thread handler that drives auto play.
 * setBannerData copies the list and installs a fresh page adapter; a page built before loadImage
 * is called stays unfilled, because the adapter call is null-safe. startAutoPlay starts the loop
 * only after setAutoPlay(true). stopAutoPlay, which also runs on detach, ends the loop.
 */
package com.welsato.parent.module.commonui.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Pages through its items, one page each made from an item layout and filled by the adapter set
 * with [loadImage]. With auto play on it moves to the next page (back to the first after the last)
 * every few seconds while started. A tap on a page tells the click listener.
 */
class BannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnItemClickListener {
        fun onItemClick(banner: BannerView?, model: Any?, view: View?, position: Int)
    }

    interface BannerAdapter {
        fun loadBanner(banner: BannerView?, model: Any?, view: View, position: Int)
    }

    private val pager = ViewPager(context)
    /**
     * The main looper makes each auto-play step change the pager on the UI thread, whichever
     * thread started it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var itemClickListener: OnItemClickListener? = null
    private var adapter: BannerAdapter? = null
    private var itemLayout = 0
    private var autoPlay = false
    private var playing = false

    var bannerData: List<*>? = null
        private set

    val bannerCurrentItem: Int
        get() = pager.currentItem

    /**
     * Moves one page forward and posts itself again, so it repeats every INTERVAL until it is
     * removed; with 0 or 1 items it only reposts. With 3 items, page 2 wraps to (2 + 1) % 3 = 0.
     */
    private val next = object : Runnable {
        override fun run() {
            val count = bannerData?.size ?: 0
            if (count > 1) pager.setCurrentItem((pager.currentItem + 1) % count, true)
            handler.postDelayed(this, INTERVAL)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun loadImage(adapter: BannerAdapter) {
        this.adapter = adapter
    }

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        pager.addOnPageChangeListener(listener)
    }

    fun setBannerData(data: List<*>, itemLayout: Int) {
        // A copy, so later changes to the caller's list cannot change the page count under the
        // pager.
        bannerData = data.toList()
        this.itemLayout = itemLayout
        // A new adapter each time makes the pager drop its old pages and build them again from the
        // new data and layout.
        pager.adapter = Pages()
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun startAutoPlay() {
        // The playing flag keeps a second start from posting the runnable twice, which would run
        // two loops at once.
        if (!autoPlay || playing) return
        playing = true
        handler.postDelayed(next, INTERVAL)
    }

    fun stopAutoPlay() {
        playing = false
        handler.removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        // Removes the pending step, so the loop does not keep running after the view leaves the
        // window.
        stopAutoPlay()
        super.onDetachedFromWindow()
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount(): Int = bannerData?.size ?: 0

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val model = bannerData?.get(position)
            val page = LayoutInflater.from(container.context).inflate(itemLayout, container, false)
            adapter?.loadBanner(this@BannerView, model, page, position)
            // The listener is read at tap time, so one set after the page was built still hears
            // the tap.
            page.setOnClickListener { itemClickListener?.onItemClick(this@BannerView, model, it, position) }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        /**
         * POSITION_NONE makes the pager rebuild every page on a data-set change instead of keeping
         * the old ones.
         */
        override fun getItemPosition(item: Any): Int = POSITION_NONE
    }

    companion object {
        private const val INTERVAL = 3000L
    }
}
