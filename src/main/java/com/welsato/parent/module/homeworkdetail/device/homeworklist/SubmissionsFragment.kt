/*
 * Shows one tab of submitted works as a three-column grid, loaded page by page through
 * SubmissionListViewModel. The view model's LiveData feeds observeOutputs, which turns outputs
 * into adapter items with a month header and today-empty row, plus the empty view and sample-work
 * footer. The host HomeworkListActivity shares manage-mode state through loadingFlow and a
 * shouldRefresh flag. Deletions go out through an event that makes other tabs reset. initViews
 * must run initRecyclerView first, because the later setup steps read mAdapter and the grid layout
 * manager it installs.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.getColor as getResColor
import com.welsato.common.utils.DateUtil
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.components.ViewClickBinder.setOnClickListeners
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.commonui.bottomsheet.SubSheetTitle
import com.welsato.parent.module.commonui.picker.specitytimepicker.bean.SpecifyYearMonthBean
import com.welsato.parent.module.commonui.picker.specitytimepicker.view.SpecifyYearMonthBuilder
import com.welsato.parent.module.commonui.picker.util.CalendarDate
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.HomeworkAdapterHelper
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.HomeworkListAdapter
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.ItemClickListener
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.SampleWorkAdapter
import com.welsato.parent.module.homeworkdetail.device.homeworklist.adapter.SubmissionItem
import com.welsato.parent.module.homeworkdetail.device.homeworklist.ext.TimePickerState
import com.welsato.parent.module.homeworkdetail.device.homeworklist.mapper.toSpecifyYearMonthBean
import com.welsato.parent.module.homeworkdetail.device.homeworklist.ui.OverScrollGridLayoutManager
import com.welsato.parent.module.homeworkdetail.device.homeworklist.ui.RefreshHeaderView
import com.welsato.parent.module.homeworkdetail.device.tracker.DeleteTracker
import com.welsato.parent.module.homeworkdetail.device.tracker.HomeworkTracker
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.a.i
import com.scwang.smartrefresh.layout.f.g
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop

/**
 * Serves as its own click listener for the delete button and as the adapter's item listener, so
 * selection-count changes reach onSelectCountChange here.
 */
class SubmissionsFragment : BaseParentFragment(), View.OnClickListener, ItemClickListener<SubmissionItem.WorkItem> {

