/*
 * Shows every schedule row type with one shared layout. convert picks a title and detail for each
 * row class, hides the detail line when it is empty, and sets a click listener that hands the row
 * to the callback. A diff callback compares rows on list updates, so a refreshed task list keeps
 * the rows of tasks that stay.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.AddScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ArrangeItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ArrangeNowItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ChildrenHomeworkItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.HistoryHomeworkItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskItem

/** The rows of the lamp tab's schedule: each shows its title and detail, and a tap hands it to [onItemClick]. */
class ScheduleAdapter(
    private val fragment: ScheduleFragment,
    private val onItemClick: (ScheduleItem) -> Unit
) : BaseMultiItemQuickAdapter<ScheduleItem, BaseViewHolder>() {

    init {
        // All five types use the same layout; a new row type must be registered here as well.
        listOf(ScheduleItem.HOMEWORK, ScheduleItem.TASK, ScheduleItem.EXPAND, ScheduleItem.ARRANGE, ScheduleItem.ARRANGE_NOW)
            .forEach { addItemType(it, R.layout.home_schedule_item) }
        setDiffCallback(object : DiffUtil.ItemCallback<ScheduleItem>() {
            // Two task rows are the same item when their taskItemId matches, e.g. a refreshed task
            // 55 keeps its row; any other rows match only when they are the same object.
            override fun areItemsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean = oldItem === newItem ||
                (oldItem is TaskItem && newItem is TaskItem && oldItem.taskItemId == newItem.taskItemId)

            // Contents match only for the very same object, so a task that comes back as a new
            // TaskItem is always rebound, even when its fields are equal.
            override fun areContentsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean = oldItem === newItem
        })
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleItem) {
        // The when covers every ScheduleItem subclass, so it needs no else; a new subclass must
        // get a branch here.
        val (title, detail) = when (item) {
            is HistoryHomeworkItem -> (item.card.homeWorkCardTitle ?: "") to (item.card.homeWorkCardSubTitle ?: "")
            is ChildrenHomeworkItem -> fragment.getString(R.string.home_schedule_homework) to
                fragment.getString(R.string.home_schedule_homework_count, item.homework?.size ?: 0)
            is TaskItem -> item.title to item.displayTime
            is AddScheduleItem -> fragment.getString(R.string.home_schedule_expand) to ""
            is ArrangeItem -> fragment.getString(R.string.home_schedule_arrange) to ""
            is ArrangeNowItem -> item.buttonTitle to item.arrangeInfo
        }
        holder.getView<TextView>(R.id.tv_schedule_item_title).text = title
        holder.getView<TextView>(R.id.tv_schedule_item_detail).apply {
            text = detail
            // GONE rather than INVISIBLE, so rows without detail take less height; a recycled view
            // is set back to VISIBLE for rows that have detail.
            visibility = if (detail.isEmpty()) View.GONE else View.VISIBLE
        }
        // A new listener on each bind replaces the last, so a recycled view always reports the row
        // it now shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
