/*
 * Declares the contract for a paging banner view. Callers set looping, autoplay timing, indicator
 * colours and visibility, orientation and page margins, and supply pages as a whole list or one
 * view at a time. Three nullable listener types report page changes, finished switch animations
 * and scroll offsets.
 */
package com.bytedance.bdp.comp.lynx.swiper.common

import android.view.View

interface ITTBanner {

    companion object {
        /**
         * Fixed values on the companion object, so callers can read them without a banner
         * instance.
         */
        val AUTO_PLAY_INTERVAL = 5000
        val SWITCH_PAGE_DURATION = 500
    }

    fun bindChange(bindChangeListener: BindChangeListener?)

    fun bindAnimationFinish(bindAnimationFinishListener: BindAnimationFinishListener?)

    fun bindTransition(bindTransitionListener: BindTransitionListener?)

    fun setCircular(circular: Boolean)

    fun enableAutoPlay(enableAutoPlay: Boolean)

    fun setCurrentIndex(index: Int)

    fun setAutoPlayInterval(autoplayInterval: Int)

    fun setSwitchPlayDuration(switchPlayDuration: Int)

    fun setShowIndicator(showIndicator: Boolean)

    fun setIndicatorColor(color: Int)

    fun setIndicatorActiveColor(activeColor: Int)

    fun setViews(views: List<View>)

    fun addItemView(view: View)

    fun setVertical(vertical: Boolean)

    fun setPagePreviousMargin(margin: Int)

    fun setPageNextMargin(margin: Int)

    interface BindAnimationFinishListener {
        fun onAnimationFinish(index: Int)
    }

    interface BindChangeListener {
        fun onChange(index: Int, source: String)
    }

    interface BindTransitionListener {
        fun onTransition(dx: Float, dy: Float)
    }
}
