/*
 * Shows homework history as a list of groups. Each group is a Pair: first is 0 for a group that
 * starts a new day and shows a date header, or 1 for a continuation page of the same day, and
 * second holds the cells, which are filled up to 12. Each row hosts a nested DailyHomeworkAdapter
 * in a 3-column grid. appendHomeworkPages tops up the last group and passes the added count as an
 * Int payload, which bindWithPayloads turns into an insert on the nested adapter. In manage mode,
 * clicks toggle selection and keep selectedCount and the select-all callback in step; otherwise
 * they open the homework and remember the cell as pending, so that updateHomeworkStatus and
 * markHomeworkRead can patch it later.
 */
package com.welsato.parent.module.myhomework.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.utils.DateUtil
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.homeworkdetail.api.IHomeworkCorrectionService
import com.welsato.parent.module.homeworkdetail.device.api.IStudentHomeworkService
import com.welsato.parent.module.myhomework.SelectableHomework

class HomeworkAdapter(layoutResId: Int,
    data: MutableList<Pair<Int, MutableList<SelectableHomework>>>,
    val listener: SelectableCallback<SelectableHomework>,
    private var manageMode: Int) :
    BaseQuickAdapter<Pair<Int, MutableList<SelectableHomework>>, HomeworkAdapter.BabyHomeworkViewHolder>(
        layoutResId,
        data), LoadMoreModule, ManageStatusHolder {

    /**
     * Count of cells marked selected. The click handler changes it by one per toggle, calling
     * listener.setSelectAll(true) on the step from 0 to 1 and setSelectAll(false) on the step from
     * 1 to 0. collectSelectedHomeworks and clearHomeworks reset it to 0.
     */
    var selectedCount = 0

    /**
     * Nested adapter holding the last homework opened by a click. It is set through
     * rememberPendingItem and read by updateHomeworkStatus and markHomeworkRead.
     */
    private var pendingAdapter: DailyHomeworkAdapter? = null

    /**
     * Index of that cell in pendingAdapter; -1 means no cell is pending.
     */
    private var pendingPosition = -1

    /**
     * Holder that keeps its nested adapter, so a recycled row swaps data into the existing adapter
     * instead of building a new one.
     */
    class BabyHomeworkViewHolder(view: View) : BaseViewHolder(view) {
        var dayAdapter: DailyHomeworkAdapter? = null
    }

    /**
     * Grid used for each day's nested list. Its layout pass catches an IndexOutOfBoundsException
     * thrown by GridLayoutManager and returns without rethrowing it.
     */
    class GridLayoutManagerWrapper(context: Context, spanCount: Int) : GridLayoutManager(
        context, spanCount) {

        companion object {
            private var patchRedirect: ChangeQuickRedirect? = null
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?,
            state: RecyclerView.State) {
            when {
                patchRedirect != null -> {
                    val patchProxyResult =
                        PatchProxy.proxy(arrayOf(recycler, state),
                            this,
                            patchRedirect,
                            false,
                            23063)
                    if (patchProxyResult.isSupported) {
                        return
                    }
                }
            }
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }

    override fun convert(holder: BabyHomeworkViewHolder,
        item: Pair<Int, MutableList<SelectableHomework>>) {
        bindDayHomeworks(holder, item)
    }

    /**
     * Every payload bind goes through bindWithPayloads, which handles an Int payload itself and
     * hands any other payload back to the base adapter.
     */
    override fun onBindViewHolder(holder: BabyHomeworkViewHolder, position: Int, payloads: MutableList<Any>) {
        bindWithPayloads(holder, position, payloads)
    }

    fun bindDayHomeworks(holder: BabyHomeworkViewHolder,
        item: Pair<Int, MutableList<SelectableHomework>>) {
        // Same PatchProxy guard as in the other methods: a supported proxy result ends the call
        // before the body runs.
        if (patchRedirect != null) {
            val patchProxyResult =
                PatchProxy.proxy(arrayOf(holder, item), this, patchRedirect, false, 23074)
            if (patchProxyResult.isSupported) {
                return
            }
        }

        val homeworks = item.second
        val view = holder.getView<RecyclerView>(R.id.rv_homeworks_one_day)
        // The first bind of a holder builds the 3-column grid and the nested adapter and attaches
        // the click handler once; later binds reuse them.
        if (holder.dayAdapter == null) {
            view.layoutManager = GridLayoutManagerWrapper(view.context, 3)
            val adapter = DailyHomeworkAdapter(homeworks, this)
            // The handler tests three cases in order. listener.trySelect may consume the click; if
            // it does not, manage mode toggles the cell's selection; otherwise the homework is
            // opened.
            adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
                val data = baseQuickAdapter.data[position]
                val item = data as? SelectableHomework
                val isManageMode = isManageMode()
                when {
                    item != null && listener.trySelect(item, isManageMode) -> {
                        // 选中，不作其他处理。
                    }
                    isManageMode -> {
                        item?.apply {
                            selected = !selected
                            if (selected) {
                                // 数量 + 1（0 -> 1）<==> 当前数量为 0
                                if (selectedCount == 0) {
                                    listener.setSelectAll(true)
                                }
                                selectedCount++
                            } else {
                                // 数量 - 1（1 -> 0）<==> 当前数量为 1
                                if (--selectedCount == 0) {
                                    listener.setSelectAll(false)
                                }
                            }
                        }
                        // Rebinds only this cell in the nested list, with true as the payload.
                        baseQuickAdapter.notifyItemChanged(position, true)
                    }
                    else -> {
                        // Opening needs a current activity; with none, the click does nothing.
                        ActivityManager.getInstance().currentActivity?.let { activity ->
                            val service = IHomeworkCorrectionService::class.java.load()
                            val correction = baseQuickAdapter.data[position] as? SelectableHomework
                            val homework = correction?.homework
                            // showType 1 opens the correction screen from history. showType 2
                            // jumps to jumpEntrance for homeworkMode 2, 3 or 5 when it is
                            // non-empty, and opens the student homework screen for any other mode.
                            // Any other showType does nothing. Both handled types record the cell
                            // as pending.
                            when (homework?.showType) {
                                1 -> {
                                    service.startFromHistory(HomeworkLogData(
                                        frontPage = "4"),
                                        activity,
                                        homework!!.homeworkId,
                                        1103)
                                    rememberPendingItem(this, adapter, position)
                                }
                                2 -> {
                                    if (homework!!.homeworkMode == 2 || homework.homeworkMode == 3 || homework.homeworkMode == 5) {
                                        homework.jumpEntrance?.takeIf { it.isNotEmpty() }?.let {
                                            IDeepLinkService::class.java.load()
                                                .jump(activity, it)
                                        }
                                    } else {
                                        IStudentHomeworkService::class.java
                                            .load().startFromStudent(HomeworkLogData(
                                            frontPage = "4"),
                                            activity,
                                            homework.homeworkId,
                                            homework.creatorId,
                                            false,
                                            1103)
                                    }
                                    rememberPendingItem(this, adapter, position)
                                }
                            }
                        }
                    }
                }
            }
            holder.dayAdapter = adapter
            view.adapter = adapter
        } else {
            // On reuse, the nested adapter takes the new list. appendHomeworkPages grows the last
            // group's list in place, so a rebind can bring a list equal to the current one; in
            // that case notifyDataSetChanged is called explicitly after setNewInstance.
            holder.dayAdapter!!.apply {
                val oldData = data
                setNewInstance(homeworks)
                if (oldData == homeworks) {
                    notifyDataSetChanged()
                }
            }
        }

        // Only a group with first == 0 starts a day and shows the dot and the day label.
        // Continuation pages (first == 1) hide both, so they read as part of the group above.
        if (item.first == 0) {
            holder.getView<View>(R.id.v_circle).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_day).visibility = View.VISIBLE

            // insertTime is multiplied by 1000 before the date checks, so 1,700,000,000 becomes
            // 1,700,000,000,000. The label is today, yesterday or yyyy-MM-dd, and it is taken from
            // the first cell, so the group must not be empty.
            val time = homeworks.first().homework.insertTime * 1000
            when {
                DateUtil.isToday(time) -> holder.setText(R.id.tv_day, R.string.myhomework_today)
                DateUtil.isYesterday(time) -> holder.setText(R.id.tv_day,
                    R.string.myhomework_yesterday)
                else -> holder.setText(R.id.tv_day,
                    DateUtil.formatTime(time, "yyyy-MM-dd"))
            }
        } else {
            holder.getView<View>(R.id.v_circle).visibility = View.GONE
            holder.getView<TextView>(R.id.tv_day).visibility = View.GONE
        }
    }

    /**
     * The last group is topped up only when firstInCurrentDay is true. Every page left over becomes
     * a new day group (first = 0).
     */
    fun appendHomeworkPages(pages: MutableList<MutableList<SelectableHomework>>, firstInCurrentDay: Boolean) {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(pages, firstInCurrentDay),
                        this,
                        patchRedirect,
                        false,
                        23067)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }

        // The pages list is consumed from the front as pages are placed, so the caller's list is
        // changed.
        if (pages.isEmpty()) {
            return
        }

        val recordItem = if (firstInCurrentDay) {
            data.lastOrNull()
        } else {
            null
        }

        // The first page goes into the last group in one of three ways, depending on how it fits
        // into the room left there.
        if (recordItem != null) {
            // 当前最后一个 item（一天的数据）记录的数量。
            val size = recordItem.second.size
            // 待添加数据的第一页数据。
            val page = pages.first()
            // 一天的任务最多能容纳的数量。
            val maxCount = 12
            val spans = 3
            // extra is how many cells the last group can still take before reaching maxCount. It
            // is zero or negative once the group holds 12 or more.
            val extra = maxCount - size
            when {
                // 如果能容纳全部，就追加到最后一个 item（一天的数据）中。
                page.size <= extra -> {
                    recordItem.second.addAll(page)
                    // The Int payload is the number of cells appended; bindWithPayloads turns it
                    // into an insert at the end of the nested list. headerLayoutCount shifts the
                    // row index past any header rows.
                    notifyItemChanged(data.size - 1 + headerLayoutCount, page.size)
                    pages.removeAt(0)
                }
                // 如果不够全部容纳，但这一天已经排满了。（和普通的追加没有差别。）
                size >= 12 -> {
                    // 判断最后一个item的空间里，占满多少个。如果没占满，补齐。
                    val left = size % spans
                    // Example: a day group of 14 cells leaves left = 2 in its last grid row. So
                    // right = 1 cell from the page brings it to 15, and the rest of the page
                    // becomes a continuation group (first = 1). When left is 0, the whole page
                    // becomes a continuation group.
                    if (left != 0) {
                        val right = spans - left
                        for (i in 0 until right) {
                            recordItem.second.add(page[i])
                        }
                        val index = data.size - 1 + headerLayoutCount
                        notifyItemChanged(index, right)
                        super.addData(1 to page.subList(right, page.size))
                    } else {
                        super.addData(1 to page)
                    }
                    pages.removeAt(0)
                }
                else -> {
                    // 先将能容纳的全部添加到最后一个 item（一天的数据）。
                    for (i in 0 until extra) {
                        recordItem.second.add(page[i])
                    }
                    // Example: the last group holds 10 cells and the page holds 5. Then extra = 2,
                    // so 2 cells join the last group with payload 2, and the other 3 are added as
                    // a continuation group with first = 1.
                    val index = data.size - 1 + headerLayoutCount
                    notifyItemChanged(index, extra)
                    // 将剩余数据作为一天的数据进行单独添加。
                    super.addData(1 to page.subList(extra, page.size))
                    pages.removeAt(0)
                }
            }
        }
        if (pages.isNotEmpty()) {
            super.addData(pages.map { 0 to it })
        }
    }

    fun bindWithPayloads(holder: BabyHomeworkViewHolder, index: Int, payloads: MutableList<Any>) {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(holder, index, payloads),
                        this,
                        patchRedirect,
                        false,
                        23066)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // An Int payload from appendHomeworkPages means that many cells were added to the end of
        // this row's list. For example, payload 2 with 12 cells now present inserts positions 10
        // and 11 in the nested adapter without rebinding the whole row.
        if (payloads.isNotEmpty() && payloads.first() is Int) {
            val insert = payloads.first() as Int
            holder.dayAdapter?.apply {
                notifyItemRangeInserted(data.size - insert, insert)
            }
        } else {
            super.onBindViewHolder(holder, index, payloads)
        }
    }

    /**
     * Reached only through rememberPendingItem; it replaces any earlier pending cell.
     */
    private fun storePendingItem(adapter: DailyHomeworkAdapter, position: Int) {
        pendingAdapter = adapter
        pendingPosition = position
    }

    /**
     * Changes the mode only when it differs from the current one, and refreshes every row only
     * when notifyDataSetChanged is true.
     */
    private fun setManageMode(mode: Int, notifyDataSetChanged: Boolean) {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(mode, notifyDataSetChanged),
                        this,
                        patchRedirect,
                        false,
                        23068)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        if (mode != manageMode) {
            manageMode = mode
            if (notifyDataSetChanged) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the status on the pending cell when its id equals l, or always when l is -1, and
     * rebinds that cell. The pending cell is cleared afterwards even when the id did not match, so
     * each opened homework gets at most one status update.
     */
    fun updateHomeworkStatus(l: Long, status: Int) {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(l, status),
                        this,
                        patchRedirect,
                        false,
                        23075)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        var size = 0
        pendingAdapter?.let {
            size = it.data.size
        }
        // Returns when there is no pending adapter (size stays 0) or when the index no longer fits
        // the nested list, for instance after its data was replaced.
        if (pendingPosition < 0 || size <= pendingPosition) {
            return
        }
        val homework = pendingAdapter!!.data[pendingPosition].homework
        if (homework.homeworkId == l || l == -1L) {
            homework.status = status
            pendingAdapter!!.notifyItemChanged(pendingPosition, true)
        }
        pendingAdapter = null
        pendingPosition = -1
    }

    /**
     * Removes only the first cell whose homeworkId equals l, and drops its group if that leaves
     * the group empty. It then refreshes the whole list and stops; the return keeps the loops from
     * going on over indexes that the removal has shifted.
     */
    fun removeHomework(l: Long) {
        when {
            patchRedirect != null -> {
                val patchProxyResult = PatchProxy.proxy(arrayOf(l),
                    this,
                    patchRedirect,
                    false,
                    23070
                )
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        for (i in 0 until data.size) {
            val homeworks = data[i].second
            for (j in 0 until homeworks.size) {
                if (homeworks[j].homework.homeworkId == l) {
                    homeworks.removeAt(j)
                    if (homeworks.isEmpty()) {
                        data.removeAt(i)
                    }
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * Uses the same matching as updateHomeworkStatus, with -1 matching any id, but keeps the
     * pending cell, so a later status update can still reach it.
     */
    fun markHomeworkRead(l: Long) {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(arrayOf(l), this, patchRedirect, false, 23071)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        if (pendingAdapter == null || pendingPosition < 0 || pendingAdapter!!.data.size <= pendingPosition) {
            return
        }
        val homework = pendingAdapter!!.data[pendingPosition].homework
        if (homework.homeworkId == l || l == -1L) {
            homework.hasRead = true
            pendingAdapter!!.getViewByPosition(pendingPosition, R.id.v_circle)?.visibility =
                View.GONE
            pendingAdapter!!.notifyItemChanged(pendingPosition, true)
        }
    }

    fun hasSelection() = selectedCount > 0

    fun toggleManageMode() {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 23077)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        // 1 - manageMode flips between 0 and 1, and 1 is the value that isManageMode treats as
        // manage mode.
        val next = 1 - manageMode
        setManageMode(next, true)
    }

    /**
     * Exposed through ManageStatusHolder, which each nested DailyHomeworkAdapter passes to its
     * item providers.
     */
    override fun isManageMode(): Boolean = manageMode == 1

    /**
     * Returns the homework of every selected cell. It rebuilds the list from the unselected cells,
     * regrouping them by day so that the gaps left by removed selections close up.
     */
    fun collectSelectedHomeworks(): Set<Model_Homework.GeneralHomework> {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 23065)
                if (patchProxyResult.isSupported) {
                    return patchProxyResult.result as Set<Model_Homework.GeneralHomework>
                }
            }
        }
        val allHomeworks = mutableSetOf<Model_Homework.GeneralHomework>()
        val new = mutableListOf<Pair<Int, MutableList<SelectableHomework>>>()
        var flag = true
        var indexDay = 0L
        data.forEach { item ->
            val insertDay = DateUtil.getZeroMillisecondOfADay(item.second.first().homework.insertTime)
            // flag turns true when a new day begins. It stays true across that day's continuation
            // groups until the day's first unselected cell opens a new day group, so a day whose
            // first group was fully selected still gets a header.
            flag = (indexDay != insertDay) || (indexDay == insertDay && flag)
            item.second.forEach { task ->
                if (task.selected) {
                    // 选中，添加到集合中，不新建数据。
                    allHomeworks.add(task.homework)
                } else {
                    if (flag) {
                        // 新建日期对应的容器。
                        new.add(0 to mutableListOf())
                        flag = false
                    } else if (new.last().second.size == 12) {
                        // 新建一页数据。
                        new.add(1 to mutableListOf())
                    }
                    // Example: a day with groups of 12 and 3 cells, with 4 of the first group
                    // selected, yields one day group of 11. With nothing selected, it yields a
                    // group of 12 and then a continuation group of 3.
                    new.last().second.add(task)
                }
            }
            indexDay = insertDay
        }

        // 退出管理模式。
        manageMode = 0
        // manageMode is set directly rather than through setManageMode, because setNewData below
        // replaces all rows.
        selectedCount = 0
        // 返回已选任务。
        setNewData(new)
        return allHomeworks
    }

    /**
     * Leaves manage mode, resets the count, replaces the data with an empty list and reports
     * loading complete to loadMoreModule.
     */
    fun clearHomeworks() {
        when {
            patchRedirect != null -> {
                val patchProxyResult =
                    PatchProxy.proxy(emptyArray(), this, patchRedirect, false, 23073)
                if (patchProxyResult.isSupported) {
                    return
                }
            }
        }
        manageMode = 0
        selectedCount = 0
        val oldItems = data.toMutableList()
        oldItems.clear()
        replaceData(oldItems)
        loadMoreModule.loadMoreComplete()
    }

    companion object {
        private var patchRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry point that the click handler uses to record the opened cell on the given
         * outer adapter through its private storePendingItem.
         */
        fun rememberPendingItem(adapter: HomeworkAdapter, child: DailyHomeworkAdapter, index: Int) {
            when {
                patchRedirect != null -> {
                    val patchProxyResult =
                        PatchProxy.proxy(arrayOf(adapter, child, index),
                            null,
                            patchRedirect,
                            true,
                            23072)
                    if (patchProxyResult.isSupported) {
                        return
                    }
                }
            }
            adapter.storePendingItem(child, index)
        }
    }
}
