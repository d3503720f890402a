package com.welsato.parent.module.childcomponents.childselector.tracker

import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.parent.module.childcomponents.childselector.model.ChildSelectorItem

/** The child selector's events: the sheet shown, a row (or, with none, the manage footer) clicked. */
class ChildSelectorTracker {

    fun trackPopupShow() {
        EventLogger.log(Event.create("child_selector_show"))
    }

    fun trackChildClick(item: ChildSelectorItem?) {
        EventLogger.log(Event.create("child_selector_click").apply {
            addParams("child_id", item?.childId?.toString() ?: "")
            addParams("device_type", item?.deviceType ?: "")
        })
    }
}