    companion object {

        /**
         * The two bundle keys written here are the ones initData reads back, so they must stay in
         * step.
         */
        fun newInstance(tagWithMonth: PB_Launcher.TagWithMonth, tabName: String): SubmissionsFragment {
            val fragment = SubmissionsFragment()
            val bundle = Bundle()
            bundle.putSerializable("tag_month", tagWithMonth)
            bundle.putString("tag_title", tabName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each tab gets its own list state and fetch jobs.
     */
    internal val mViewModel: SubmissionListViewModel by viewModels()

    private var mTagWithMonth: PB_Launcher.TagWithMonth? = null
    private var mTabName: String = ""

    /**
     * Falls back to 0 when there are no arguments, and tag 0 is the one that gets sample works,
     * the today-empty row and the example empty text.
     */
    internal val mTagType: Int
        get() = mTagWithMonth?.tagType ?: 0

    /**
     * Volatile because it is written from the picker callback and may be read by paging code on
     * another thread; the picker sets it to TIME_PICKER_START before a jump-to-month reset.
     */
    @Volatile
    private var timePickerState: TimePickerState = TimePickerState.NORMAL_ONSCROLL

    var moreOlderJob: Job? = null

    var moreNewerJob: Job? = null

    private var emptyView: View? = null

    private var footerView: View? = null

    private var sampleWorkAdapter: SampleWorkAdapter? = null


    /**
     * Takes the createTime of the last WorkItem, skipping headers and today-empty rows, or 0 when
     * the adapter is missing or holds no work. With items [month header, work@300, work@200] it
     * yields 200.
     */
    internal val mOldestTimeCursor: Long
        get() {
            return mAdapter?.data?.findLast { data: SubmissionItem -> data is SubmissionItem.WorkItem }?.let {
                (it as? SubmissionItem.WorkItem)?.outputInfo?.createTime
            } ?: 0L
        }

    /**
     * Mirror of mOldestTimeCursor using the first WorkItem; for [month header, work@300, work@200]
     * it yields 300.
     */
    internal val mNewestTimeCursor: Long
        get() {
            return mAdapter?.data?.find { data: SubmissionItem -> data is SubmissionItem.WorkItem }?.let {
                (it as? SubmissionItem.WorkItem)?.outputInfo?.createTime
            } ?: 0L
        }

    internal var mAdapter: HomeworkListAdapter? = null

    /**
     * Set by the scroll listener to the time of the first visible item; the time picker opens on
     * this month, or on now while it is null.
     */
    private var mFirstVisibleTimeCursor: Long? = null

    override fun initData() {
        super.initData()
        // The cast keeps a null when the argument is absent, leaving mTagType at 0.
        mTagWithMonth = arguments?.getSerializable("tag_month") as PB_Launcher.TagWithMonth?
        mTabName = arguments?.getString("tag_title", "").toString()
        // Cursor 0 asks the view model for the first page of this tag.
        mViewModel.resetData(0L, mTagType)
        if (mTagType == 0) {
            mViewModel.fetchSampleWorks()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.homeworkdetail_device_fragment_pager
    }

    override fun initViews(view: View) {
        super.initViews(view)
        HLogger.tag("tab_life").d("$mTabName-initViews")
        initRecyclerView()
        observeOutputs()
        setOnOverScrollListener()
        updateYearOnScrolled() // 更新标题栏年份
        updateWithUpFetchAndLoadMoreMode() // 设置向前/向后加载更多的方式
        initRefreshLayout()
        initTimePicker()
        initStatusManagerObsever()
        initListeners()
        initDeleteWorks()
        initMetaInfoObserve()
    }


    /**
     * Reacts to deletions published by any tab. The visible tab only refetches meta, since its own
     * list already reflects the deletion. A hidden tab resets when its tag is in the list, or when
     * it is tag 0 and exactly one tag is listed: with tabs=[2], tag 0 and tag 2 both reset, while
     * with tabs=[2,3] tag 0 resets only if 0 is present. It returns true without acting when the
     * payload is not a list.
     */
    private val deleteback2ListUpdatePageListener: HEventListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            if (event.obj !is ArrayList<*>) {
                return true
            }
            val tabs = event.obj as ArrayList<Int>
            if (isResumed) {
                // 当前页面仅更新meta
                mViewModel.fetchMetaInfo()
                HLogger.tag("tab_refresh").d(mTabName + "当前页面本地仅更新meta")
            } else {
                if (tabs.contains(mTagType) || (mTagType == 0 && tabs.size == 1)) {
                    // 当前更新页面，需要刷新
                    HLogger.tag("tab_refresh").d("$mTabName-receiverEvent 执行刷新逻辑,size= ${tabs.size}")
                    // Pending fetches are cancelled before the reset so a late page from the old
                    // cursor cannot land on the fresh list.
                    mViewModel.cancelJobs()
                    mViewModel.resetData(0L, mTagType)
                    mViewModel.fetchMetaInfo()
                }
            }
            return false
        }
    }

    private fun addDeleteUpdateListeners() {
        // Registered in onAttach and removed in onDetach, so hidden tabs that stay attached still
        // get deletion events.
        HEventPool.addListener("delete_work_refresh", deleteback2ListUpdatePageListener)
    }

    private fun removeDeleteUpdateListeners() {
        HEventPool.removeListener("delete_work_refresh", deleteback2ListUpdatePageListener)
    }

    fun getFragmentName() = mTabName

    private fun initListeners() {
        // Wrapping this fragment's onClick so the delete button goes through the anti-shake
        // wrapper.
        val listener = AntiShakeClickListener(this)
        val deleteWorksView = requireView().findViewById<TextView>(R.id.tv_delete_works)
        setOnClickListeners(this, listener, deleteWorksView)
    }

    /**
     * Both views start hidden and are shown later by showEmptyView and updateFootView.
     */
    private fun initFooterView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        emptyView =
            LayoutInflater.from(activity)
                .inflate(R.layout.homeworkdetail_device_empty_output_fragment, rv, false)
        emptyView?.visibility = View.GONE
        mAdapter?.addFooterView(emptyView!!)
        footerView =
            LayoutInflater.from(activity)
                .inflate(R.layout.homeworkdetail_device_foot_view, rv, false)
        footerView?.visibility = View.GONE
        mAdapter?.addFooterView(footerView!!)
    }

    /**
     * Tracks whether the end-of-list footer is shown; it is set inside the posted runnable in
     * updateFootView and cleared by hideFootView.
     */
    private var isAddedFootView = false

    /**
     * The loading footer and header double as state: a visible spinner means that direction is
     * already fetching.
     */
    internal fun isLoadingMore(): Boolean {
        return mLoadingFooter?.visibility == View.VISIBLE
    }

    internal fun isUpFetching(): Boolean {
        return mLoadingHeader?.visibility == View.VISIBLE
    }

    /**
     * Only the OverScrollGridLayoutManager installed by initRecyclerView reports overscroll, so
     * this must run after it.
     */
    private fun setOnOverScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager?.let { layoutManager ->
            if (layoutManager is OverScrollGridLayoutManager) {
                layoutManager.setOverScrollListener(object : OverScrollGridLayoutManager.OnOverScrollListener {
                    override fun onOverScrolled(direction: Int) {
                        this@SubmissionsFragment.onOverScrolled(direction)
                    }
                })
            }
        }
    }

