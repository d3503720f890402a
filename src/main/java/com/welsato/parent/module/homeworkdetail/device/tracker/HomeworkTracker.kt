/*
 * Each method turns its arguments into string key-value pairs and hands them, with a fixed event
 * name, to the log extension on the caller's tracker. The two work events build their fields
 * through workParams, so a click and a show of the same item carry the same keys.
 */
package com.welsato.parent.module.homeworkdetail.device.tracker

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

/**
 * The device list's page, time-picker and work events.
 */
object HomeworkTracker {

    /**
     * hasOutputs is logged as "1" or "0" under has_output; for example, a tab with no work logs
     * "0".
     */
    fun trackPageShow(tracker: ITrackHandler, tabName: String, hasOutputs: Boolean) {
        "device_output_list_show".log(tracker, "tab_name" to tabName, "has_output" to if (hasOutputs) "1" else "0")
    }

    fun trackTimePickerClick(tracker: ITrackHandler) {
        "device_output_time_picker_click".log(tracker)
    }

    /** A year and month of -1 mean the picker was closed without a choice. */
    fun trackTimePickerResult(tracker: ITrackHandler, result: String, year: Int = -1, month: Int = -1) {
        "device_output_time_picker_result".log(tracker, "result" to result, "year" to year.toString(), "month" to month.toString())
    }

    /**
     * Click and show take the same arguments and differ only in their event name.
     */
    fun trackWorkClick(
        tracker: ITrackHandler, tabName: String, date: String, title: String?, tagType: String,
        source: String, isUnread: String, resourceId: String
    ) {
        "device_output_click".log(tracker, *workParams(tabName, date, title, tagType, source, isUnread, resourceId))
    }

    fun trackWorkShow(
        tracker: ITrackHandler, tabName: String, date: String, title: String?, tagType: String,
        source: String, isUnread: String, resourceId: String
    ) {
        "device_output_show".log(tracker, *workParams(tabName, date, title, tagType, source, isUnread, resourceId))
    }

    /**
     * A null title is logged as an empty string, and the array is spread into log as varargs.
     */
    private fun workParams(
        tabName: String, date: String, title: String?, tagType: String, source: String, isUnread: String, resourceId: String
    ) = arrayOf(
        "tab_name" to tabName, "date" to date, "title" to title.orEmpty(), "tag_type" to tagType,
        "source" to source, "is_unread" to isUnread, "resource_id" to resourceId
    )
}
