/*
 * Each row kind returns its view type and an id drawn from its own range. Headers derive a
 * negative id from the calendar date of time, work rows use their resource id, and the empty-today
 * row uses Long.MIN_VALUE. WorkItem also carries a mutable selection flag.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welsato.h.launcher.proto.PB_Launcher
import java.util.Calendar

/**
 * A row of the device list: a year header (101), a day header (102), a piece of work (103) or
 * today's empty header (104). time is in milliseconds; id() is unique across the row kinds.
 */
sealed class SubmissionItem(val time: Long) : MultiItemEntity {

    abstract fun id(): Long

    class MonthHeaderItem(time: Long, private val text: String) : SubmissionItem(time) {
        override fun getItemType() = 101
        /**
         * This gives one id per year in the device's time zone; for example, any time in 2024
         * gives -2024.
         */
        override fun id() = -Calendar.getInstance().also { it.timeInMillis = time }.get(Calendar.YEAR).toLong()
        fun text() = text
    }

    class DateHeaderItem(time: Long, private val text: String) : SubmissionItem(time) {
        override fun getItemType() = 102
        override fun id(): Long {
            val calendar = Calendar.getInstance().also { it.timeInMillis = time }
            // Packs the date as yyyymmdd and negates it, so 5 March 2024 gives -20240305. A year
            // id has only four digits, so the two never collide.
            return -(calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH))
        }
        fun text() = text
    }

    class WorkItem(val outputInfo: PB_Launcher.ChildrenOutputInfo) : SubmissionItem(outputInfo.createTime) {
        var selectState = false

        override fun getItemType() = 103
        override fun id() = outputInfo.resourceId
        fun workInfo() = outputInfo
        fun source(): String = outputInfo.source.orEmpty()
        fun mediaType() = outputInfo.mediaType
        /**
         * A row counts as unread only when its status equals the not-read status value.
         */
        fun isUnread() = outputInfo.status == PB_Launcher.HomeworkStatus.HOMEWORK_STATUS_NOT_READ.value
        fun isSelected() = selectState
        fun setSelected(selected: Boolean) {
            selectState = selected
        }
    }

    class TodayEmptyItem(time: Long) : SubmissionItem(time) {
        override fun getItemType() = 104
        override fun id() = Long.MIN_VALUE
    }
}
