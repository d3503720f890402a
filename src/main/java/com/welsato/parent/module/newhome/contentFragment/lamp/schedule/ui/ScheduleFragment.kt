/*
 * Shows the schedule section of the lamp home page. The section stays hidden until the
 * activity-scoped LampViewModel reports a loaded state. It then passes that state's today agenda
 * to its own ScheduleViewModel as an AgendaLoaded event. The view model answers through two flows:
 * uiState, whose items are diffed into ScheduleAdapter, and effect, which carries one-off actions
 * such as subtitle text, toasts, list expansion, the "more" link and item-view logging. Clicks on
 * items either jump through IDeepLinkService or open an action sheet, and most of its choices end
 * in a ScheduleEvent sent back to the view model.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.ui

import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.frameworks.baselib.network.http.util.UrlBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welsato.android.h.parent.R
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.runtime.ext.getDataItemCount
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.commonui.picker.timepicker.impl.action.TimePickerBuilder
import com.welsato.parent.module.commonui.picker.timepicker.impl.data.PickerModel
import com.welsato.parent.module.commonui.picker.timepicker.impl.helper.Gmt8Dates
import com.welsato.parent.module.commonui.picker.util.CalendarDate
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.newhome.contentFragment.lamp.LampState
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.tracker.ScheduleTracker
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.AddScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ArrangeItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ArrangeNowItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ChildrenHomeworkItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.HistoryHomeworkItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.Operation
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskCategory
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEvent
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleListState
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleViewModel
import kotlinx.android.synthetic.main.home_schedule_fragment.*
import kotlinx.coroutines.flow.collect
import java.util.Calendar

class ScheduleFragment : BaseParentFragment() {


    companion object


    /**
     * Scoped to this fragment, while the activityViewModels delegate on the next line gives the
     * LampViewModel instance shared by every fragment of the hosting activity.
     */
    private val scheduleViewModel: ScheduleViewModel by viewModels()
    private val newLampViewModel: LampViewModel by activityViewModels()


    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Assigned in initViews before initObserver runs, because both collectors call into the
     * adapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var scheduleAdapter: ScheduleAdapter


    override fun initData() {
        super.initData()
        // Precondition: this fragment must be hosted inside a BaseParentFragment, because the cast
        // throws for any other parent and for no parent at all.
        this.setNextHandler(parentFragment as BaseParentFragment)
        scheduleViewModel.initSimpleHomeWork()
    }

    override fun initViews(view: View) {
        super.initViews(view)
        // The section starts hidden and is made visible only in the LampLoadedState branch of
        // initObserver, so it never shows before agenda data has arrived.
        if(rootView.visibility != View.GONE) {
            rootView.visibility = View.GONE
        }

        // Returning false from canScrollVertically stops the RecyclerView from scrolling
        // vertically on its own.
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Both homework item kinds open the same homework list. A task item opens its action
        // sheet. The add entry only sends ExpandEvent, and the list change comes back later as
        // ExpandListEffect. The two arrange kinds differ only in the label sent to the tracker.
        // Any other item type matches no branch and does nothing.
        val onItemClickListener: (ScheduleItem) -> Unit = {
            when (it) {
                is ChildrenHomeworkItem -> {
                    toHomeWorkPage()
                }
                is HistoryHomeworkItem -> {
                    toHomeWorkPage()
                }
                is TaskItem -> {
                    renderTaskItemClick(it)
                }
                is AddScheduleItem -> {
                    ScheduleTracker.instance.trackAddClick(this)
                    scheduleViewModel.sendEvent(ScheduleEvent.ExpandEvent)
                }
                is ArrangeItem -> {
                    ScheduleTracker.instance.trackArrangeClick(this, getString(R.string.home_schedule_arrange))
                    toSkuDetailPage()
                }
                is ArrangeNowItem -> {
                    ScheduleTracker.instance.trackArrangeClick(this, getString(R.string.home_schedule_arrange_now))
                    toSkuDetailPage()
                }
            }
        }
        scheduleAdapter = ScheduleAdapter(this, onItemClickListener)
        // The layout animation runs when the list lays out its children, for example on the first
        // fill.
        rv_schedule_list.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            context, R.anim.home_schedule_rv_anim
        )
        rv_schedule_list.layoutManager = layoutManager
        rv_schedule_list.adapter = scheduleAdapter
        rv_schedule_list.itemAnimator = DefaultItemAnimator()

        initObserver()
    }

    private fun initObserver() {

        // Bound to the view lifecycle, so the observer goes away with the view. Each
        // LampLoadedState sends a fresh AgendaLoaded event, and every other state is ignored,
        // which leaves the section as it was.
        newLampViewModel.getUiState().observe(viewLifecycleOwner, Observer {
            when (it) {
                is LampState.LampLoadedState -> {
                    val agenda = it.resp.todayAgenda
                    scheduleViewModel.sendEvent(ScheduleEvent.AgendaLoaded(agenda))
                    if (rootView.visibility != View.VISIBLE) {
                        rootView.visibility = View.VISIBLE
                    }
                }
                else -> {

                }
            }
        })

        // Collection is suspended while the view is below STARTED. Updates are applied only
        // while it is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Every listed state takes the same branch, so the displayed rows depend only on
            // it.items. setDiffNewData diffs them against the current rows.
            scheduleViewModel.uiState.collect {
                when (it.scheduleListState) {
                    is ScheduleListState.Loaded,
                    is ScheduleListState.LoadingStatus,
                    is ScheduleListState.Empty,
                    is ScheduleListState.Error,
                    ScheduleListState.Idle -> {
                        scheduleAdapter.setDiffNewData(it.items)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Effects are one-off actions handled here, not state that is kept; they are collected
            // only while the view is at least STARTED.
            scheduleViewModel.effect.collect {
                when (it) {
                    is ScheduleEffect.ShowSubtitleEffect -> {
                        tv_schedule_subtitle.text = it.text
                    }
                    is ScheduleEffect.ShowToastEffect -> {
                        HToast.show(it.message)
                    }
                    is ScheduleEffect.ExpandListEffect -> {
                        // Replace the expand entry (second to last) with the extra items
                        val index = scheduleAdapter.getDataItemCount() - 2
                        // Precondition: the adapter holds at least two items, otherwise the index
                        // is negative. Example: with 5 items, index is 3; the entry at 3 is
                        // removed and the new items go in at 3, so the former last item stays
                        // last.
                        scheduleAdapter.removeAt(index)
                        scheduleAdapter.addData(index, it.items)
                        // Empties the effect's own list once its items are in the adapter, so the
                        // effect object carries no items afterwards.
                        it.items.clear()
                    }
                    is ScheduleEffect.ShowCalendarEffect -> {
                        setMoreLink(it.link)
                    }
                    is ScheduleEffect.LogItemViewEffect -> {
                        logItemView(it.items)
                    }
                }
            }
        }
    }

    private fun toHomeWorkPage() {
        // The same fixed deep link is used for both homework item kinds.
        load(IDeepLinkService::class.java).jump(
            requireActivity(),
            "hparents://child_homework_list"
        )
    }

    private fun toSkuDetailPage() {
        // BoeInterceptor.inst.isBoe chooses between two page addresses, and from_page=lamp is then
        // appended as a query parameter before the jump.
        val url = if (BoeInterceptor.inst.isBoe) {
            "https://h5-boe.parent.example/fe_page_v2/parent_study_task/gallery"
        } else {
            "https://h5.parent.example/fe_page_v2/parent_study_task/gallery"
        }
        val urlBuilder = UrlBuilder(url)
        urlBuilder.addParam("from_page", "lamp")
        val fullUrl = urlBuilder.build()
        load(IDeepLinkService::class.java).jump(requireActivity(), fullUrl)
    }

    private fun toMentalArithmeticPage(task: TaskItem) {
        // Same host choice as toSkuDetailPage. This page also gets the task's id plus from_page
        // and source parameters, so the page opens for that one task.
        val url = if (BoeInterceptor.inst.isBoe) {
            "https://h5-boe.parent.example/fe_page/parent_mental_arithmetic_practice/everyday_publish"
        } else {
            "https://h5.parent.example/fe_page/parent_mental_arithmetic_practice/everyday_publish"
        }
        val urlBuilder = UrlBuilder(url)
        urlBuilder.addParam("task_id", task.taskId.toString())
        urlBuilder.addParam("from_page", "lamp")
        urlBuilder.addParam("source", "homepage_calendar")
        val fullUrl = urlBuilder.build()
        load(IDeepLinkService::class.java).jump(requireActivity(), fullUrl)
    }

    private fun renderTaskItemClick(task: TaskItem) {
        // A task with no operations opens no sheet, and nothing is tracked.
        if (task.operations.isEmpty()) return
        val sheetBuilder =
            BottomActionSheetBuilder(requireContext())
        // Rows are added in the order of task.operations, so the index passed to onClick maps
        // straight back into that list.
        for (option in task.operations) {
            sheetBuilder.addSheet(ActionSheetTitle(option.label))
        }
        sheetBuilder.setCancelText("\u53d6\u6d88")
        sheetBuilder.addClickListener(object : BottomActionSheet.OnClickListener {
            override fun onClick(which: Int) {
                // -1 is handled as the cancel button and tracked with the same cancel text that
                // was set on the sheet.
                if (which == -1) {
                    ScheduleTracker.instance.trackTaskClick(this@ScheduleFragment, task, "\u53d6\u6d88")
                } else {
                    // Example: for operations [GetDetail, DeleteAll], which = 1 picks DeleteAll.
                    // The click is tracked before dispatch, so operations that fall to the empty
                    // else branch are still tracked.
                    val option = task.operations[which]
                    ScheduleTracker.instance.trackTaskClick(this@ScheduleFragment, task, option.label)
                    when (option.operation) {
                        Operation.GetDetail -> {
                            // A missing schema entry gives null, and then no jump happens.
                            val schema = option.params["schema"] as String?
                            schema?.let {
                                load(IDeepLinkService::class.java).jump(requireActivity(), it)
                            }
                        }
                        Operation.EditSchedule -> {
                            handleEditOperation(task)
                        }
                        Operation.DeleteSingle -> {
                            handleDeleteOperation(isAll = false, task = task)
                        }
                        Operation.DeleteAll -> {
                            handleDeleteOperation(isAll = true, task = task)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
        sheetBuilder.create().show()
    }

    private fun handleDeleteOperation(isAll: Boolean, task: TaskItem) {
        // Without an attached activity no dialog is shown and nothing is deleted.
        val activity = activity
        if (activity != null) {
            HAlert.show(activity) {
                titleId = R.string.home_schedule_delete_title
                // isAll chooses both the dialog text and, on confirm, the event: UnpublishTask
                // with tracker value "all", or DeleteTask with "one".
                message = if (isAll) {
                    getString(R.string.home_schedule_delete_all_content, task.title)
                } else {
                    getString(R.string.home_schedule_delete_single_content, task.title)
                }
                buttonLeftId = R.string.home_schedule_delete_cancel
                buttonRightId = R.string.home_schedule_delete_confirm
                // The event is sent only from the right-hand confirm button, and the left button
                // just closes the dialog.
                actionRight {
                    if (isAll) {
                        scheduleViewModel.sendEvent(ScheduleEvent.UnpublishTask(task))
                        ScheduleTracker.instance.trackDelete(this@ScheduleFragment, task, "all")
                    } else {
                        scheduleViewModel.sendEvent(ScheduleEvent.DeleteTask(task))
                        ScheduleTracker.instance.trackDelete(this@ScheduleFragment, task, "one")
                    }
                }
            }
        }
    }

    private fun handleEditOperation(task: TaskItem) {
        // Mental arithmetic tasks are edited on a web page instead of in the time picker.
        if (task.category == TaskCategory.MentalArithmetic) {
            toMentalArithmeticPage(task)
        } else {
            val curCalendar = Calendar.getInstance()
            val maxCalendar = Calendar.getInstance()
            // The picker allows dates from today's midnight up to 30 days ahead, through the begin
            // and end dates set below.
            maxCalendar.add(Calendar.DAY_OF_YEAR,30)
            var selectCalendar = Calendar.getInstance()
            // Today at 20:56, with seconds kept from the current time, is the threshold for
            // choosing the preselected time.
            selectCalendar.set(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH), curCalendar.get(Calendar.DATE),20,56)
            // At or after the threshold, the preselection is now plus 5 minutes; before it, today
            // at 21:00. Example: at 14:10 it shows 21:00; at 20:58 it shows 21:03; at 23:58 it
            // shows 00:03 the next day.
            if (curCalendar.time >= selectCalendar.time) {
                selectCalendar = Calendar.getInstance()
                selectCalendar.add(Calendar.MINUTE, 5)
            } else {
                selectCalendar.set(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH), curCalendar.get(Calendar.DATE),21,0)
            }
            activity?.let {
                val title = getString(R.string.home_schedule_time_picker_title)
                val subTitle =
                    getString(R.string.home_schedule_time_picker_subtitle)
                val bottomActionText =
                    getString(R.string.home_schedule_time_picker_done)
                TimePickerBuilder(it)
                    .pickerViewMode(PickerModel.MONTHDAY_HOUR_MINUTE_24H)
                    .titleText(title)
                    .subTitleText(subTitle)
                    .bottomActionText(bottomActionText)
                    .timePickerActonListener(object : TimePickerBuilder.TimePickerActonListener {
                        override fun onClickBottomAction(
                            panel: BottomSheetDialogFragment,
                            year: Int,
                            monthOfYear: Int,
                            dayOfMonth: Int,
                            hourOfDay: Int,
                            minute: Int
                        ) {
                            // monthOfYear is 0-based like Calendar.MONTH, hence the +1, which
                            // matches the MONTH + 1 passed for the begin and end dates. Seconds
                            // are fixed at 0.
                            val selectDate = Gmt8Dates.getCalendar(
                                year,
                                monthOfYear + 1,
                                dayOfMonth,
                                hourOfDay,
                                minute,
                                0
                            )
                            // The task and the chosen instant go to the view model, which applies
                            // the edit.
                            scheduleViewModel.sendEvent(ScheduleEvent.EditTask(task, selectDate.time))
                            panel?.dismiss()
                        }
                    })
                    .setSelectedDate(selectCalendar)
                    .setBeginDate(CalendarDate(Gmt8Dates.getCalendar(curCalendar.get(Calendar.YEAR), curCalendar.get(Calendar.MONTH) + 1, curCalendar.get(Calendar.DATE),0,0, 0)))
                    .setEndDate(CalendarDate(Gmt8Dates.getCalendar(maxCalendar.get(Calendar.YEAR), maxCalendar.get(Calendar.MONTH) + 1, maxCalendar.get(Calendar.DATE),0,0, 0)))
                    .show()
            }
        }
    }

    private fun setMoreLink(link: String) {
        // A blank link, including one made only of spaces, hides the more area. Any other link
        // shows it.
        if(link.isBlank()) {
            val view = cl_schedule_more
            if(view.visibility != View.GONE) {
                view.visibility = View.GONE
            }
        } else {
            val view = cl_schedule_more
            if(view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
            // Setting a listener replaces the previous one, so the link from the latest
            // ShowCalendarEffect is the one opened.
            cl_schedule_more.setOnClickListener {
                load(IDeepLinkService::class.java).jump(requireActivity(), link)
            }
        }
    }

    private fun logItemView(items: List<ScheduleItem>) {
        // Positions are reported 1-based: the first item is tracked as 1 and the third as 3.
        items.forEachIndexed { index, scheduleItem ->
            ScheduleTracker.instance.trackItemView(this@ScheduleFragment, scheduleItem, index + 1)
        }
    }

    override fun getLayoutId(): Int {
        // The layout must contain rv_schedule_list, tv_schedule_subtitle and cl_schedule_more,
        // which the synthetic view accessors above read.
        return R.layout.home_schedule_fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
