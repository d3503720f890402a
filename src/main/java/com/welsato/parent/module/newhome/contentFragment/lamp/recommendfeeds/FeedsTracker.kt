/*
 * Logs shows and clicks of feed cards through the handler it is given. A show also adds the item's
 * id to the shared ExposureTracker, which collects ids until they are reported.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.newhome.contentFragment.lamp.recommendfeeds.util.ExposureTracker

/** Tracks the recommended feed's shows and clicks through its page; what shows is kept for the exposure report. */
class FeedsTracker(private val handler: ITrackHandler) {

    fun trackImpression(itemId: String, itemType: String, itemInfo: String?, rankInCard: String) {
        // Only ids that parse as a Long are added, e.g. "123" but not "abc"; the show is logged
        // either way, and the set keeps each id once.
        itemId.toLongOrNull()?.let { ExposureTracker.tracker.add(it) }
        log("feeds_card_show", handler, "item_id" to itemId, "item_type" to itemType, "item_info" to itemInfo, "rank" to rankInCard)
    }

    /**
     * Clicks are only logged and are never added for the exposure report.
     */
    fun trackClick(itemId: String, itemType: String, itemInfo: String?, rankInCard: String) {
        log("feeds_card_click", handler, "item_id" to itemId, "item_type" to itemType, "item_info" to itemInfo, "rank" to rankInCard)
    }
}
