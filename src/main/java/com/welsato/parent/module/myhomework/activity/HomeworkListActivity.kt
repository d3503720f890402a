/*
 * Shows a paged, pull-to-refresh list of homework grouped by day for the user passed in or picked
 * in the title view, and lets the user delete selected items or clear the whole list. The activity
 * is the view for HomeworkListPresenter: it asks the presenter for pages, user changes, counters
 * and deletions, and the presenter reports back through the HomeworkTaskView callbacks.
 * HomeworkAdapter holds the rows and the manage-mode selection, and setManageMode keeps the
 * toolbar, delete button, swipe refresh and title view matched to that state. The activity also
 * registers with HomeworkListenerRegistry so read-state changes from elsewhere reach the adapter,
 * and it removes itself in onDestroy.
 */
package com.welsato.parent.module.myhomework.activity

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.apm.trace.fps.FpsTracer
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welsato.android.h.parent.R
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_user.proto.Model_User.UserInfo
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.myhomework.SelectableHomework
import com.welsato.parent.module.myhomework.adapter.HomeworkAdapter
import com.welsato.parent.module.myhomework.adapter.SelectableCallback
import com.welsato.parent.module.myhomework.list.HomeworkListPresenter
import com.welsato.parent.module.myhomework.loadstatus.BabyHomeworkEmptyStatus
import com.welsato.parent.module.myhomework.loadstatus.NormalHomeworkEmptyStatus
import com.welsato.parent.module.myhomework.observer.HomeworkListener
import com.welsato.parent.module.myhomework.observer.HomeworkListenerRegistry
import com.welsato.parent.module.myhomework.view.HomeworkTaskView
import kotlinx.android.synthetic.main.myhomework_activity_myhomework.*

