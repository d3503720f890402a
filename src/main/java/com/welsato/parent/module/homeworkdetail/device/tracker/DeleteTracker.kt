/*
 * Each method hands a fixed event name and its fields, as key-value pairs, to the log extension
 * with the caller's tracker.
 */
package com.welsato.parent.module.homeworkdetail.device.tracker

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

/**
 * The device list's select-mode and delete events.
 */
object DeleteTracker {

    fun trackManageEnter(tracker: ITrackHandler, tabName: String) {
        "device_output_manage_enter".log(tracker, "tab_name" to tabName)
    }

    /**
     * The count arrives as text and is logged unchanged.
     */
    fun trackDeleteConfirm(tracker: ITrackHandler, tabName: String, count: String) {
        "device_output_delete_confirm".log(tracker, "tab_name" to tabName, "count" to count)
    }
}
