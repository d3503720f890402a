/*
 * Shows one day's homework assignment for a device user as a scrolling list. The list has a header
 * with task counts, cost time and a habit list, then an empty-state panel, then one row per task
 * result. The presenter sends data in through renderAssignment, which clears the list, shows a
 * start time or binds task results, and through showHabitInfo for the header's habit list. The
 * header and the empty panel are both adapter headers, so any header change is published by
 * notifying position 0. Views are built in initViews and released in onDestroyView, while both
 * adapters live as long as the fragment instance.
 */
package com.welsato.parent.module.myhomework.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SafeRecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.track.PageInfo
import com.welsato.common.utils.ResUtils
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.model_assignment.proto.Model_Assignment
import com.welsato.parent.module.basebiz.base.fragment.BaseMVPParentFragment
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.list.decoration.SpacingDecoration
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.BabyCenterPs
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.myhomework.adapter.HomeworkHabitAdapter
import com.welsato.parent.module.myhomework.adapter.HomeworkTaskAdapter
import com.welsato.parent.module.myhomework.adapter.HomeworkTaskDiffCallback
import com.welsato.parent.module.myhomework.widget.TaskEmptyLayout

import java.text.SimpleDateFormat
import java.util.Date

class HomeworkTaskFragment : BaseMVPParentFragment<HomeworkTaskView, HomeworkTaskPresenter>(),
    HomeworkTaskView,
    View.OnClickListener,
    OnItemClickListener {
    /**
     * Backs the rv_good_practice list inside the header. Its item clicks reach the same
     * onItemClick as task rows, which tells them apart by item type.
     */
    private val habitAdapter = HomeworkHabitAdapter(mutableListOf())
    private var refreshLayout: com.scwang.smartrefresh.layout.a.a_2? = null
    /**
     * Holds the task result rows. headerView is added first and emptyLayout second as headers, so
     * adapter position 0 is always headerView while it is attached.
     */
    val taskAdapter = HomeworkTaskAdapter(mutableListOf())

    var headerView: View? = null
    /**
     * Cast with as?, so if the inflated root is not a TaskEmptyLayout this stays null and every
     * empty-state call below does nothing.
     */
    private var emptyLayout: TaskEmptyLayout? = null
    /**
     * Shown or hidden by showHabitInfo, depending on whether any habits exist.
     */
    private var habitLayout: View? = null

    private var pendingFirstStop = true

    /**
     * Null before the fragment view exists and after it is destroyed.
     */
    override fun obtainLoadTargetView(): View? {
        return getRecyclerView()
    }

    override fun onCreatePresenter(): HomeworkTaskPresenter {
        return newPresenter()
    }

    fun newPresenter(): HomeworkTaskPresenter {
        return HomeworkTaskPresenter()
    }

    /**
     * The adapters outlive the view, so headers are removed before being added again. Without
     * that, a second initViews after onDestroyView would stack duplicate header and empty views.
     */
    override fun initViews(view: View) {
        super.initViews(view)

        val onClickListener = AntiShakeClickListener(this)

        val inflater = LayoutInflater.from(view.context)

        headerView =
            inflater.inflate(R.layout.myhomework_header_homework_task, null, false)
        emptyLayout = inflater.inflate(
            R.layout.myhomework_footer_homework_task,
            null,
            false
        ) as? TaskEmptyLayout

        // The habit list lives inside the header, so it is wired up here, not on the fragment
        // root.
        headerView?.let {
            habitLayout = it.findViewById(R.id.layout_habit)

            it.findViewById<View>(R.id.rll_encourage)?.setOnClickListener(onClickListener)
            it.findViewById<RecyclerView>(R.id.rv_good_practice)?.setupHabitList()
        }

        taskAdapter.removeAllHeaderView()
        taskAdapter.removeAllFooterView()

        headerView?.also { taskAdapter.addHeaderView(it) }
        // Added after headerView, so the empty panel sits between the header and the task rows.
        emptyLayout?.also { taskAdapter.addHeaderView(it) }
        // Used only by setDiffNewData in bindAssignment. The other paths call setNewData, which
        // replaces rows without diffing.
        taskAdapter.setDiffCallback(HomeworkTaskDiffCallback())

        requireView().findViewById<RecyclerView>(R.id.recyclerView).setup()

        // This click and rll_encourage go through the same AntiShakeClickListener and reach
        // onClick.
        emptyLayout?.findViewById<View>(R.id.btn_notify)?.setOnClickListener(onClickListener)
    }

    private fun RecyclerView.setup() {
        taskAdapter.setOnItemClickListener(this@HomeworkTaskFragment)
        adapter = taskAdapter
        // ResUtils.dip2px(10F) converts 10dp to pixels for the spacing decoration.
        addItemDecoration(
            SpacingDecoration(
                false,
                0,
                0,
                ResUtils.dip2px(10F)
            )
        )
        // No add animation and no change crossfade, so notifyItemChanged(0) rebinds the header in
        // place without flashing.
        itemAnimator?.addDuration = 0
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    private fun RecyclerView.setupHabitList() {
        habitAdapter.setOnItemClickListener(this@HomeworkTaskFragment)
        adapter = habitAdapter
        itemAnimator?.addDuration = 0
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onStop() {
        super.onStop()
        if (pendingFirstStop) {
            pendingFirstStop = false
        }
    }

    override fun setLoading(loading: Boolean) {
        refreshLayout?.a(loading)
    }

    /**
     * Acts only when withData is true: it empties the task rows, hides both header stats and
     * clears the habit list. With false it only writes a log line.
     */
    override fun showContent(withData: Boolean) {
        logMessage("resetView(withData=$withData)")
        if (withData) {

            // Skips setNewData when the list is already empty, which avoids a needless full
            // refresh.
            if (taskAdapter.data.isNotEmpty()) {
                taskAdapter.setNewData(mutableListOf())
            }

            val countView = view?.findViewById<TextView>(R.id.tv_homework_count)
            // The header is hidden and rebound only when the count is not already
            // gone, so repeated calls do not rebind the header again.
            if (View.GONE != countView?.visibility) {
                countView?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_homework_cost_time)?.visibility =
                    View.GONE
                headerView?.forceLayout()
                taskAdapter.notifyItemChanged(0)
            }

            // Null is treated as an empty list, which hides the habit layout.
            showHabitInfo(null)
        }
    }

    /**
     * Puts the empty panel into its uncreated state, drops all rows and hides the header stats,
     * notifying the header only if the count was visible.
     */
    private fun clearTasks() {
        emptyLayout?.showUncreated()

        taskAdapter.setNewData(mutableListOf())

        val countView = view?.findViewById<TextView>(R.id.tv_homework_count)
        if (View.GONE != countView?.visibility) {
            countView?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_homework_cost_time)?.visibility = View.GONE
            headerView?.forceLayout()
            taskAdapter.notifyItemChanged(0)
        }

    }

    /**
     * Shows the scheduled start time in the empty panel and drops all rows. With a start of 10:00,
     * a call at 10:11 takes the timeout branch because now minus 600000 ms is past the start; a
     * call at 10:05 takes the unstarted branch.
     */
    private fun updateStartTime(startTime: Long) {
        // Formats in the device's default time zone. startTime is epoch milliseconds, as
        // Date(Long) expects.
        val formatter: SimpleDateFormat = SimpleDateFormat("HH:mm")
        val timeFormat = formatter.format(Date(startTime))

        //超过10分钟未开始的
        if (System.currentTimeMillis() - 1000 * 60 * 10 > startTime) {
            emptyLayout?.setTaskUnStartTimeout(timeFormat)
        } else {
            //展示未开始
            emptyLayout?.setTaskUnStarted(timeFormat)
        }

        taskAdapter.setNewData(
            mutableListOf()
        )

        val countView = view?.findViewById<TextView>(R.id.tv_homework_count)
        if (View.GONE != countView?.visibility) {
            countView?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_homework_cost_time)?.visibility = View.GONE
            headerView?.forceLayout()
            taskAdapter.notifyItemChanged(0)
        }
    }

    /**
     * Header stats appear only for state 6 or 4, or when isClear is set, and only if finishTask >
     * 0. For example, finishTask 3 and totalTask 5 show 3/5. Every other case hides both stats.
     * The empty panel is always hidden here.
     */
    private fun bindAssignment(dailyAssignment: Model_Assignment.DailyAssignment, isClear: Boolean) {
        if (6 == dailyAssignment.state
            || isClear
            || 4 == dailyAssignment.state
        ) {
            //先展示顶部统计信息
            if (dailyAssignment.finishTask > 0) {
                updateStats(
                    dailyAssignment.finishTask,
                    dailyAssignment.totalTask,
                    dailyAssignment.duration
                )
            } else {
                val countView = view?.findViewById<TextView>(R.id.tv_homework_count)
                if (View.GONE != countView?.visibility) {
                    countView?.visibility = View.GONE
                    view?.findViewById<TextView>(R.id.tv_homework_cost_time)?.visibility =
                        View.GONE
                    headerView?.forceLayout()
                    taskAdapter.notifyItemChanged(0)
                }
            }

        } else {
            val countView = view?.findViewById<TextView>(R.id.tv_homework_count)
            if (View.GONE != countView?.visibility) {
                countView?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.tv_homework_cost_time)?.visibility =
                    View.GONE
                headerView?.forceLayout()
                taskAdapter.notifyItemChanged(0)
            }
        }

        emptyLayout?.hide()

        // Diffs the new results against the current rows with HomeworkTaskDiffCallback, so only
        // changed rows rebind.
        taskAdapter.setDiffNewData(dailyAssignment.taskResults)
    }

    /**
     * Routing: state 0 with no results clears the list. State 3, or state 2 with zero results,
     * shows the start time. Everything else is bound, with isClear true only for state 2. For
     * example, state 2 with 4 results is bound and shows stats if finishTask > 0. Returns true
     * when the new data has at least one result.
     */
    override fun renderAssignment(data: Model_Assignment.DailyAssignment, isClear: Boolean): Boolean {
        val state = data.state
        // Read before routing, because every branch replaces the adapter data.
        val oldCount = taskAdapter.data.size
        val newCount = data.taskResults.size
        if (0 == state && data.taskResults.isEmpty()) {
            clearTasks()
        } else if (3 == state
            || (2 == state && newCount == 0)
        ) {
            updateStartTime(data.arrangeTime)
        } else {
            bindAssignment(data, 2 == state)
        }

        // True whenever the empty panel is visible after routing; it does not compare with the
        // earlier visibility.
        val emptyStateChanged = emptyLayout?.visibility == View.VISIBLE
        val dataCountChanged = oldCount != newCount
        // Either condition leads to showContent(false), which only logs.
        if (emptyStateChanged || dataCountChanged) {
            showContent(false)
        }

        return newCount > 0

    }

    /**
     * Replaces the habit items and shows the habit layout only when there is at least one. The
     * header at position 0 is notified only if the count or the layout visibility changed. For
     * example, going from 0 to 2 habits turns the layout from GONE to VISIBLE and notifies.
     */
    override fun showHabitInfo(habitTipList: List<Model_Assignment.HabitInfo>?) {
        val oldHabitCount = habitAdapter.data.size
        val newHabitCount = habitTipList?.size ?: 0
        // Captured before the visibility is changed, so the check below sees the earlier state.
        val habitLayoutVisible = habitLayout?.visibility

        habitAdapter.setNewData(habitTipList ?: mutableListOf())

        habitLayout?.visibility = if (newHabitCount > 0) View.VISIBLE else View.GONE

        if (oldHabitCount == newHabitCount && habitLayoutVisible == habitLayout?.visibility) {
            return
        }
        taskAdapter.notifyItemChanged(0)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns early when the fragment is detached, since both actions need an activity.
        val activity = activity ?: return
        when (val data = adapter.data[position]) {
            is Model_Assignment.AssignmentTaskResult -> {
                taskPresenter.openTaskResult(
                    activity = activity,
                    result = data
                )
            }
            is Model_Assignment.HabitInfo -> {
                // The HabitInfo goes into the dialog's bundle under HabitExtras.getHabitKey(), and
                // the click is logged with the habit's fullName.
                activity.dialogFragment<HomeworkHabitDialogFragment> {
                    fragmentName = HomeworkHabitDialogFragment::class.java.name
                    bundle = Bundle().apply {
                        putSerializable(HabitExtras.getHabitKey(), data)
                    }
                    log("hardware_habit_click", this@HomeworkTaskFragment, "name" to data.fullName)
                }
            }
        }
    }

    override fun onClick(v: View) {
        // Passes the view to ClickAgent first, then dispatches by view id.
        ClickAgent.onClick(v)
        //回调方法，用于处理btn_notify,rll_encourage两个控件的点击事件
        activity?.let {
            when (v.id) {
                R.id.btn_notify -> showNotifyAlert(
                    it,
                    emptyLayout?.isUncreated() ?: false
                )
                R.id.rll_encourage -> {
                    // Encouragement needs both the user and the day's assignment from the
                    // presenter; if either is null the click does nothing.
                    val userInfo = taskPresenter.deviceUserInfo ?: return
                    val assignment = taskPresenter.dailyAssignment ?: return
                    //跳转发送鼓励
                    sendEncouragement(it, userInfo, assignment)
                }
            }
        }
    }

    /**
     * The cast holds because onCreatePresenter always returns a HomeworkTaskPresenter.
     */
    private val taskPresenter: HomeworkTaskPresenter
        get() = presenter as HomeworkTaskPresenter

    override fun onReload() {
        // Refreshes without the loading indicator and without resetting content first.
        taskPresenter.refreshDailyAssignment(showContent = false, loading = false)
    }

    private fun getRecyclerView(): SafeRecyclerView? {
        return view?.findViewById(R.id.recyclerView)
    }

    /**
     * Packs the user id, the assignment's finish count, duration and timestamps, and the
     * presenter's dayTimeStamp into a map. It then opens the /send_encouragement Flutter route
     * through IFlutterService with a localized title.
     */
    fun sendEncouragement(
        activity: Activity,
        user: PB_Auth.DeviceUserInfo,
        task: Model_Assignment.DailyAssignment
    ) {
        val extras = hashMapOf<String, Any>()

        extras["device_user_id"] = user.userInfo.userId
        extras["homework_count"] = task.finishTask
        extras["actual_cost_seconds"] = task.duration
        extras["day_timestamp"] = taskPresenter.dayTimeStamp
        extras["plan_arrange_timestamp"] = task.arrangeTime
        extras["homework_begin_timestamp"] = task.startTime
        extras["homework_end_timestamp"] = task.finishTime

        load(IFlutterService::class.java)
            .toHFlutterPage(
                activity,
                "/send_encouragement",
                ResUtils.string(R.string.myhomework_title_encourage),
                extras
            )
    }

    /**
     * Throttles reminders per user. The stored notify time defaults to 0, so a user with no stored
     * time always gets the alert. Confirming calls notifyHomeworkTask with the given noPlay flag.
     */
    fun showNotifyAlert(activity: Activity, noPlay: Boolean) {
        val user = taskPresenter.deviceUserInfo ?: return

        val cacheTime = BabyCenterPs.getNotifyTimeByUser(user.userInfo.userId, 0)

        // The window is 300000 ms. With a stored time of 10:00:00 and a click at 10:03, 3 minutes
        // is under 5, so only a toast is shown.
        if (System.currentTimeMillis() - cacheTime < 1000 * 60 * 5L) {
            showToast(R.string.myhomework_msg_homework_task_notify)
            return
        }

        HAlert.show(activity) {
            titleId = R.string.myhomework_alert_homework_task_title
            message =
                String.format(
                    ResUtils.string(R.string.myhomework_alert_homework_task_msg),
                    user.userInfo.nickName
                )
            buttonLeftId = R.string.basebiz_cancel
            buttonRightId = R.string.basebiz_confirm
            actionRight {
                taskPresenter.notifyHomeworkTask(user, noPlay)
            }
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Built once and cached in curPageInfo; later calls return the same instance.
        if (curPageInfo == null) {
            val info = PageInfo.create("lamp_tab")
            info.addParams("tab_type", "interaction")
            curPageInfo = info
        }
        return curPageInfo
    }

    /**
     * The count text is always set. The cost time is shown only when every task is finished, so 5
     * of 5 shows the time while 3 of 5 clears it. If the count was hidden, both stats are made
     * visible and the header is notified once.
     */
    private fun updateStats(
        finishedTaskCount: Int, totalTaskCount: Int, costSeconds: Long
    ) {
        //1.展示作业数
        headerView?.findViewById<TextView>(R.id.tv_homework_count)?.also {
            showTaskCount(it, finishedTaskCount, totalTaskCount)
        }

        //2.全部完成时展示花费时长
        if (finishedTaskCount == totalTaskCount) {
            headerView?.findViewById<TextView>(R.id.tv_homework_cost_time)?.also {
                showCostTime(it, costSeconds)
            }
        }else {
            headerView?.findViewById<TextView>(R.id.tv_homework_cost_time)?.also {
                it.text = ""
            }
        }

        var totalTaskVisible = headerView?.findViewById<TextView>(R.id.tv_homework_count)?.visibility == View.VISIBLE
        if (!totalTaskVisible) {
            headerView?.findViewById<TextView>(R.id.tv_homework_count)?.visibility = View.VISIBLE
            headerView?.findViewById<TextView>(R.id.tv_homework_cost_time)?.visibility = View.VISIBLE
            headerView?.forceLayout()
            taskAdapter.notifyItemChanged(0)
        }
    }

    private fun showCostTime(view: TextView, seconds: Long) {
        // Negative durations leave the previous text unchanged.
        if (seconds < 0) {
            return
        }

        val cs = 60//1分钟
        val hs = 60 * cs//1小时
        // Rounds a partial minute up. For 3725 seconds: total minutes = (3725 + 59) / 60 = 63,
        // hours = 63 / 60 = 1, minutes = 63 % 60 = 3, so it reads as 1 hour 3 minutes.
        val totalMinutes = (seconds + cs.dec()) / cs//不足1每钟凑一分钟
        // In integer math, totalMinutes * 60 / 3600 equals totalMinutes / 60.
        val hours = totalMinutes * cs / hs
        val minutes = totalMinutes % cs

        val highLightColor = ResUtils.color(R.color.myhomework_highlight)

        //x小时x分钟
        SpanUtils.`with`(view)
            .append(ResUtils.string(R.string.myhomework_format_task_time_start))
            .apply {
                // The hour segment is skipped under one hour, so 45 minutes shows only the minute
                // part. The minute part is always appended, even when it is 0.
                if (hours > 0) {
                    append(hours.toString())
                        .setProportion(1.5f)
                        .setForegroundColor(highLightColor)
                        .append(ResUtils.string(R.string.myhomework_format_task_time_hour))
                }
            }
            .append(minutes.toString())
            .setProportion(1.5f)
            .setForegroundColor(highLightColor)
            .append(ResUtils.string(R.string.myhomework_format_task_time_minute))
            .create()
    }

    private fun showTaskCount(view: TextView, finishCount: Int, totalCount: Int) {
        // Shows finish/total only when 1 ≤ finish < total. For example, 2 and 5 give "2/5", while
        // 5 and 5, or 0 and 5, give just "5".
        val completeStr =
            if (1 <= finishCount && totalCount > finishCount) "$finishCount/$totalCount" else totalCount.toString()

        //x/y项作业
        SpanUtils.`with`(view)
            .append(ResUtils.string(R.string.myhomework_format_task_count_start))
            .append(completeStr)
            .setProportion(1.5f)
            .append(ResUtils.string(R.string.myhomework_format_task_count_end))
            .create()
    }

    /**
     * Logs at info level when important, which is the default, and at debug level otherwise, under
     * the module-myhomework tag.
     */
    fun logMessage(msg: CharSequence, important: Boolean = true) {
        if (important) {
            HLogger.tag("module-myhomework").i(msg.toString())
        } else {
            HLogger.tag("module-myhomework").d(msg.toString())
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.myhomework_fragment_homework_task
    }

    /**
     * Detaches both adapters and strips the headers from taskAdapter, which outlives the view and
     * would otherwise keep holding the old header views. The view fields are nulled before super
     * so that initViews can rebuild them on the next view.
     */
    override fun onDestroyView() {
        getRecyclerView()?.adapter = null
        headerView?.findViewById<RecyclerView>(R.id.rv_good_practice)?.adapter = null
        taskAdapter.removeAllHeaderView()
        headerView = null
        emptyLayout = null
        habitLayout = null
        super.onDestroyView()
    }

}
