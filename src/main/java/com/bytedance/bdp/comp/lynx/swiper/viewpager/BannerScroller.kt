package com.bytedance.bdp.comp.lynx.swiper.viewpager

import android.content.Context
import android.widget.Scroller

/**
 * The pager's scroller, put in by VP1Banner's play-duration controller: a page switch lasts the
 * duration set here, or the pager's own duration while none is set.
 */
class BannerScroller(context: Context) : Scroller(context) {
    private var switchAnimDuration = 0

    fun setSwitchAnimDuration(duration: Int) {
        switchAnimDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, if (switchAnimDuration > 0) switchAnimDuration else duration)
    }
}
