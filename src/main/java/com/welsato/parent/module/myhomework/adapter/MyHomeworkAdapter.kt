/*
 * Shows homework as a list of sections, each a Pair whose Int is 0 for a section that opens a day
 * (date header shown) or 1 for a continuation of that day, and whose list is laid out in a nested
 * three-column grid by a OneDayHomeworkAdapter. appendSections fills the last section up to 12
 * items before opening continuation sections, and extractSelectedIds rebuilds the same layout from
 * the items that are kept. In mode 1 a tap toggles selection, counted in selectedCount. Otherwise
 * a tap opens a correction screen and remembers the tapped cell, so updateHomeworkStatus can patch
 * that cell when the result comes back.
 */
package com.welsato.parent.module.myhomework.adapter

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.common.utils.DateUtil
import com.welsato.parent.module.homeworkcorrection.api.IHomeworkCorrectionService
import com.welsato.parent.module.myhomework.HomeworkExtra

class MyHomeworkAdapter(layoutRes: Int, data: List<Pair<Int, List<HomeworkExtra>>>, val listener: OnSelectionChangeListener, private var mode: Int) :
    BaseQuickAdapter<Pair<Int, List<HomeworkExtra>>, MyHomeworkAdapter.MyHomeworkViewHolder>(layoutRes, data.toMutableList()), HomeworkSelectable, LoadMoreModule {
    /**
     * mode 1 is manual selection mode; any other value is browsing.
     */
    override val isManualMode get() = mode == 1
    /**
     * Child grid and index of the homework last opened for correction; -1 means none is pending.
     * setPendingAdapter sets them, and updateHomeworkStatus uses them once.
     */
    private var pendingAdapter: OneDayHomeworkAdapter? = null
    private var pendingPosition = -1
    /**
     * Number of selected items across all sections; only its moves from 0 to 1 and from 1 to 0
     * call the listener.
     */
    var selectedCount = 0

    override fun convert(helper: MyHomeworkViewHolder, homeworkPair: Pair<Int, List<HomeworkExtra>>) {
        val data = homeworkPair.second
        val recyclerview = helper.getView<RecyclerView>(R.id.tt)
        // A view holder keeps its child grid for its whole life, so the click listener below is
        // created once per holder and a recycled holder only swaps the list.
        if (helper.childAdapter == null) {
            recyclerview.layoutManager = GridLayoutManagerWrapper(context, 3)
            val adapter = OneDayHomeworkAdapter(data, this)
            adapter.setOnItemClickListener { other, _, position ->
                if (isManualMode) {
                    val homeworkExtra = other.data[position] as? HomeworkExtra
                    homeworkExtra?.let { hw ->
                        hw.selected = !hw.selected
                        // Example: selecting three items calls the listener once with true, and
                        // deselecting all three calls it once with false.
                        if (hw.selected) {
                            if (selectedCount == 0) {
                                listener.onSelectionModeChanged(true)
                            }
                            selectedCount += 1
                        } else {
                            selectedCount -= 1
                            if (selectedCount == 0) {
                                listener.onSelectionModeChanged(false)
                            }
                        }
                    }
                    // The true payload asks the child grid to rebind only that cell.
                    other.notifyItemChanged(position, true)
                } else {
                    val hwCorrectionService = ClaymoreServiceLoader.loadFirst(IHomeworkCorrectionService::class.java)
                    val homework = (other.data[position] as? HomeworkExtra)?.homework
                    // showType 1 and 2 open different correction entries with the same request
                    // code; any other showType, or a missing item, does nothing. The context must
                    // be an Activity for the cast to succeed.
                    when (homework?.showType) {
                        1 -> {
                            hwCorrectionService.startFromHistory(HomeworkLogData(frontPage = "4"), context as Activity, homework.homeworkId, 1103)
                            setPendingAdapter(adapter, position)
                        }
                        2 -> {
                            hwCorrectionService.startFromStudent(HomeworkLogData(frontPage = "4"), context as Activity, homework.homeworkId, 1103)
                            setPendingAdapter(adapter, position)
                        }
                    }
                }
            }
            recyclerview.adapter = adapter
            helper.childAdapter = adapter
        } else {
            helper.childAdapter!!.setNewData(data)
        }

        // Only day-opening sections show the header and date label. The date comes from the
        // section's first item, and its insertTime is multiplied by 1000 before it is passed to
        // DateUtil.
        if (homeworkPair.first == 0) {
            helper.getView<View>(R.id.a3o).visibility = View.VISIBLE
            helper.getView<View>(R.id.zl).visibility = View.VISIBLE
            val date = data.first().homework.insertTime * 1000
            if (DateUtil.isToday(date)) {
                helper.setText(R.id.zl, R.string.r1)
            } else if (DateUtil.isYesterday(date)) {
                helper.setText(R.id.zl, R.string.r3)
            } else {
                helper.setText(R.id.zl, DateUtil.formatTime(date, "yyyy.MM.dd"))
            }
        } else {
            helper.getView<View>(R.id.a3o).visibility = View.GONE
            helper.getView<View>(R.id.zl).visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: MyHomeworkViewHolder, position: Int, payloads: MutableList<Any>) {
        // An Int payload means items were appended to the child list, so only the child grid is
        // given the section's current list instead of rebinding the whole section.
        if (payloads.isEmpty() || payloads.first() !is Int) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.childAdapter?.setNewData(data[position - headerLayoutCount].second)
        }
    }

    private fun setPendingAdapter(adapter: OneDayHomeworkAdapter, position: Int) {
        this.pendingAdapter = adapter
        this.pendingPosition = position
    }

    /**
     * Applies a result to the remembered cell. An id of -1 matches any homework. A non-matching id
     * leaves the item alone but still clears the pending cell, so each tap is applied at most
     * once. With isManual the code writes manualCorrectionStatus and sets homeworkMode to 1;
     * otherwise it writes status and sets homeworkMode to 0.
     */
    fun updateHomeworkStatus(id: Long, status: Int, isManual: Boolean) {
        if (pendingAdapter != null && pendingPosition != -1) {
            val homework = (pendingAdapter!!.data[pendingPosition]).homework
            if (homework.homeworkId == id || id == -1L) {
                if (isManual) {
                    homework.manualCorrectionStatus = status
                    homework.homeworkMode = 1
                } else {
                    homework.status = status
                    homework.homeworkMode = 0
                }
                pendingAdapter!!.notifyItemChanged(pendingPosition, true)
            }
            pendingAdapter = null
            pendingPosition = -1
        }
    }

    /**
     * With reset true, the first new list is merged into the last section first, so pages stay at
     * 12 items. Every list still left in newData then becomes a new day-opening section. An empty
     * newData changes nothing.
     */
    fun appendSections(newData: MutableList<List<HomeworkExtra>>, reset: Boolean) {
        if (newData.isEmpty())
            return
        // The unchecked cast lets items be added to the last section's list in place. With no last
        // section, no merge happens.
        if (reset)
            (data.lastOrNull() as? Pair<Int, MutableList<HomeworkExtra>>)?.let { lastSection ->
                val lastCount = lastSection.second.size
                val newItems = newData.first()
                val newCount = newItems.size
                // Example: 5 items in the last section plus 4 new ones fit in 12, so all 4 are
                // appended and the payload is 4.
                if (newCount <= 12 - lastCount) { // one page
                    lastSection.second.addAll(newItems)
                    // The Int payload is the number of items appended, which onBindViewHolder
                    // turns into a refresh of the child grid. headerLayoutCount shifts the
                    // index past header views.
                    notifyItemChanged(data.size - 1 + headerLayoutCount, newItems.size)
                    newData.removeAt(0)
                } else if (lastCount < 12) { // not one page
                    newItems.subList(0, 12 - lastCount).forEach { lastSection.second.add(it) }
                    notifyItemChanged(data.size - 1 + headerLayoutCount, 12 - lastCount)
                    addData(1 to newItems.subList(12 - lastCount, newItems.size))
                    newData.removeAt(0)
                } else {
                    // The section already holds 12 or more items, so the new items first complete
                    // its last grid row. Example: with 14 items, 14 % 3 = 2, so 1 item is added
                    // and the rest become a continuation section.
                    val headGridDelta = lastCount % 3
                    if (headGridDelta != 0) {
                        newItems.subList(0, 3 - headGridDelta).forEach { lastSection.second.add(it) }
                        notifyItemChanged(data.size - 1 + headerLayoutCount, 3 - headGridDelta)
                        newData[0] = newItems.subList(3 - headGridDelta, newItems.size)
                    }
                    addData(1 to newData[0])
                    newData.removeAt(0)
                }
            }
        if (newData.isNotEmpty()) {
            addData(newData.map { 0 to it })
        }
    }

    class MyHomeworkViewHolder(view: View) : BaseViewHolder(view) {
        @JvmField
        var childAdapter: OneDayHomeworkAdapter? = null
    }

    /**
     * Catches an IndexOutOfBoundsException thrown during layout of a nested grid and logs it, so
     * the exception does not escape onLayoutChildren.
     */
    class GridLayoutManagerWrapper(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                HLogger.tag("module-myhomework").e("meet a IOOBE in RecyclerView")
            }
        }
    }

    /**
     * Returns to browsing with no selection and no sections, and marks any running load-more as
     * complete.
     */
    fun resetData() {
        mode = 0
        selectedCount = 0
        setList(emptyList())
        loadMoreModule.loadMoreComplete()
    }

    fun toggleManualMode() {
        // 1 - mode flips between 0 and 1.
        setManualMode(1 - mode, true)
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise, if doInvalidate is set, the whole list
     * is redrawn so every section rebinds under the new mode.
     */
    private fun setManualMode(mode: Int, doInvalidate: Boolean) {
        if (mode != this.mode) {
            this.mode = mode
            if (doInvalidate) {
                notifyDataSetChanged()
            }
        }
    }

    fun hasSelectedItems(): Boolean = selectedCount > 0

    /**
     * Returns the ids of the selected items and replaces the list with the unselected ones,
     * grouped the same way as appendSections. The first kept item of each day opens a 0 section,
     * and each further 12 kept items open a 1 section. Ends manual mode and clears the count.
     */
    fun extractSelectedIds(): Set<Long> {
        val ids = mutableSetOf<Long>()
        val newData = mutableListOf<Pair<Int, MutableList<HomeworkExtra>>>()
        var lastDay = 0L
        var isFirstSection = true
        data.forEach { section ->
            val day = DateUtil.getZeroMillisecondOfADay(section.second.first().homework.insertTime)
            // A day stays first until one of its items is kept. So if a whole earlier section was
            // selected, the next kept item of that day still opens a 0 section. The first section
            // counts as first even when its day equals the starting value 0.
            if (lastDay != day || (lastDay == day && isFirstSection)) {
                isFirstSection = true
                lastDay = day
            } else
                isFirstSection = false
            section.second.forEach {
                if (it.selected)
                    ids.add(it.homework.homeworkId)
                else {
                    if (isFirstSection) {
                        newData.add(0 to mutableListOf())
                        isFirstSection = false
                    } else if (newData.last().second.size == 12) {
                        newData.add(1 to mutableListOf())
                    }
                    newData.last().second.add(it)
                }
            }
        }
        mode = 0
        selectedCount = 0
        setNewData(newData as MutableList<Pair<Int, List<HomeworkExtra>>>)
        return ids
    }

    interface OnSelectionChangeListener {
        /**
         * Called with true when the first item is selected and with false when the last selection
         * is removed.
         */
        fun onSelectionModeChanged(countShown: Boolean)
    }
}
