/*
 * Measures how long a feed item stays visible and logs that time as a stay_impression event. Each
 * item carries its own selected flag and readTime stamp: a visible call starts the timer, and a
 * later hidden call logs the elapsed time and resets both fields.
 */
package com.welsato.parent.module.discover.feed.main.stay

import android.os.SystemClock
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.discover.feed.FeedItem
import kotlin.jvm.JvmStatic

object StayImpressionReporter {
    @JvmStatic
    fun reportStayImpression(feedModel: FeedItem, visible: Boolean, handler: ITrackHandler) {
        if (visible) {
            feedModel.selected = true
            // elapsedRealtime is monotonic, so wall-clock changes cannot skew the duration: a
            // stamp of 5000 followed by a hide at 8200 logs 3200 ms.
            feedModel.readTime = SystemClock.elapsedRealtime()
        } else {
            // A hidden call without an earlier visible call is ignored, so repeated hide
            // notifications log at most one event.
            if (feedModel.selected) {
                val cell = feedModel.feedCell
                val evt = Event.create("stay_impression")
                evt.addParams("log_pb", cell.logPb)
                    .addParams("group_id", cell.groupCell.groupId.toString())
                    .addParams("group_type", cell.cellType.toString())
                    .addParams("author_id", cell.groupCell.author.userId.toString())
                    .addParams("duration", (SystemClock.elapsedRealtime() - feedModel.readTime).toString())
                    .addParams("impr_from", "main")
                    .addParams("recommend_type", cell.recommendType)
                EventLogger.log(handler, evt)
                feedModel.selected = false
                feedModel.readTime = 0
            }
        }
    }
}
