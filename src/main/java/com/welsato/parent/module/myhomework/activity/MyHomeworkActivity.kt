/*
 * Runs the parent's "my homework" list screen: a swipe-to-refresh, paged list with a manage mode
 * for deleting selected items or clearing everything, wired to MyHomeworkPresenter through the
 * MyHomeworkView callbacks. initViews builds the adapter, header and listeners, and registers the
 * empty status. The presenter then pushes pages into onHomeworkLoaded and reports failures through
 * onLoadError and the showRetry* methods. Manage mode is owned by the adapter's isManualMode flag,
 * and setManageMode only mirrors it onto the toolbar, bottom layout and refresh gesture. Most
 * methods open with a PatchProxy guard: when isSupport reports a redirect, accessDispatch runs
 * instead and the local body is skipped.
 */
package com.welsato.parent.module.myhomework.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.apm.trace.fps.FpsTracer
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.common.ui.widget.FlatButton
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView
import com.welsato.parent.module.homeworksubmit.api.IHomeworkSubmitService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.myhomework.HomeworkExtra
import com.welsato.parent.module.myhomework.adapter.MyHomeworkAdapter
import com.welsato.parent.module.myhomework.presenter.MyHomeworkPresenter
import com.welsato.parent.module.myhomework.loadstatus.NormalHomeworkEmptyStatus as HomeworkLoadStatus
import com.welsato.parent.module.myhomework.view.MyHomeworkView
import com.welsato.android.h.parent.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MyHomeworkActivity : BaseMVPParentActivity<MyHomeworkView, MyHomeworkPresenter>(), View.OnClickListener, MyHomeworkAdapter.OnSelectionChangeListener, MyHomeworkView {
    @JvmField
    var pendingDelete: Boolean = false
    /**
     * Built on first use by showClearAllDialog and kept for later calls, so the clear-all dialog
     * is inflated at most once per activity instance.
     */
    private var dialog: CustomerDialog? = null
    /**
     * Assigned in createHeaderView, so setHeadTipText throws if it runs before setupAdapter.
     */
    private lateinit var tvHeadTip: TextView
    private lateinit var myHomeworkAdapter: MyHomeworkAdapter
    /**
     * Copied from the last onHomeworkLoaded call; deleteSelectedHomework shows the empty state
     * only when this is false.
     */
    private var hasMore: Boolean = false

    private fun createDialog(): CustomerDialog {
        // PatchProxy guard: when a redirect is registered, that dialog is returned and the builder
        // below is not used.
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8733, arrayOf<Class<*>>(), CustomerDialog::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8733, arrayOf<Class<*>>(), CustomerDialog::class.java) as CustomerDialog
        }
        // Clicks on the three listed views all go through onDialogButtonClick. Only R.id.g7 clears
        // the list there, and any of the three dismisses the dialog.
        return CustomerDialog(this)
            .contentView(R.layout.fb)
            .gravity(Gravity.CENTER)
            .background(ColorDrawable(Color.TRANSPARENT))
            .customerMargin(90)
            .cancelable(false)
            .listeners(
                View.OnClickListener {
                    // Reports the click to ClickAgent before it is handled, so it is tracked even
                    // though the dialog may be dismissed during the handling.
                    ClickAgent.onClick(it)
                    this.onDialogButtonClick(it)
                },
                R.id.g6,
                R.id.g7,
                R.id.hs
            )
    }

    private fun deleteAllHomework() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8737, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8737, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Clears the local list first so the UI is empty at once, without waiting for the
            // presenter.
            this.myHomeworkAdapter.resetData()
            // Re-syncs the toolbar and bottom bar with whatever mode the adapter reports after
            // resetData.
            this.setManageMode(this.myHomeworkAdapter.isManualMode)
            this.showRetryEmpty("暂无作业，快去检查")
            (this.presenter as MyHomeworkPresenter).clearAll()
            // No ids are passed, so trackDelete logs delete_type "clear_all".
            this.trackDelete()
        }
    }

    private fun deleteSelectedHomework() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8736, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8736, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // The ids are taken from the adapter before the presenter call, and the same set is
            // then logged by trackDelete.
            val selectedIds: Set<Long> = this.myHomeworkAdapter.extractSelectedIds()
            (this.presenter as MyHomeworkPresenter).deleteHomework(selectedIds)
            val empty: Boolean = this.myHomeworkAdapter.getData().isEmpty()
            this.setManageMode(this.myHomeworkAdapter.isManualMode)
            // Hiding the list is skipped while more pages exist, because the next page can still
            // fill it. For example, if every loaded item is deleted but hasMore is true, the list
            // simply stays empty and is not replaced by the empty status.
            if (!this.hasMore && empty) {
                this.showRetryEmpty("暂无作业，快去检查")
            }

            this.trackDelete(selectedIds)
        }
    }

    /**
     * Despite its name this toggles: when already in manage mode it leaves it, which is how the
     * toolbar item works as both "manage" and "cancel".
     */
    private fun enterManageMode() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8718, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8718, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            this.myHomeworkAdapter.toggleManualMode()
            this.setManageMode(this.myHomeworkAdapter.isManualMode)
        }
    }

    private fun onDeleteClick() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8717, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8717, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Takes the first ILoginService the loader finds; the same lookup style is used for
            // IHomeworkSubmitService in onResume.
            val loginService: ILoginService = ClaymoreServiceLoader.loadFirst(ILoginService::class.java)
            if (loginService.isLogin(this)) {
                this.enterManageMode()
            } else {
                // A logged-out user is sent to log in first. Success only sets pendingDelete, and
                // the mode switch happens later in onLogin.
                loginService.loginAndExecute(this, object : HLoginResultAction() {
                    override fun onLoginSuccess(activity: Activity) {
                        this@MyHomeworkActivity.pendingDelete = true
                    }
                })
            }
        }
    }

    /**
     * Load-more path: loadHomework(false) asks for the next page, and its result reaches
     * onHomeworkLoaded with isRefresh false.
     */
    private fun reloadData() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8719, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8719, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (this.presenter as MyHomeworkPresenter).loadHomework(false)
        }
    }

    /**
     * Full refresh, used by pull-to-refresh, onReload and onResume. It requests from the start
     * with 0L and then calls reload(), the same pair fetchData uses.
     */
    private fun refreshHomework() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8720, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8720, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            (this.presenter as MyHomeworkPresenter).loadHomework(true, 0L)
            (this.presenter as MyHomeworkPresenter).reload()
        }
    }

    private fun setManageMode(manage: Boolean) {
        // Kotlin Booleans are boxed as a byte, 1 for true and 0 for false, to match the
        // java.lang.Boolean.TYPE signature given to PatchProxy.
        if (PatchProxy.isSupport(arrayOf<Any?>((if (manage) 1 else 0).toByte()), this, changeQuickRedirect, false, 8716, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (manage) 1 else 0).toByte()), this, changeQuickRedirect, false, 8716, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            if (manage) {
                // The same menu item R.id.oe is relabelled between two titles, so one toolbar
                // action both enters and leaves manage mode.
                this.toolbar?.setMenuTitle(R.id.oe, "取消")

                val manageLayout: FrameLayout = this.findViewById<FrameLayout>(R.id.i6)
                manageLayout.visibility = View.VISIBLE
                val deleteButton: FlatButton = this.findViewById<FlatButton>(R.id.g4)
                // The delete button starts enabled only if items are already selected; after that,
                // onSelectionModeChanged keeps it in step.
                deleteButton.isEnabled = this.myHomeworkAdapter.hasSelectedItems()
                val rootView: SwipeRefreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.te)
                // Turning off the SwipeRefreshLayout stops pull-to-refresh from reloading the list
                // while items are being selected. The else branch turns it back on.
                rootView.isEnabled = false
            } else {
                this.toolbar?.setMenuTitle(R.id.oe, "管理")

                val manageLayout: FrameLayout = this.findViewById<FrameLayout>(R.id.i6)
                manageLayout.visibility = View.GONE
                val rootView: SwipeRefreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.te)
                rootView.isEnabled = true
            }
        }
    }

    private fun setupAdapter() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8710, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8710, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Starts with an empty list; data arrives only through replaceData or appendSections
            // in onHomeworkLoaded.
            this.myHomeworkAdapter = MyHomeworkAdapter(R.layout.fc, ArrayList(), this, 0)
            // createHeaderView also assigns tvHeadTip, so this call must happen before any
            // setHeadTipText.
            this.myHomeworkAdapter.addHeaderView(this.createHeaderView())
            this.myHomeworkAdapter.loadMoreModule.loadMoreView = LoadMoreView()
            // With preLoadNumber 2, the load-more callback fires when the list scrolls to within
            // two items of its end, instead of at the very last row.
            this.myHomeworkAdapter.loadMoreModule.preLoadNumber = 2
            val rootView: SwipeRefreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.te)
            rootView.setColorSchemeColors(this.resources.getColor(R.color.ev))
            val recyclerView: RecyclerView = this.findViewById<RecyclerView>(R.id.ts)
            recyclerView.adapter = this.myHomeworkAdapter
            val layoutRecyclerView: RecyclerView = this.findViewById<RecyclerView>(R.id.ts)
            layoutRecyclerView.layoutManager = LinearLayoutManager(this)
            // Frame-rate sampling for this list is tagged "fps_monitor_my_homework".
            FpsTracer("fps_monitor_my_homework").startRecyclerView(this.findViewById<RecyclerView>(R.id.ts))
        }
    }

    private fun createHeaderView(): View {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8711, arrayOf<Class<*>>(), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8711, arrayOf<Class<*>>(), View::class.java) as View
        }
        // Inflated with a null parent, so the header gets no layout params from a container; the
        // adapter places it as a header row.
        val view: View = LayoutInflater.from(this).inflate(R.layout.fg, null)
        this.tvHeadTip = view.findViewById<TextView>(R.id.a0k)
        return view
    }

    private fun setupListeners() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8712, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8712, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Load-more requests go to reloadData (next page), while the pull gesture below goes
            // to refreshHomework (from the start).
            this.myHomeworkAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore() {
                    this@MyHomeworkActivity.reloadData()
                }
            })
            val rootView: SwipeRefreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.te)
            rootView.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    this@MyHomeworkActivity.refreshHomework()
                }
            })
        }
    }

    private fun showClearAllDialog(show: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (show) 1 else 0).toByte()), this, changeQuickRedirect, false, 8734, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (show) 1 else 0).toByte()), this, changeQuickRedirect, false, 8734, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            // The `show` argument is not read, so every call shows the dialog.
            if (this.dialog == null) {
                this.dialog = this.createDialog()
            }
            this.dialog?.show()
        }
    }

    // An empty set means every homework was cleared
    private fun trackDelete(homeworkIds: Set<Long> = emptySet()) {
        if (PatchProxy.isSupport(arrayOf<Any?>(homeworkIds), this, changeQuickRedirect, false, 8740, arrayOf<Class<*>>(Set::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(homeworkIds), this, changeQuickRedirect, false, 8740, arrayOf<Class<*>>(Set::class.java), Void.TYPE)
        } else {
            // Example: ids {5, 9} give delete_type "delete_partial" and homework_id "5, 9", since
            // joinToString uses ", " by default. An empty set gives only delete_type "clear_all".
            val event: Event = Event.create("homework_delete")
            if (homeworkIds.isEmpty()) {
                event.getParams().put("delete_type", "clear_all")
            } else {
                event.getParams().put("delete_type", "delete_partial")
                event.getParams().put("homework_id", homeworkIds.joinToString())
            }

            EventLogger.log(this, event)
        }
    }

    /**
     * Creates a fresh presenter on each call; onCreatePresenter delegates here.
     */
    fun createPresenter(): MyHomeworkPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8703, arrayOf<Class<*>>(), MyHomeworkPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8703, arrayOf<Class<*>>(), MyHomeworkPresenter::class.java) as MyHomeworkPresenter
        }
        return MyHomeworkPresenter()
    }

    override fun onCreatePresenter(): MyHomeworkPresenter {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8704, arrayOf<Class<*>>(), BaseParentPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8704, arrayOf<Class<*>>(), BaseParentPresenter::class.java) as MyHomeworkPresenter
        }
        return this.createPresenter()
    }

    override fun enterEventName(): String {
        return "homework_photo_list"
    }

    /**
     * Initial load: after the base fetch it runs the same start-from-zero request and reload()
     * that refreshHomework does.
     */
    override fun fetchData() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8709, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8709, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.fetchData()
            (this.presenter as MyHomeworkPresenter).loadHomework(true, 0L)
            (this.presenter as MyHomeworkPresenter).reload()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fa
    }

    /**
     * Created once as "homework_list" and cached in curPageInfo, so later calls return the same
     * object.
     */
    override fun getPageInfo(): PageInfo? {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8739, arrayOf<Class<*>>(), PageInfo::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8739, arrayOf<Class<*>>(), PageInfo::class.java) as PageInfo
        } else {
            if (this.curPageInfo == null) {
                this.curPageInfo = PageInfo.create("homework_list")
            }

            return this.curPageInfo
        }
    }

    override fun getToolbarTitle(): String {
        return "我的作业"
    }

    override fun initMenu() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8706, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8706, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Added with an empty title; setManageMode sets the visible label, which shows/hides
            // with the showRetry* methods.
            this.toolbar?.addMenuItem(R.id.oe, "")
        }
    }

    override fun initViews() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8705, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8705, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Order matters: the adapter and its header must exist before listeners reference
            // myHomeworkAdapter. The HomeworkLoadStatus must be registered before showRetryEmpty
            // asks load to show it.
            super.initViews()
            this.toolbar?.activateNavigationBack(this)

            this.setupAdapter()
            this.setupListeners()
            this.load?.addLoadStatus(HomeworkLoadStatus())
        }
    }

    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 8732, arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 8732, arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE, Intent::class.java), Void.TYPE
            )
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            // A negative status means the extra was missing, because -1
            // is the default read back.
            if (resultCode == Activity.RESULT_OK && requestCode == 1103 && data != null) {
                // Example: a result with RESULT_OK, request 1103 and status 2 calls
                // updateHomeworkStatus(-1L, 2, manual flag). A missing extra reads -1 and is
                // ignored.
                val newStatus: Int = data.getIntExtra("extra_homework_new_status", -1)
                if (newStatus >= 0) {
                    this.updateHomeworkStatus(-1L, newStatus, data.getBooleanExtra("extra_homework_is_manual_mode", false))
                }
            }
        }
    }

    override fun onBackPressed() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8715, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8715, arrayOf<Class<*>>(), Void.TYPE)
        } else if (this.myHomeworkAdapter.isManualMode) {
            this.myHomeworkAdapter.toggleManualMode()
            this.setManageMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(v), this, changeQuickRedirect, false, 8713, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(v), this, changeQuickRedirect, false, 8713, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            ClickAgent.onClick(v)
            val id: Int = v.id
            // Only these two ids are handled; any other view that routes its clicks here is
            // reported to ClickAgent and then ignored.
            if (id == R.id.a29) {
                this.showClearAllDialog(true)
            } else if (id == R.id.g4) {
                this.deleteSelectedHomework()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 8747, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 8747, arrayOf<Class<*>>(Bundle::class.java), Void.TYPE)
        } else {
            // The trace marks wrap super.onCreate, so the timed span covers the base class's setup
            // of this screen.
            ActivityAgent.onTrace("com.welsato.parent.module.myhomework.activity.MyHomeworkActivity", "onCreate", true)
            super.onCreate(bundle)
            ActivityAgent.onTrace("com.welsato.parent.module.myhomework.activity.MyHomeworkActivity", "onCreate", false)
        }
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8708, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8708, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onDestroy()
        }
    }

    override fun onDeleteSuccess() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8727, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8727, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // After a server-side delete succeeds, reload() asks the presenter to fetch the list
            // again.
            this.showToast("删除成功")
            (this.presenter as MyHomeworkPresenter).reload()
        }
    }

    private fun onDialogButtonClick(view: View) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 8735, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 8735, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            // Only R.id.g7 clears the list; the other dialog buttons just close it. Dismissal
            // follows the clearing.
            if (view.id == R.id.g7) {
                this.deleteAllHomework()
            }

            this.dialog?.dismiss()
        }
    }

    override fun onHomeworkLoaded(isRefresh: Boolean, newHomework: List<List<HomeworkExtra>>, merge: Boolean, hasMore: Boolean) {
        val args: Array<Any?> = arrayOf((if (isRefresh) 1 else 0).toByte(), newHomework, (if (merge) 1 else 0).toByte(), (if (hasMore) 1 else 0).toByte())
        val argTypes: Array<Class<*>> = arrayOf(java.lang.Boolean.TYPE, List::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, 8724, argTypes, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, 8724, argTypes, Void.TYPE)
        } else {
            // A refresh stops the spinner and replaces the whole list. Each incoming group becomes
            // a section tagged 0, so 3 groups give 3 sections: (0, g1), (0, g2), (0, g3).
            if (isRefresh) {
                val rootView: SwipeRefreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.te)
                rootView.isRefreshing = false
                val sections = ArrayList<Pair<Int, List<HomeworkExtra>>>()

                for (homework in newHomework) {
                    sections.add(0 to homework)
                }

                this.myHomeworkAdapter.replaceData(sections)
            } else {
                // Paging appends the groups; `merge` is passed to the adapter unchanged.
                this.myHomeworkAdapter.appendSections(newHomework.toMutableList(), merge)
            }

            this.hasMore = hasMore
            // loadMoreComplete lets the footer fire again on the next scroll to the end.
            // loadMoreEnd puts it into its finished state, so no further page requests are made.
            if (hasMore) {
                this.myHomeworkAdapter.loadMoreModule.loadMoreComplete()
            } else {
                this.myHomeworkAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    override fun onLoadError(isRefresh: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte()), this, changeQuickRedirect, false, 8725, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (isRefresh) 1 else 0).toByte()), this, changeQuickRedirect, false, 8725, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else if (isRefresh) {
            val rootView: SwipeRefreshLayout = this.findViewById<SwipeRefreshLayout>(R.id.te)
            rootView.isRefreshing = false
        } else {
            this.myHomeworkAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun onLogin() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8722, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8722, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.onLogin()
            // Consumes the flag set by the login callback from onDeleteClick, so manage mode is
            // entered once per such login and not on every later onLogin.
            if (this.pendingDelete) {
                this.pendingDelete = false
                this.enterManageMode()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any?>(item), this, changeQuickRedirect, false, 8707, arrayOf<Class<*>>(MenuItem::class.java), java.lang.Boolean.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(item), this, changeQuickRedirect, false, 8707, arrayOf<Class<*>>(MenuItem::class.java), java.lang.Boolean.TYPE) as Boolean
        }
        // The single toolbar item R.id.oe goes to onDeleteClick, which checks login before
        // toggling manage mode.
        return if (item.itemId == R.id.oe) {
            this.onDeleteClick()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onReload() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8721, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8721, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            this.refreshHomework()
        }
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8714, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8714, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            ActivityAgent.onTrace("com.welsato.parent.module.myhomework.activity.MyHomeworkActivity", "onResume", true)
            super.onResume()
            // A value of 0 or less means no submitted homework is known here, so the list is not
            // refreshed.
            val newestId: Long = ClaymoreServiceLoader.loadFirst(IHomeworkSubmitService::class.java).getNewestSubmittedHomeworkIdAndReset()
            // Refresh only when a homework newer than the one already known was submitted
            if (newestId > 0L && newestId != (this.presenter as MyHomeworkPresenter).getLastSubmittedHomeworkId()) {
                this.refreshHomework()
            }

            ActivityAgent.onTrace("com.welsato.parent.module.myhomework.activity.MyHomeworkActivity", "onResume", false)
        }
    }

    override fun onSelectionModeChanged(hasSelection: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (hasSelection) 1 else 0).toByte()), this, changeQuickRedirect, false, 8738, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (hasSelection) 1 else 0).toByte()), this, changeQuickRedirect, false, 8738, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            // Adapter callback: the bottom delete button is enabled exactly while at least one
            // item is selected.
            val deleteButton: FlatButton = this.findViewById<FlatButton>(R.id.g4)
            deleteButton.isEnabled = hasSelection
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 8748, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, changeQuickRedirect, false, 8748, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        } else {
            ActivityAgent.onTrace("com.welsato.parent.module.myhomework.activity.MyHomeworkActivity", "onWindowFocusChanged", true)
            super.onWindowFocusChanged(hasFocus)
        }
    }

    override fun setHeadTipText(count: Int, total: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(count, total), this, changeQuickRedirect, false, 8723, arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(
                arrayOf<Any?>(count, total), this, changeQuickRedirect, false, 8723, arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE), Void.TYPE
            )
        } else {
            // Formats R.string.qt with count then total, in that argument order, into the header
            // created by createHeaderView.
            this.tvHeadTip.text = this.getString(R.string.qt, count, total)
        }
    }

    override fun showRetryContent() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8729, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8729, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Once content is shown, the manage action reappears and the bars are re-synced to the
            // adapter's current mode.
            super.showRetryContent()
            this.toolbar?.showMenu(R.id.oe, true)

            this.setManageMode(this.myHomeworkAdapter.isManualMode)
        }
    }

    override fun showRetryEmpty(msg: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 8728, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 8728, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            // Does not call super: it shows the HomeworkLoadStatus entry registered in initViews
            // with this message, and hides the manage action because there is nothing to manage.
            this.load?.showEntry(HomeworkLoadStatus::class.java, msg)

            this.toolbar?.showMenu(R.id.oe, false)
        }
    }

    override fun showRetryError(errorMsg: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(errorMsg), this, changeQuickRedirect, false, 8731, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(errorMsg), this, changeQuickRedirect, false, 8731, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            // Error states also hide the manage action, like the empty state.
            super.showRetryError(errorMsg)
            this.toolbar?.showMenu(R.id.oe, false)
        }
    }

    override fun showRetryNetError(errorMsg: String) {
        // Unlike the other guards, the errorMsg argument is not passed into PatchProxy here.
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 8730, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 8730, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            super.showRetryNetError(errorMsg)
            this.toolbar?.showMenu(R.id.oe, false)
        }
    }

    override fun updateHomeworkStatus(homeworkId: Long, newStatus: Int, isManualMode: Boolean) {
        val args: Array<Any?> = arrayOf(homeworkId, newStatus, (if (isManualMode) 1 else 0).toByte())
        val argTypes: Array<Class<*>> = arrayOf(java.lang.Long.TYPE, java.lang.Integer.TYPE, java.lang.Boolean.TYPE)
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, 8726, argTypes, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, 8726, argTypes, Void.TYPE)
        } else {
            // Forwarded unchanged; onActivityResult calls this with homeworkId -1L, and how the
            // adapter treats that id is decided there.
            this.myHomeworkAdapter.updateHomeworkStatus(homeworkId, newStatus, isManualMode)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun start(activity: Activity) {
            if (PatchProxy.isSupport(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 8749, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 8749, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
            } else {
                // Starts the screen with a bare Intent and no extras; the screen loads its data
                // itself through fetchData.
                activity.startActivity(Intent(activity, MyHomeworkActivity::class.java))
            }
        }
    }
}
