/*
 * Shows a card-shaped banner that marks the current page among its indicator images and moves a
 * ViewPager, found by id, forward on timer ticks. AutoPlayConsumer turns each Long tick into a
 * smooth move to the page after currentPosition, and stopAutoPlay disposes the subscription kept
 * in autoPlayDisposable; detaching from the window calls stopAutoPlay. Child views are looked up
 * through findCachedView, which keeps them in a map by id. Each method first asks PatchProxy and
 * returns at once when it reports the call as supported.
 */
package com.welsato.parent.module.basebiz.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class AdsBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    /**
     * One image per page; it is lateinit, so setCurrentIndicatorShow throws if it runs before the
     * list is assigned.
     */
    lateinit var indicators: ArrayList<ImageView>
    /**
     * Read by AutoPlayConsumer: with currentPosition 2, the next tick asks the pager for item 3.
     */
    @JvmField
    var currentPosition = 0
    private var autoPlayDisposable: Disposable? = null
    private var viewCache: HashMap<Int, View>? = null

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11025).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    fun stopAutoPlay() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 11023).isSupported) {
            return
        }
        HLogger.tag("module-banner").i("AdsBanner stopAutoPlay")
        autoPlayDisposable?.dispose()
        // Clearing the reference means a second stopAutoPlay call only logs.
        autoPlayDisposable = null
    }

    private fun setCurrentIndicatorShow(position: Int) {
        if (PatchProxy.proxy(arrayOf(position), this, changeQuickRedirect, false, 11024).isSupported) {
            return
        }
        HLogger.tag("module-banner").i { "AdsBanner setCurrentIndicatorShow, selected position is $position" }
        // Exactly one indicator gets the selected drawable when position is inside indices; a
        // position such as -1 or the list size leaves every indicator normal.
        for (i in indicators.indices) {
            if (i == position) {
                indicators[i].setImageResource(R.drawable.basebiz_banner_indicator_selected)
            } else {
                indicators[i].setImageResource(R.drawable.basebiz_banner_indicator_normal)
            }
        }
    }

    fun findCachedView(id: Int): View? {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 11018)
        if (result.isSupported) {
            return result.result as View?
        }
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null lookup is stored too, but the null check below sends the next call back to
        // findViewById.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    // Moves the pager one page forward on every auto-play tick.
    class AutoPlayConsumer(private val banner: AdsBanner) : Consumer<Long> {
        override fun accept(aLong: Long) {
            if (PatchProxy.proxy(arrayOf(aLong), this, changeQuickRedirect, false, 11014).isSupported) {
                return
            }
            HLogger.tag("module-banner").i { "AdsBanner startAutoPlay setCurrentItem ${banner.currentPosition + 1}" }
            (banner.findCachedView(R.id.view_pager) as ViewPager).setCurrentItem(banner.currentPosition + 1, true)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
