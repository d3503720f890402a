package com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter

import com.welsato.common.utils.DateUtil
import com.welsato.h.launcher.proto.PB_Launcher
import java.util.Calendar

/**
 * Builds the device list's rows from the server's work and keeps what is selected and deleted
 * while the list is in select mode.
 */
object HomeworkAdapterHelper {

    private val selectedResourceIds = mutableSetOf<Long>()

    private val deletedWorks = mutableListOf<PB_Launcher.ChildrenOutputInfo>()

    private val videoStatus = mutableMapOf<Long, Int>()

    fun selectedResourceIds(): MutableSet<Long> = selectedResourceIds

    fun deletedWorks(): List<PB_Launcher.ChildrenOutputInfo> = deletedWorks

    /** The tabs whose lists lost work, each once. */
    fun deletedTagTypes(): ArrayList<Int> = ArrayList(deletedWorks.map { it.tagType }.distinct())

    fun clearDeleted() {
        deletedWorks.clear()
    }

    fun videoStatusMap(): MutableMap<Long, Int> = videoStatus

    /** The selected work among the adapter's rows, in list order. */
    fun selectedOutputs(adapter: HomeworkListAdapter?): MutableList<PB_Launcher.ChildrenOutputInfo> =
        adapter?.data.orEmpty().filterIsInstance<SubmissionItem.WorkItem>()
            .filter { selectedResourceIds.contains(it.workInfo().resourceId) }
            .map { it.workInfo() }.toMutableList()

    /**
     * After a delete: the selected work leaves the list (and is kept as deleted), a day or year header
     * left with no work goes with it, and nothing stays selected.
     */
    fun refreshAdapter(adapter: HomeworkListAdapter?) {
        adapter ?: return
        val removed = selectedOutputs(adapter)
        deletedWorks.addAll(removed)
        val kept = adapter.data.filterNot { it is SubmissionItem.WorkItem && selectedResourceIds.contains(it.workInfo().resourceId) }
        selectedResourceIds.clear()
        val days = kept.filterIndexed { index, item ->
            item !is SubmissionItem.DateHeaderItem || kept.getOrNull(index + 1) is SubmissionItem.WorkItem
        }
        adapter.setList(days.filterIndexed { index, item ->
            item !is SubmissionItem.MonthHeaderItem || days.getOrNull(index + 1).let {
                it is SubmissionItem.DateHeaderItem || it is SubmissionItem.WorkItem
            }
        })
    }

    /** The first page: a day header before each day's work. */
    fun toSubmissionItems(outputs: List<PB_Launcher.ChildrenOutputInfo>): MutableList<SubmissionItem> {
        val items = buildItems(outputs)
        if (items.isNotEmpty()) {
            items.add(0, createDateHeader(items.first().time))
        }
        return items
    }

    /**
     * Work in the given order, with a day header where the day changes and a year header too where
     * the year changes; the first day gets none, since the caller knows what comes before it.
     */
    fun buildItems(outputs: List<PB_Launcher.ChildrenOutputInfo>): MutableList<SubmissionItem> {
        val items = mutableListOf<SubmissionItem>()
        var previous: Long? = null
        for (output in outputs) {
            val time = output.createTime
            if (previous != null && !DateUtil.isSameDayInChina(previous, time)) {
                if (year(previous) != year(time)) {
                    items.add(monthHeaderItem(time))
                }
                items.add(createDateHeader(time))
            }
            items.add(SubmissionItem.WorkItem(output))
            previous = time
        }
        return items
    }

    fun createDateHeader(time: Long): SubmissionItem.DateHeaderItem =
        SubmissionItem.DateHeaderItem(time, DateUtil.formatTime(time, "MM-dd"))

    fun monthHeaderItem(time: Long): SubmissionItem.MonthHeaderItem =
        SubmissionItem.MonthHeaderItem(time, "${year(time)}年")

    private fun year(time: Long) = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)
}
