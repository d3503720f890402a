package com.welsato.common.track

/**
 * The enter and stay events of a page: sent when it is resumed or becomes visible, and when it is
 * paused or hidden (PageTracker).
 */
class PageTrackManager(page: IPageEventConfig) {
    private val tracker = PageTracker(page)

    fun onResume() = tracker.onEnter()

    fun onPause() = tracker.onExit()

    fun onPageVisible() = tracker.onEnter()

    fun onPageInvisible() = tracker.onExit()
}
