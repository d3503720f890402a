package com.welsato.common.track

import android.os.SystemClock

/**
 * Sends a page's enter event when it is shown and its stay event, with the time shown, when it is
 * left; each only when the page sends it automatically. A page that is an [ITrackHandler] adds its
 * page info to the events.
 */
class PageTracker(private val page: IPageEventConfig) {
    private var enterTime = 0L

    fun onEnter() {
        enterTime = SystemClock.elapsedRealtime()
        if (page.isEnterEventAutoSend) {
            Event.create(page.enterEventName()).log(page as? ITrackHandler)
        }
    }

    /** Sends the enter event now, with the page info as it stands: for a page that sends it itself once its info is known. */
    fun refreshPageInfo() {
        Event.create(page.enterEventName()).log(page as? ITrackHandler)
    }

    fun onExit() {
        if (page.isStayEventAutoSend && enterTime > 0) {
            Event.create(page.stayEventName())
                .addParams("stay_time", SystemClock.elapsedRealtime() - enterTime)
                .log(page as? ITrackHandler)
        }
        enterTime = 0L
    }
}