    private fun updateYearOnScrolled() {
        requireView().findViewById<RecyclerView>(R.id.rv)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val llm = requireView().findViewById<RecyclerView>(R.id.rv).layoutManager
                    if (llm is GridLayoutManager) {
                        val index = llm.findFirstVisibleItemPosition()
                        // Subtracts one when the adapter has a header, since the loading spinner
                        // is added as a header. With a header and first visible index 1, pos is 0
                        // and the first data item is read.
                        val pos =
                            if (mAdapter!!.hasHeaderLayout()) index - 1 else index
                        // Guards against the header itself or footers being first visible, whose
                        // positions fall outside data.
                        if (pos < 0 || pos >= mAdapter!!.data.size) {
                            return
                        }
                        val item = mAdapter!!.data[pos]
                        val createTime = item.time
                        mFirstVisibleTimeCursor = createTime
                        val calendar: Calendar =
                            Calendar.getInstance().apply { setTimeInMillis(createTime) }
                        val yearStr = calendar[Calendar.YEAR].toString() + ""
                        val yearTxt = requireView().findViewById<TextView>(R.id.tv_year)
                        yearTxt.text = yearStr
                    }
                }
            })
    }


    /**
     * Each direction runs in its own coroutine on the view lifecycle, so a long-running collector
     * in one does not block the other, and both stop with the view.
     */
    private fun updateWithUpFetchAndLoadMoreMode() {
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            fetchUpward()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            fetchDownward()
        }
    }

    private fun onOverScrolled(direction: Int) {
        // A new helper is built per overscroll event and holds no state across calls.
        SubmissionsFragmentOverScroll(this).onOverScrolled(direction)
    }

    private suspend fun fetchUpward() {
        updateHeaderLoading()
    }

    private suspend fun fetchDownward() {
        updateFooterLoading()
    }

    private fun initStatusManagerObsever() {
        // drop(1) skips the value the flow already holds, so only real switches into or out of
        // manage mode act here. The cast assumes the host is HomeworkListActivity and would throw
        // otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            activity?.let {
                (it as HomeworkListActivity).viewModel.loadingFlow.drop(1).collect { isInManageStatus ->
                    if (isVisible) {
                        HLogger.tag("delete_work").d("fragment isInManageStatus=$isInManageStatus")
                        if (isInManageStatus) {
                            DeleteTracker.trackManageEnter(this@SubmissionsFragment as ITrackHandler, mTabName)
                            requireView().findViewById<TextView>(R.id.tv_year).apply {
                                if (visibility != View.GONE) {
                                    visibility = View.GONE
                                }
                            }
                            requireView().findViewById<FrameLayout>(R.id.fl_delete_container)
                                .apply {
                                    if (visibility != View.VISIBLE) {
                                        visibility = View.VISIBLE
                                    }
                                }
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_year).apply {
                                if (visibility != View.VISIBLE) {
                                    visibility = View.VISIBLE
                                }
                            }
                            requireView().findViewById<FrameLayout>(R.id.fl_delete_container)
                                .apply {
                                    if (visibility != View.GONE) {
                                        visibility = View.GONE
                                    }
                                }
                            // Leaving manage mode is when the deletions made during it are
                            // broadcast to the tabs.
                            updateRefreshPage()
                        }
                        // The sample-work footer follows edit mode only while it is shown, as 1
                        // for managing and 0 otherwise.
                        footerView?.let {
                            if (it.visibility == View.VISIBLE) {
                                sampleWorkAdapter?.setEditMode(if (isInManageStatus) 1 else 0)
                            }
                        }
                        // With the empty view shown there is nothing to select, so the year stays
                        // hidden and the adapter's select mode is not toggled.
                        emptyView?.let {
                            if (it.visibility == View.VISIBLE) {
                                requireView().findViewById<TextView>(R.id.tv_year).apply {
                                    if (visibility != View.GONE) {
                                        visibility = View.GONE
                                    }
                                }
                                return@collect
                            }
                        }
                        mAdapter?.toggleSelectMode()

                    }
                }
            }
        }

    }

    private fun updateRefreshPage() {
        //有数据可删除才执行刷新
        if (HomeworkAdapterHelper.deletedWorks().isEmpty()) {
            HLogger.tag("tab_refresh").d(
                "删除数据为空不执行刷新"
            )
            return
        }
        // 通知对应tab刷新列表
        HEventPool.publish(HEvent("delete_work_refresh", HomeworkAdapterHelper.deletedTagTypes()))
        HomeworkAdapterHelper.clearDeleted()
    }


    private fun initRefreshLayout() {
        mViewModel.getNewerHasMore().observe(viewLifecycleOwner) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                .apply { b(!it)
            }
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).apply {
            // context!! throws if the fragment is detached, which cannot happen during initViews.
            a(RefreshHeaderView(context!!))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).apply {
            a(object : g() {
                override fun a(refreshLayout: i) {
                    super.a(refreshLayout)
                    // The overridden callback restarts this tag from cursor 0, the same reset
                    // initData performs.
                    mViewModel.resetData(0L, mTagType)
                }
            })
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_delete_works -> {
                subTitlePromptActionSheet()
            }

        }
    }

    /**
     * hasLoadData and hasResume together make sure page-show tracking happens once data exists and
     * the page has been resumed, whichever comes first.
     */
    private var hasLoadData: Boolean = false

    private var hasResume: Boolean = false

    override fun onResume() {
        super.onResume()
        // Before the first load, tracking is deferred to observeOutputs so the has-data flag is
        // known.
        if (hasLoadData) {
            HomeworkTracker.trackPageShow(
                (this@SubmissionsFragment as ITrackHandler),
                mTabName,
                mViewModel.getOutputListResp().value?.outputInfo.isNullOrEmpty().not()
            )
        }
        hasResume = true
        (activity as HomeworkListActivity).viewModel
            .shouldRefresh = emptyView?.visibility != View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        HLogger.tag("tab_life").d("$mTabName-onDestroy")
        // View-model jobs are cancelled too, so no fetch outlives the fragment.
        moreNewerJob?.cancel()
        moreOlderJob?.cancel()
        mViewModel.cancelJobs()
    }

    override fun onSelectCountChange(select2DeleteCount: Int) {
        requireView().findViewById<FrameLayout>(R.id.fl_delete_container).apply {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
        }
        // The count replaces the label in warning colour; at 0 the grey default label returns
        // while the container stays visible.
        if (select2DeleteCount > 0) {
            requireView().findViewById<TextView>(R.id.tv_delete_works)
                .setTextColor(getResColor(R.color.color_FA5146))
            requireView().findViewById<TextView>(R.id.tv_delete_works).apply {
                text = "${select2DeleteCount}"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_delete_works)
                .setTextColor(getResColor(R.color.color_8f9294))
            requireView().findViewById<TextView>(R.id.tv_delete_works).apply {
                text = NCAppContext.getAppContext()
                    .getString(R.string.homeworkdetail_device_homeworklist_delete)
            }
        }
    }

    override fun onItemClick(data: SubmissionItem.WorkItem, isSelect: Boolean): Boolean {
        HLogger.tag("delete_work").d("${data.outputInfo.title}${data.selectState}")
        // Only logs; returning false leaves the click to the adapter.
        return false
    }

    private fun observeOutputs() {
        mViewModel.getOutputList().observe(viewLifecycleOwner) {
            HLogger.tag("footer").d("outputs")
            // A null or empty list shows the empty view and skips the adapter update, so the
            // previous items are left in place.
            if (it.isNullOrEmpty()) {
                //列表为空 展示空态
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                    .b()
                showEmptyView()
                return@observe
            }
            hideEmptyView()
            val workList = HomeworkAdapterHelper.toSubmissionItems(it)
            // The month header takes its time from the first work item, so its month matches the
            // top of the list.
            val tCalendar: Calendar = Calendar.getInstance().apply {
                timeInMillis = workList.first().time
            }
            workList.add(
                0,
                HomeworkAdapterHelper.monthHeaderItem(tCalendar.timeInMillis)
            )
            mAdapter?.setList(workList)
            mAdapter?.setSelectedIds(it)
            // First successful load after resume tracks the page show that onResume skipped.
            if (!hasLoadData && hasResume) {
                HomeworkTracker.trackPageShow(
                    (this@SubmissionsFragment as ITrackHandler),
                    mTabName,
                    mViewModel.getOutputListResp().value?.outputInfo.isNullOrEmpty().not()
                )
            }
            hasLoadData = true
            // 数据返回后回到列表顶部
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).b()
            // Every new list scrolls to the top, including after a time-picker jump.
            requireView().findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)

        }
        // These register adapter and LiveData observers once, outside the list observer, and they
        // then react to later changes.
        updateTodayEmptyHeader()
        updateFooterView()
    }

    override fun onDetach() {
        super.onDetach()
        removeDeleteUpdateListeners()
        HLogger.tag("tab_life").d("$mTabName-onDetach")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HLogger.tag("tab_life").d("$mTabName-onViewCreated")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HLogger.tag("tab_life").d("$mTabName-onDestroyView")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        addDeleteUpdateListeners()
        HLogger.tag("tab_life").d("$mTabName-onAttach")
    }


    internal fun showEmptyView() {
        emptyView?.apply {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
        }
        requireView().findViewById<TextView>(R.id.tv_year).apply {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }

        // The image is looked up as nullable, so the margin and text change only when it and its
        // layout params exist.
        val ivBg = requireView().findViewById<ImageView?>(R.id.iv_bg)
        if (ivBg?.layoutParams != null) {
            (ivBg.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                if (mTagType == 0) {
                    // Tag 0 uses a smaller top margin and example text, since its sample-work
                    // footer also appears below.
                    layoutParams.topMargin = 80f.dp2px()
                    requireView().findViewById<TextView>(R.id.tv_empty_desc).apply {
                        text = NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_today_empty_example)
                    }
                } else {
                    layoutParams.topMargin = 180f.dp2px()
                    requireView().findViewById<TextView>(R.id.tv_empty_desc).apply {
                        text = NCAppContext.getAppContext()
                            .getString(R.string.homeworkdetail_device_today_empty)
                    }
                }
            }
        }
        (activity as HomeworkListActivity).viewModel.shouldRefresh = false
    }

    /**
     * Sets shouldRefresh back to true, undoing what showEmptyView wrote.
     */
    private fun hideEmptyView() {
        (activity as HomeworkListActivity).viewModel.shouldRefresh = true
        emptyView?.let {
            if (it.visibility != View.GONE) {
                it.visibility = View.GONE
            }
        }
        requireView().findViewById<TextView>(R.id.tv_year).apply {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
    }

    private fun updateFooterView() {
        // Both sample works and the older-has-more flag lead into updateFootView, so the footer is
        // rechecked when either one changes.
        mViewModel.getSampleWorks().observe(this) {
            HLogger.tag("footer").d("sampleWorks.observe")
            updateFootView(it)
        }
        mViewModel.getOlderHasMore().observe(this) {
            HLogger.tag("footer").d("canAutoLoadMore.observe")
            val value = mViewModel.getSampleWorks().value
            // Nothing happens until sample works have arrived at least once.
            value?.let {
                updateFootView(it)
            }
        }
    }

    // 全部tab下今日无提交时，在列表顶部插入今日空态项
    private fun updateTodayEmptyHeader() {
        // Runs on every full-list change, for example after setList. Removing the row uses the
        // same adapter calls, so it holds even when the list is rebuilt.
        mAdapter?.registerAdapterDataObserver(object :RecyclerView.AdapterDataObserver(){
            override fun onChanged() {
                super.onChanged()
                // Reading index 0 below needs a non-empty list.
                if (mAdapter?.data?.isEmpty() == true){
                    return
                }
                // The row is wanted only on tag 0 at the newest page, when today has no work and
                // manage mode is off; any other case removes a leftover row.
                if (mTagType == 0 && mViewModel.getNewerHasMore().value != true && !onShowTodayOutput() && !isInManageStatus()) {
                    if (mAdapter?.data?.get(0) !is SubmissionItem.TodayEmptyItem) {
                        mAdapter?.addData(
                            0, SubmissionItem.TodayEmptyItem(System.currentTimeMillis())
                        )
                        mAdapter?.notifyItemChanged(0)
                    }
                } else {
                    if (mAdapter?.data?.get(0) is SubmissionItem.TodayEmptyItem) {
                        mAdapter?.removeAt(0)
                        mAdapter?.notifyItemChanged(0)
                    }
                }
            }

        })
    }

    private fun isInManageStatus(): Boolean {
        // Without an activity, manage mode counts as off.
        val activity = activity ?: return false
        return (activity as HomeworkListActivity).viewModel.loadingFlow.value
    }


    /**
     * A new Calendar on each read, so the day check always uses the current time.
     */
    private val mTodayCalendar: Calendar
        get() = Calendar.getInstance().apply {
            setTimeInMillis(System.currentTimeMillis())
        }


    private fun onShowTodayOutput(): Boolean {
        var showToday = false
        mAdapter?.data?.firstOrNull { data: SubmissionItem -> data is SubmissionItem.WorkItem }?.let {
            // Items without a createTime leave showToday false.
            val createTime: Long = (it as? SubmissionItem.WorkItem)?.outputInfo?.createTime ?: return@let
            // Only the first work item matters, since a today item, if any, would sort to the top.
            if (DateUtil.isSameDayInChina(createTime, mTodayCalendar.timeInMillis)) {
                showToday = true
            }
        }
        return showToday
    }

    private fun updateFootView(sampleWorks: List<PB_Launcher.ChildrenHomework>) {
        HLogger.tag("footer").d("canAutoLoadMore=" + mViewModel.getOlderHasMore().value + ",isAddedFootView=" + isAddedFootView)
        // Three cases: more older pages hide a shown footer; no more pages show it once; a null
        // flag or an unchanged state only logs.
        if (mViewModel.getOlderHasMore().value == true && isAddedFootView) {
            HLogger.tag("footer").d("")
            hideFootView()
        } else if (mViewModel.getOlderHasMore().value == false && !isAddedFootView) {
            HLogger.tag("footer").d("")
            // Posted to the RecyclerView so the footer changes run outside the current layout
            // pass; the flag is set only when the runnable runs.
            requireView().findViewById<RecyclerView>(R.id.rv).post(Runnable {
                if (mTagType == 0) {
                    isAddedFootView = true
                    footerView?.let {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
                    val foot = footerView?.findViewById<RecyclerView>(R.id.rvFootView)
                    // A fresh sample adapter replaces any earlier one each time the footer is
                    // shown.
                    sampleWorkAdapter = SampleWorkAdapter()
                    foot?.adapter = sampleWorkAdapter
                    sampleWorkAdapter?.setList(sampleWorks)
                    // Matches edit mode when the footer appears while manage mode is already on;
                    // later switches go through the loadingFlow collector.
                    if (isInManageStatus()) {
                        sampleWorkAdapter?.setEditMode(1)
                    }
                } else {
                    isAddedFootView = true
                    footerView?.let {
                        if (it.visibility != View.VISIBLE) {
                            it.visibility = View.VISIBLE
                        }
                    }
                    // Other tags show the footer without the divider and sample list.
                    footerView?.findViewById<View>(R.id.view_divider)?.apply {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }
                    footerView?.findViewById<RecyclerView>(R.id.rvFootView)?.apply {
                        if (visibility != View.GONE) {
                            visibility = View.GONE
                        }
                    }
                }
            })
        } else {
            HLogger.tag("footer").d("")
        }
    }


    /**
     * Spinners whose visibility isLoadingMore and isUpFetching read; the loading helpers flip
     * them.
     */
    internal var mLoadingFooter: View? = null
    internal var mLoadingHeader: View? = null
    private fun initLoadingView() {
        mLoadingHeader = getLoadingView().apply {
            visibility = View.GONE
        }
        mLoadingFooter = getLoadingView().apply {
            visibility = View.GONE
        }
        // Added before initFooterView runs, so this spinner is registered ahead of the empty and
        // sample footers.
        mAdapter?.addFooterView(mLoadingFooter!!)
        mAdapter?.addHeaderView(mLoadingHeader!!)
    }

    private fun hideFootView() {
        HLogger.tag("footer").d("")
        if (isAddedFootView) {
            footerView?.apply {
                if(visibility != View.GONE){
                    visibility = View.GONE
                }
            }
            isAddedFootView = false
        }
    }


    private fun initRecyclerView() {
        mAdapter = HomeworkListAdapter(mTabName, (this@SubmissionsFragment as ITrackHandler), this@SubmissionsFragment as ItemClickListener<SubmissionItem.WorkItem>)
        val recyclerView: RecyclerView = requireView().findViewById(R.id.rv)
        recyclerView.adapter = mAdapter
        val manager = OverScrollGridLayoutManager(
            recyclerView.context,
            3,
        )
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = mAdapter?.getItemViewType(position)
                // 这些类型（含头部、尾部视图）占满一行
                return if (itemViewType == 101 || itemViewType == 102 ||
                    itemViewType == 104 || itemViewType == 104
                    || itemViewType == 268436275 || itemViewType == 268435729
                ) {
                    3
                } else {
                    1
                }
            }
        }
        recyclerView.layoutManager = manager
        // Loading views are added before the empty and sample footers, and both steps need
        // mAdapter already built above.
        initLoadingView()
        initFooterView()
    }

    private fun getLoadingView(): View {
        val progressBar = ProgressBar(context)
        val layoutParams =
            LinearLayout.LayoutParams(32f.dp2px(), 32f.dp2px())
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        progressBar.layoutParams = layoutParams
        progressBar.isIndeterminate = true
        progressBar.setIndeterminateDrawable(
            progressBar.context.getDrawable(
                R.drawable.homeworkdetail_device_loading_animation
            )
        )
        return progressBar
    }

    private fun initTimePicker() {
        val tv = requireView().findViewById<TextView>(R.id.tv_year)
        tv.setOnClickListener(View.OnClickListener {
            HomeworkTracker.trackTimePickerClick((this@SubmissionsFragment as ITrackHandler))
            val list = arrayListOf<SpecifyYearMonthBean>()
            // The months come from mTagWithMonth, which initMetaInfoObserve replaces with fresh
            // meta, so the picker reflects the latest data.
            mTagWithMonth?.yearsWithMonth?.forEach {
                list.add(toSpecifyYearMonthBean(it))
            }
            val calendar: Calendar = Calendar.getInstance().apply {
                // The let returns Unit, not null, so the elvis branch runs only when no item has
                // been seen yet.
                mFirstVisibleTimeCursor?.let { timeInMillis = it }
                    ?: apply { setTimeInMillis(System.currentTimeMillis()) }
            }
            activity?.let {
                SpecifyYearMonthBuilder(it).apply {
                    setTitle("请选择成果的提交日期")
                    setConfirm("")
                    setData(list)
                    setCurrent(CalendarDate(calendar))
                    setListener(selectedListener)
                }.show()
            }
        })
    }

    val selectedListener: SpecifyYearMonthBuilder.SpecifyYearMonthClickListener =
        object : SpecifyYearMonthBuilder.SpecifyYearMonthClickListener {
            override fun onClickBottom(year: Int, month: Int) {
                timePickerState = TimePickerState.TIME_PICKER_START
                // Converts the picker's year and month into the first instant of a month. With
                // month 3 the date is 1 April of that year, and with month 12 it rolls over to
                // January of the next year. The trailing true marks this reset as a time jump.
                mViewModel.resetData(
                    CalendarDate(
                        year + month / 12,
                        month % 12 + 1,
                        1,
                        0,
                        0,
                        0
                    ).getTimeInMilliSeconds(), mTagType, true
                )
                HomeworkTracker.trackTimePickerResult((this@SubmissionsFragment as ITrackHandler), "", year, month)

            }

            override fun onCancel() {
                HomeworkTracker.trackTimePickerResult((this@SubmissionsFragment as ITrackHandler), "")
            }
        }




    private fun initDeleteWorks() {
        // The observer object gets this fragment so it can update the list and dialog when a
        // delete result arrives.
        mViewModel.getDeleteResult().observe(this as LifecycleOwner, DeleteWorksObserver(this))
    }

    private fun initMetaInfoObserve() {
        mViewModel.getMetaResult().observe(this as LifecycleOwner, { resp ->
            if (resp.baseResp.error.code != 0) {
                HLogger.tag("tab_featchdata").e { "getChildrenOutputMeta failed, code=${resp.baseResp.error.code}" }
            } else {
                resp.timeWithHomework.forEach { tagWithMonth ->
                    if (tagWithMonth.tagType == mTagType) {
                        mTagWithMonth = tagWithMonth
                    }
                }
            }
        })
    }

    private fun subTitlePromptActionSheet() {
        // When mAdapter is null, hasSelection() == false is false, so the sheet still opens.
        if (mAdapter?.hasSelection() == false || activity == null) {
            return
        }
        BottomActionSheetBuilder(requireActivity()).addSheet(
            subTitle = SubSheetTitle("删除成果将无法恢复")
        ).addSheet(
            mainTitle = ActionSheetTitle(
                "",
                resources.getColor(R.color.warningColor)
            )
        ).addClickListener(object : BottomActionSheet.OnClickListener {
            override fun onClick(action: Int) {
                // Only action 1 deletes; the loading dialog stays up until the delete result
                // observer handles the response.
                if (action == 1) {
                    showLoadingDialog("")
                    val outputs = HomeworkAdapterHelper.selectedOutputs(mAdapter)
                    mViewModel.deleteChildWorks(outputs)
                    DeleteTracker.trackDeleteConfirm(
                        (this@SubmissionsFragment as ITrackHandler),
                        mTabName,
                        outputs.size.toString()
                    )
                }
            }
        }).setCancelText("").create().show()
    }

}
