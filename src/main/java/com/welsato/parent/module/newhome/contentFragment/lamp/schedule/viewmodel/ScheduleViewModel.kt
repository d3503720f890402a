/*
 * Turns a fetched daily study agenda into list items for a schedule card, and handles the card's
 * UI events: expand, collapse, refresh, unpublish, delete and date edit. Loading collects the
 * repository's scan flow, stores the agenda, and calls buildTaskList. That emits the subtitle and
 * calendar effects, adds a homework header, and lets processTask choose an empty, full or folded
 * list. Each delete, unpublish or edit calls the repository and then either emits the fail effect
 * or cancels and restarts the load. agenda, expanded, hideList and childrenHomework are shared
 * state, so agenda must be set before any rebuild and hideList must be built before an expand.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import androidx.lifecycle.viewModelScope
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.AddScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ArrangeItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ArrangeNowItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ChildrenHomeworkItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.HistoryHomeworkItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskCategory
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Date
import java.util.UUID

class ScheduleViewModel : BaseViewModel<ScheduleContract.ScheduleState, ScheduleContract.ScheduleEvent, ScheduleContract.ScheduleEffect>() {
    private val repository = ScheduleRepository()
    private var loadJob: Job? = null
    /**
     * Set only by a successful load or an AgendaLoaded event; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agenda: Model_Ehp_Study_Task.TodayAgenda
    /**
     * Stays null until initSimpleHomeWork succeeds, and the non-history header is built from
     * whatever value is here at rebuild time, null included.
     */
    private var childrenHomework: List<PB_Launcher.ChildrenHomework>? = null
    // 标记展开状态
    private var expanded = false

    // 需要折叠的list
    private lateinit var hideList: List<ScheduleItem>
    /**
     * The expand, empty and footer items are single instances reused by every rebuild, so
     * successive lists share these objects.
     */
    private val expandItem = AddScheduleItem()

    /**
     * The label is read once at construction; only the arrange info is refreshed per empty build.
     */
    private val emptyItem = ArrangeNowItem(NCAppContext.getAppContext().getString(R.string.home_schedule_empty_btn_title))

    private val footerItem = ArrangeItem()

    /**
     * Throws if no rebuild has yet taken the folded branch of processTask, because only that
     * branch assigns hideList.
     */
    fun getHideList(): List<ScheduleItem> {
        return hideList
    }

    // 当前进度值
    private var completedNum = 0
    // 总进度值
    private var totalNum = 0

    // 当前展示的列表
    var displayList: List<ScheduleItem>? = null


    /**
     * The state starts with an empty item list until the first agenda arrives.
     */
    override fun createInitialState(): ScheduleContract.ScheduleState {
        return ScheduleContract.ScheduleState(ScheduleContract.ScheduleListState.Initial, createInitialList())
    }

    private fun createInitialList(): List<ScheduleItem> {
        return mutableListOf()
    }

    /**
     * Collapse only clears the flag, so the next rebuild with more than two tasks folds the list
     * again.
     */
    override fun handleEvent(event: ScheduleContract.ScheduleEvent) {
        when (event) {
            is ScheduleContract.ScheduleEvent.ExpandEvent -> {
                handleExpandEvent()
            }
            is ScheduleContract.ScheduleEvent.CollapseEvent -> {
                // 折叠不需要更新数据
                expanded = false
            }
            is ScheduleContract.ScheduleEvent.RefreshEvent -> {
                loadData()
            }
            is ScheduleContract.ScheduleEvent.AgendaLoaded -> {
                agenda = event.agenda
                // buildTaskList already replaces the items; the state is then set again as loaded,
                // carrying currentState.items.
                buildTaskList()
                setState(ScheduleSetLoaded(currentState.items))
            }
            is ScheduleContract.ScheduleEvent.UnpublishTask -> {
                deleteAllTask(event.item)
            }
            is ScheduleContract.ScheduleEvent.DeleteTask -> {
                deleteSingleTask(event.item)
            }
            is ScheduleContract.ScheduleEvent.EditTask -> {
                editTaskItem(event.item, event.newDate)
            }
        }
    }

    private fun loadData() {
        // A load requested while one is still running is dropped, not queued. A delete, unpublish
        // or edit cancels the running load before reloading.
        if (loadJob?.isActive == true) {
            HLogger.tag(TAG).e { "loadData will return because is active job" }
            return
        }
        // When offline the call returns with no effect, so the current list stays on screen.
        if (!NetworkUtils.isNetworkAvailable()) {
            HLogger.tag(TAG).e { "loadData will return because network is offline" }
            return
        }

        // Exceptions from the flow are only logged; the failure effect is not emitted for loads.
        loadJob = viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            HLogger.tag(TAG).e { "load Schedule Data exception: ${throwable.message}" }
        }) {
            repository.scanStudyTaskCard().collect {
                val resp = it
                // On a nonzero error code the old agenda and list are kept.
                if (resp.baseResp.error.code != 0) {
                    HLogger.tag(TAG).e { "load Schedule Data error logId: ${resp.baseResp.logId}, errCode: ${resp.baseResp.error.code}" }
                } else {
                    HLogger.tag(TAG).i("load Schedule Data success")
                    agenda = resp.agenda
                    buildTaskList()
                }
            }
        }
    }

    // 讲 agenda 中的 studyTaskCards 处理成 listItem list, 并生成 effect 出去
    private fun buildTaskList() {
        // 更新标题进度
        processSubTitle()

        val items = mutableListOf<ScheduleItem>()
        // A history-submitted homework card gives a HistoryHomeworkItem header; otherwise the
        // header wraps the separately fetched childrenHomework. Either way the header is the first
        // item, before any task.
        if (agenda.homeWorkCard.isHistorySubmit) {
            val homework = agenda.homeWorkCard
            val historyHomeworkItem = HistoryHomeworkItem(homework)
            items.add(historyHomeworkItem)
            processTask(items)
        } else {
            val simpleHomework = childrenHomework
            val homeworkItem = ChildrenHomeworkItem(simpleHomework)
            items.add(homeworkItem)
            processTask(items)
        }
    }

    private fun processSubTitle() {
        // The counts are stored in fields so setSubTitle can format them, and the calendar effect
        // follows the subtitle effect.
        completedNum = agenda.completedNum
        totalNum = agenda.totalNum
        setSubTitle()
        setEffect {
            val calendarLink = agenda.calendarLink
            ScheduleContract.ScheduleEffect.ShowCalendarEffect(calendarLink)
        }
    }

    // 更新子标题, 如果总数为 0, 则传""
    private fun setSubTitle() {
        // For example, completedNum 3 and totalNum 5 fill the format string with 3 and 5, while
        // totalNum 0 gives an empty subtitle whatever completedNum is.
        val subTitle = if (totalNum == 0) {
            ""
        }
        else {
            NCAppContext.getAppContext().getString(R.string.home_schedule_subtitle, completedNum, totalNum)
        }
        setEffect(ScheduleSetSubTitle(subTitle))
    }


    // 根据任务卡片的个数, 进行区分处理并生成 effect
    private fun processTask(items: MutableList<ScheduleItem>) {
        // 如果是空态
        if (agenda.studyTaskCards.isEmpty()) {
            // The empty case adds no footer, so the list is just the header and the arrange-now
            // item.
            emptyItem.setArrangeInfo(agenda.publishTaskText)
            items.add(emptyItem)

            displayList = items
            // The lambda keeps the current scheduleListState and replaces only the items.
            setState { ScheduleContract.ScheduleState(scheduleListState, items) }
            logEffect(items)
        }
        else if (agenda.studyTaskCards.size <=2) {
            agenda.studyTaskCards.forEach {
                items.add(TaskItem(it))
            }
            items.add(footerItem)

            displayList = items
            setState { ScheduleContract.ScheduleState(scheduleListState, items) }
            logEffect(items)
        }
        // 任务超过2个
        else {
            val hideList = mutableListOf<ScheduleItem>()
            val currentState = uiState.value?.scheduleListState as ScheduleContract.ScheduleListState
            // 加载状态时
            if (currentState is ScheduleContract.ScheduleListState.LoadingStatus) {
                agenda.studyTaskCards.forEach {
                    items.add(TaskItem(it))
                }
                items.add(footerItem)

                displayList = items
                setState { ScheduleContract.ScheduleState(scheduleListState, items) }
                logEffect(items)
            }
            // 未展开状态
            else if (!expanded) {
                // For five cards the list becomes header, task 0, task 1, expand item and footer,
                // and tasks 2 to 4 go to hideList.
                agenda.studyTaskCards.forEachIndexed { index, studyTaskCard ->
                    if (index < 2) {
                        items.add(TaskItem(studyTaskCard))
                    }
                    else {
                        hideList.add(TaskItem(studyTaskCard))
                    }
                }
                items.add(expandItem)
                items.add(footerItem)

                // This branch is the only place hideList is replaced, so the expanded and loading
                // branches keep the previous hidden tasks.
                this.hideList = hideList

                displayList = items
                setState { ScheduleContract.ScheduleState(scheduleListState, items) }
                logEffect(items)
            }
            // 已展开
            else {
                // Once expanded, rebuilds show every task without the expand item until a collapse
                // clears the flag.
                agenda.studyTaskCards.forEach {
                    items.add(TaskItem(it))
                }

                items.add(footerItem)

                displayList = items
                setState { ScheduleContract.ScheduleState(scheduleListState, items) }
                logEffect(items)
            }
        }

    }

    // 删除单个任务
    private fun deleteSingleTask(item: TaskItem) {
        // ExtraCurricularOld items are removed through the course calendar call; every other
        // category goes through the study task delete.
        when (item.category) {
            TaskCategory.ExtraCurricularOld -> {
                viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                    HLogger.tag(TAG).e { "delete Legacy exception: ${throwable.message}" }
                }) {
                    repository.deleteCourseCalendar(item).collect {
                        val resp = it
                        if (resp.baseResp.error.code != 0) {
                            HLogger.tag(TAG).e { "delete Legacy fail logId: ${resp.baseResp.logId}, errCode: ${resp.baseResp.error.code}" }
                            onFail()
                        }
                        else {
                            HLogger.tag(TAG).i("ScheduleViewModel Delete ExtraCurricularOld once success logId: ${resp.baseResp.logId}")
                            // The cancel comes first because loadData drops the request while a
                            // load is active, which would skip the refresh after the change.
                            loadJob?.cancel()
                            loadData()
                        }
                    }
                }
            }
            else -> {
                viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                    HLogger.tag(TAG).e { "deleteTask exception: ${throwable.message}" }
                }) {
                    repository.deleteStudyTaskItem(item).collect {
                        val resp = it
                        if (resp.baseResp.error.code != 0) {
                            HLogger.tag(TAG).e { "deleteTask fail logId: ${resp.baseResp.logId}, errCode: ${resp.baseResp.error.code}" }
                            onFail()
                        }
                        else {
                            loadJob?.cancel()
                            loadData()
                        }
                    }
                }
            }
        }
    }

    // 撤销已发布
    private fun deleteAllTask(item: TaskItem) {
        // Unpublishing uses one repository call for any category, and on success it reloads the
        // same way deletes do.
        viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            HLogger.tag(TAG).e { "unpublish task exception: ${throwable.message}" }
        }) {
            repository.unpublishStudyTask(item).collect {
                val resp = it
                if (resp.baseResp.error.code != 0) {
                    HLogger.tag(TAG).e { "unpublish task fail logId: ${resp.baseResp.logId}, errCode: ${resp.baseResp.error.code}" }
                    onFail()
                }
                else {
                    loadJob?.cancel()
                    loadData()
                }
            }
        }
    }

    // 更新日期
    private fun editTaskItem(item: TaskItem, date: Date) {
        // A fresh identifier is made on each edit but is only sent with the non-legacy study task
        // update.
        val requestId = UUID.randomUUID().toString()
        when (item.category) {
            TaskCategory.ExtraCurricularOld -> {
                viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                    HLogger.tag(TAG).e { "Update Legacy exception: ${throwable.message}" }
                }) {
                    // Legacy items move through the course calendar update, which takes no request
                    // identifier.
                    repository.updateCourseCalendar(item, date).collect {
                        val resp = it
                        if (resp.baseResp.error.code != 0) {
                            HLogger.tag(TAG).e { "Update Legacy fail logId: ${resp.baseResp.logId}, errCode: ${resp.baseResp.error.code}" }
                            onFail()
                        }
                        else {
                            loadJob?.cancel()
                            loadData()
                        }
                    }
                }
            }
            else -> {
                viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
                    HLogger.tag(TAG).e { "Update Task exception: ${throwable.message}" }
                }) {
                    repository.updateStudyTask(item, requestId, date).collect {
                        val resp = it
                        if (resp.baseResp.error.code != 0) {
                            HLogger.tag(TAG).e { "Update Task fail logId: ${resp.baseResp.logId}, errCode: ${resp.baseResp.error.code}" }
                            onFail()
                        }
                        else {
                            loadJob?.cancel()
                            loadData()
                        }
                    }
                }
            }
        }
    }

    /**
     * Emitted for every nonzero response code from delete, unpublish and edit; load failures only
     * log.
     */
    private fun onFail() {
        setEffect(ScheduleOnFailEffect)
    }

    private fun logEffect(items: List<ScheduleItem>) {
        setEffect(LogScheduleEffect(items))
    }

    /**
     * Logs the hidden tasks, then sends a copy of hideList for the view to insert. Setting
     * expanded makes later rebuilds show all tasks. displayList is not changed here.
     */
    private fun handleExpandEvent() {
        logEffect(hideList)
        setEffect {
            ScheduleContract.ScheduleEffect.ExpandListEffect(getHideList().toMutableList())
        }
        expanded = true
    }

    fun initSimpleHomeWork() {
        // Runs on the IO dispatcher and triggers no rebuild, so the fetched homework shows up only
        // at the next buildTaskList. Any exception is logged and the previous value is kept.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = repository.getRecommendedHomework()
                childrenHomework = resp.homework
                HLogger.tag(TAG).i("ScheduleViewModel fetch SimpleHomeWork success logId: ${resp.baseResp.logId}")
            } catch (e: Exception) {
                HLogger.tag(TAG).i("ScheduleViewModel fetch SimpleHomeWork fail")
            }
        }
    }

    /**
     * Stops a running load when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }

    companion object {
        /**
         * Shared tag for every HLogger call in this view model.
         */
        const val TAG = "ScheduleViewModel"
    }
}