class HomeworkListActivity : BaseMVPParentActivity<HomeworkTaskView, HomeworkListPresenter>(), View.OnClickListener,
    HomeworkListener, SelectableCallback<SelectableHomework>, HomeworkTaskView {

    // Adds the user info extra only when it is non-null, and under the same key that initData
    // reads back. Without it, the presenter keeps whatever user it started with.
    companion object {
        fun start(activity: Activity, userInfo: UserInfo?) {
            val intent = Intent(activity, HomeworkListActivity::class.java)
            userInfo?.also { intent.putExtra("extra_user_info", it) }
            activity.startActivity(intent)
        }
    }

    // Created in initRecyclerView, which runs from initViews. Any adapter access before that
    // throws an UninitializedPropertyAccessException.
    private lateinit var homeworkAdapter: HomeworkAdapter
    // Mirrors the last hasMore flag from showHabitList. deleteSelectedHomework uses it so that an
    // emptied adapter counts as "no homework" only when no further page can load.
    private var hasMorePages = false
    @JvmField
    var refreshOnLogin = false
    // Records which empty status is installed: true means the baby empty status, false the normal
    // one. onUserChanged swaps the status only when this flag changes.
    private var hasCachedData = false

    override fun onCreatePresenter(): HomeworkListPresenter = HomeworkListPresenter()

    override fun getLayoutId(): Int = R.layout.myhomework_activity_myhomework

    override fun initData() {
        super.initData()
        // A missing or wrongly typed extra gives null, so the presenter's userInfo is left
        // untouched.
        val userInfo = intent.getSerializableExtra("extra_user_info") as? UserInfo
        userInfo?.also { presenter.userInfo = it }
        HomeworkListenerRegistry.addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        HomeworkListenerRegistry.removeListener(this)
    }

    override fun initViews() {
        super.initViews()
        // Reads the user that initData copied into the presenter from the intent.
        hasCachedData = presenter.userInfo != null
        initRecyclerView()
        initListener()

        load?.replaceEmptyLoadStatus(
            if (hasCachedData) BabyHomeworkEmptyStatus() else NormalHomeworkEmptyStatus()
        )
        // With no user passed in, the presenter's existing data is cleared before anything loads.
        if (!hasCachedData) {
            presenter.clearAll()
        }
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(this, titleBar)
    }

    override fun obtainLoadTargetView(): View = swipe_refresh_layout

    override fun fetchData() {
        super.fetchData()

        // The first call binds the user and content layout to the title view instead of loading.
        // Homework is loaded directly only once the title view already holds a content view.
        if (titleView.contentView == null) {
            titleView.bindUserAndContent(presenter.userInfo, layoutContent)
        } else {
            presenter.loadHomework(true, false)
        }
    }

    // While the drop menu is open, the button always reads cancel. Once it closes, the text
    // follows the adapter's manage mode, and the button hides if the adapter has no data.
    private fun onDropMenuVisible(isDropMenuShow: Boolean) {
        var strId = R.string.basebiz_cancel
        if (isDropMenuShow) {
            tv_manager.setText(R.string.basebiz_cancel)
            tv_manager.visibility = View.VISIBLE
        } else {
            tv_manager.setText(if (homeworkAdapter.isManageMode()) strId else R.string.myhomework_btn_manager)
            tv_manager.visibility = if (homeworkAdapter.data.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    // Does nothing unless the title actually changed. A userId of 0 selects the normal empty
    // status and any other id selects the baby one. For example, switching from user 0 to user 42
    // flips hasCachedData from false to true and swaps the status, while switching from 42 to 57
    // leaves the status as it is.
    private fun onUserChanged(userInfo: UserInfo, isTitleChanged: Boolean) {
        if (!isTitleChanged) return
        val isBabyHomework = userInfo.userId != 0L
        // The counter is reloaded for a user switch only when userId is 0, the title view is in
        // multi mode and the account service reports that the selected child has bound devices.
        val multiUserHasMonitor = userInfo.userId == 0L && titleView?.multiType == true
                && IEHAccountService::class.java.load().isSelectedChildBindDevices()
        if (isBabyHomework != hasCachedData) {
            hasCachedData = isBabyHomework
            load?.replaceEmptyLoadStatus(
                if (isBabyHomework) BabyHomeworkEmptyStatus() else NormalHomeworkEmptyStatus()
            )
        }
        presenter.userInfo = userInfo
        presenter.loadHomework(true, false)
        if (multiUserHasMonitor) {
            presenter.loadCounter()
        }
        presenter.refreshOnCheckTask(true)
    }

    private fun initRecyclerView() {
        // Each row pairs an Int with one day's homework. showHabitList always uses 0 for the Int
        // on refresh.
        val emptyList = mutableListOf<Pair<Int, MutableList<SelectableHomework>>>()
        homeworkAdapter =
            HomeworkAdapter(R.layout.myhomework_item_homeworks_in_one_day, emptyList, this, 0)
        homeworkAdapter.loadMoreModule.loadMoreView = LoadMoreView()
        // The load-more listener fires when the list scrolls within two items of its end, before
        // the footer itself is reached.
        homeworkAdapter.loadMoreModule.preLoadNumber = 2

        swipe_refresh_layout.setColorSchemeColors(resources.getColor(R.color.brandThemeColor))

        rv_homeworks_all.adapter = homeworkAdapter

        rv_homeworks_all.layoutManager = LinearLayoutManager(this)
        FpsTracer("fps_monitor_my_homework").startRecyclerView(rv_homeworks_all)
    }

    private fun initListener() {
        // Only the back and manage buttons are wired here, both through AntiShakeClickListener.
        clickListeners(AntiShakeClickListener(this), iv_back, tv_manager)

        titleView.chooseFunction = { userInfo, isTitleChanged ->
            onUserChanged(userInfo, isTitleChanged)
        }
        titleView.dropMenuCallback = { isDropMenuShow ->
            onDropMenuVisible(isDropMenuShow)
        }

        homeworkAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadMoreHomework()
            }
        })

        swipe_refresh_layout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                reloadHomework()
            }
        })
    }

    // tv_select_all opens the clear-all confirmation instead of selecting items.
    // fb_delete_homework deletes only the current selection.
    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        val vId = v.id
        if (vId == R.id.tv_select_all) {
            popupDeleteDialog(true)
        } else if (vId == R.id.fb_delete_homework) {
            deleteSelectedHomework()
        } else if (vId == R.id.iv_back) {
            onBackPressed()
        } else if (vId == R.id.tv_manager) {
            onManageClick(v)
        }
    }

    override fun onResume() {
        super.onResume()
        // 有新提交的其他作业时刷新列表
        IHomeworkSubmitService::class.java.load().getNewestSubmittedHomeworkIdAndReset()
            .takeIf { it > 0 && it != presenter.checkedCount }
            ?.also { reloadHomework() }
    }

    // In manage mode, back only leaves manage mode. The activity closes on the next press.
    override fun onBackPressed() {
        if (homeworkAdapter.isManageMode()) {
            homeworkAdapter.toggleManageMode()
            setManageMode(false)
        } else {
            super.onBackPressed()
        }
    }

    // Manage mode shows the delete bar and disables both swipe refresh and the title view, so
    // neither a pull refresh nor a user switch reloads the list while items are selected. The
    // delete button starts enabled only if the adapter already has a selection.
    private fun setManageMode(manageMode: Boolean) {
        if (manageMode) {
            tv_manager.setText(R.string.basebiz_cancel)
            fl_manage.visibility = View.VISIBLE
            fb_delete_homework.isEnabled = homeworkAdapter.hasSelection()
            swipe_refresh_layout.isEnabled = false
        } else {
            tv_manager.setText(R.string.myhomework_btn_manager)
            fl_manage.visibility = View.GONE
            swipe_refresh_layout.isEnabled = true
        }
        titleView.isEnabled = !manageMode
    }

    // A logged-out user is sent to login first, and manage mode is entered later from onLogin
    // through refreshOnLogin.
    private fun onManageClick(v: View) {
        val accountService = ILoginService::class.java.load()
        if (accountService.isLogin(this)) {
            toggleManageMode()
        } else {
            accountService.loginAndExecute(this, object : HLoginResultAction() {
                override fun onLoginSuccess(activity: Activity) {
                    refreshOnLogin = true
                }
            })
        }
    }

    // The adapter toggles first, then the UI reads the adapter's new state, so the two cannot
    // drift apart.
    private fun toggleManageMode() {
        homeworkAdapter.toggleManageMode()
        setManageMode(homeworkAdapter.isManageMode())
    }

    private fun loadMoreHomework() {
        // The flags (false, true) ask for the next page. reloadHomework uses (true, false) to
        // request page one.
        presenter.loadHomework(false, true)
    }

    private fun reloadHomework() {
        presenter.loadHomework(true, false)
        // A full reload also refreshes the counter, which a load-more does not.
        presenter.loadCounter()
    }

    override fun onReload() {
        reloadHomework()
    }

    override fun onLogin() {
        super.onLogin()
        if (refreshOnLogin) {
            refreshOnLogin = false
            toggleManageMode()
        }
    }

    override fun onLogout() {
        val userInfo = presenter.userInfo
        // A null user and userId 0 are both treated as "no specific user" and left alone. Any
        // other user is replaced with an empty UserInfo before the base logout runs.
        if (0L != (userInfo?.userId ?: 0L)) {
            presenter.userInfo = UserInfo()
        }
        super.onLogout()
    }

    override fun showHabitList(
        isRefresh: Boolean,
        newHomework: List<List<SelectableHomework>>,
        firstInCurrentDay: Boolean,
        hasMore: Boolean
    ) {
        // A refresh stops the spinner and replaces all rows, one per day group, so three groups
        // give three rows. A load-more appends the groups instead, and firstInCurrentDay tells the
        // adapter how the first new group relates to the last shown day.
        if (isRefresh) {
            swipe_refresh_layout.isRefreshing = false
            val emptyList = mutableListOf<Pair<Int, MutableList<SelectableHomework>>>()
            newHomework.forEach {
                emptyList.add(Pair(0, it.toMutableList()))
            }
            homeworkAdapter.setList(emptyList)
        } else {
            homeworkAdapter.appendHomeworkPages(newHomework.map { it.toMutableList() }.toMutableList(), firstInCurrentDay)
        }

        hasMorePages = hasMore
        // loadMoreComplete keeps paging available, while loadMoreEnd shows the end footer and
        // stops further load-more calls.
        if (hasMore) {
            homeworkAdapter.loadMoreModule.loadMoreComplete()
        } else {
            homeworkAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    // On a refresh this only stops the spinner. On a page load it marks load-more as failed, so
    // the footer shows the failure view.
    override fun setLoading(isRefresh: Boolean) {
        if (isRefresh) {
            swipe_refresh_layout.isRefreshing = false
        } else {
            homeworkAdapter.loadMoreModule.loadMoreFail()
        }
    }

    // An empty result is handled by the title view switching to all users, not by an empty status
    // here.
    override fun showEmpty() {
        titleView.applyAllUsers()
    }

    override fun showTaskProgress(id: Int, progress: Int) {}

    // Shows the delete-success toast, refreshes the counter and publishes child_homework_deleted
    // so other pool subscribers can react.
    override fun showError() {
        showToast(R.string.myhomework_msg_del_success)
        presenter.loadCounter()
        HEventPool.publish(HEvent("child_homework_deleted", null, false))
    }

    override fun showRetryEmpty(msg: String) {
        super.showRetryEmpty(msg)
        // The adapter is emptied so manage mode and selection have no stale rows. INVISIBLE keeps
        // the manager button's space in the title bar.
        homeworkAdapter.setList(mutableListOf())
        tv_manager.visibility = View.INVISIBLE
    }

    override fun showRetryContent() {
        super.showRetryContent()
        tv_manager.visibility = View.VISIBLE
        // Reapplies the manage-mode UI, because showing content again could leave the bar out of
        // step with the adapter.
        setManageMode(homeworkAdapter.isManageMode())
    }

    override fun showRetryNetError(errorMsg: String) {
        super.showRetryNetError(errorMsg)
        tv_manager.visibility = View.INVISIBLE
    }

    override fun showRetryError(errorMsg: String) {
        super.showRetryError(errorMsg)
        tv_manager.visibility = View.INVISIBLE
    }

    override fun showHabitStatus(id: Long, type: Int) {
        homeworkAdapter.updateHomeworkStatus(id, type)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Acts only on RESULT_OK with request code 1103 and a status extra of 0 or more, since
            // the -1 default means the extra was absent.
            if (requestCode == 1103) {
                data?.apply {
                    getIntExtra("extra_homework_new_status", -1).run {
                        if (this >= 0) {
                            showHabitStatus(-1L, this)
                        }
                    }
                }
            }
        }
    }

    // The confirm button clears every homework. The delete argument is not read.
    private fun popupDeleteDialog(delete: Boolean) {
        HAlert.show(this) {
            titleId = R.string.myhomework_delete_dialog_title
            messageId = R.string.myhomework_delete_dialog_content
            buttonLeftId = R.string.myhomework_delete_dialog_cancel
            buttonRightId = R.string.myhomework_delete_dialog_confirm
            contentStyle { gravity = Gravity.CENTER }
            actionRight { clearAllHomework() }
        }
    }

    private fun deleteSelectedHomework() {
        // Emptiness is read after the presenter call. The empty status appears only when
        // hasMorePages is false, because an empty adapter with more pages can still load data.
        val deletingHomeworks = homeworkAdapter.collectSelectedHomeworks()
        presenter.deleteHomeworks(deletingHomeworks)

        val isAdapterEmpty = homeworkAdapter.data.isEmpty()
        setManageMode(homeworkAdapter.isManageMode())
        if (!hasMorePages && isAdapterEmpty) {
            showRetryEmpty(ResUtils.string(R.string.myhomework_msg_baby_homework_empty))
        }
        logDeleteHomework(deletingHomeworks)
    }

    // The UI is cleared before the presenter is asked to delete. The empty set makes the log
    // record clear_all.
    private fun clearAllHomework() {
        homeworkAdapter.clearHomeworks()
        setManageMode(homeworkAdapter.isManageMode())
        showRetryEmpty(ResUtils.string(R.string.myhomework_msg_baby_homework_empty))
        presenter.deleteAllHomework()
        logDeleteHomework(emptySet())
    }

    // Called through the registry when a homework's read state changes, marking that row read.
    override fun onChanged(homeworkId: Long) {
        homeworkAdapter.markHomeworkRead(homeworkId)
    }

    // Adapter callback that keeps the delete button enabled only while something is selected.
    override fun setSelectAll(hasSelection: Boolean) {
        fb_delete_homework.isEnabled = hasSelection
    }

    // Deselecting an unread homework whose showType is not 1 asks the presenter to mark it read,
    // using its id, creator and mode. Selecting never triggers this.
    override fun trySelect(data: SelectableHomework, toSelect: Boolean): Boolean {
        if (!toSelect) {
            val homework = data.homework
            if (!homework.hasRead && homework.showType != 1) {
                presenter.updateHomeworkRead(
                    homework.homeworkId,
                    homework.creatorId,
                    homework.homeworkMode
                )
            }
        }
        return false
    }

    // Creates the page info once and reuses it on later calls.
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("homework_list")
        }
        return curPageInfo
    }

    // With homework ids 11 and 12, homework_id becomes "11, 12", using joinToString's default ", "
    // separator. An empty set is logged as clear_all with no ids.
    private fun logDeleteHomework(deletingHomeworks: Set<Model_Homework.GeneralHomework>) {
        val event = Event.create("homework_delete").apply {
            if (deletingHomeworks.isEmpty()) {
                params.put("delete_type", "clear_all")
            } else {
                params.put("delete_type", "delete_partial")
                params.put("homework_id",
                    deletingHomeworks.joinToString { it.homeworkId.toString() })
            }
        }
        EventLogger.log(this, event)
    }

    // Removes one row locally and falls back to the empty status once nothing is left.
    override fun showHabitDetail(homeworkId: Long) {
        homeworkAdapter.removeHomework(homeworkId)
        if (homeworkAdapter.data.isNullOrEmpty()) showRetryEmpty()
    }

    // Names the page-enter event, and isEnterEventAutoSend returning true lets the base class send
    // it.
    override fun enterEventName(): String = "homework_photo_list"

    override fun isEnterEventAutoSend() = true
}
