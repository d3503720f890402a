/*
 * Sends one log event per show or click in the dynamic area, through the handler given by
 * setTrackHandler. Each event carries the fields that tell its item apart: the dashboard's status
 * text, a highlight's event type, or an entrance's title and material id.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.track

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.DashBoardStatus
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.HighLightItem

/** Tracks the dynamic area's shows and clicks through the page that shows it. */
class DynamicAreaTracker {
    /**
     * Null until setTrackHandler runs; events before then pass a null handler to log.
     */
    private var handler: ITrackHandler? = null

    fun setTrackHandler(handler: ITrackHandler) {
        this.handler = handler
    }

    fun trackDashBoardShow(status: DashBoardStatus) {
        log("hardware_dashboard_show", handler, "status_text" to status.statusText())
    }

    fun trackHighLightShow(item: HighLightItem) {
        log("hardware_highlight_show", handler, "event_type" to item.eventType.toString())
    }

    /**
     * A highlight click carries the dashboard status shown at that moment along with the event
     * type, so the two can be read together.
     */
    fun trackHighLightClick(status: DashBoardStatus, item: HighLightItem) {
        log("hardware_highlight_click", handler, "status_text" to status.statusText(), "event_type" to item.eventType.toString())
    }

    /**
     * Numbers go out as strings, e.g. material id 1024 as "1024".
     */
    fun trackFastEntranceClick(item: FastEntranceItem) {
        log("hardware_fast_entrance_click", handler, "entrance_name" to item.title, "material_id" to item.materialId.toString())
    }
}
