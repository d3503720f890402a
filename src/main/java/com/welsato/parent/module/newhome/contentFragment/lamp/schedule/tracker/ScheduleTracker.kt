/*
 * A single shared instance logs schedule events through the handler that each call passes in, so
 * it holds no state of its own. Every event carries its ids and names as strings. Task fields come
 * from the values that TaskItem copied out of its card.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.tracker

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.runtime.ext.log
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskItem

/** Tracks the lamp tab's schedule: its rows shown, and the clicks on them. */
class ScheduleTracker private constructor() {

    fun trackItemView(handler: ITrackHandler, item: ScheduleItem, position: Int) {
        // item_type is the row's type constant, e.g. "2" for a task row; task_id is null for rows
        // that are not a TaskItem.
        log("schedule_item_show", handler, "item_type" to item.itemType.toString(), "rank" to position.toString(),
            "task_id" to (item as? TaskItem)?.taskId?.toString())
    }

    fun trackAddClick(handler: ITrackHandler) {
        log("schedule_expand_click", handler)
    }

    fun trackArrangeClick(handler: ITrackHandler, buttonName: String) {
        log("schedule_arrange_click", handler, "btn_name" to buttonName)
    }

    fun trackTaskClick(handler: ITrackHandler, task: TaskItem, buttonName: String) {
        // category sends the TaskCategory's value, not its name.
        log("schedule_task_click", handler, "task_id" to task.taskId.toString(), "category" to task.category.value.toString(), "btn_name" to buttonName)
    }

    fun trackDelete(handler: ITrackHandler, task: TaskItem, deleteType: String) {
        // deleteType is passed through as the caller names it.
        log("schedule_task_delete", handler, "task_id" to task.taskId.toString(), "delete_type" to deleteType)
    }

    companion object {
        val instance = ScheduleTracker()
    }
}
