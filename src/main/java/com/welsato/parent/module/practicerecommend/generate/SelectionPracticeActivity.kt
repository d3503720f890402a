/*
 * Shows the knowledge-tree nodes of the user's current book so the user can pick a selection
 * practice, and lets the user switch book through a dialog. Loads start at fetchData, onReload,
 * onBookChanged or onActivityResult. Each one passes grade, edition and subject to the presenter,
 * which answers through onKnowledgeTreeLoaded to refresh the list, header, page params and
 * tracking. Tapping a node either opens the practice list for a result with request code 102, or
 * shows a resume dialog. selectedPosition ties that tap to the returned result, so the finished
 * count can be bumped locally.
 */
package com.welsato.parent.module.practicerecommend.generate

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.parent.module.basebiz.ui.decoration.DividerItemDecoration
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseDialog
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseDialog.OnBookChangeListener
import com.welsato.parent.module.basebiz.widget.dialog.BookChooseStatus
import com.welsato.parent.module.basebiz.widget.dialog.StandardDialog
import com.welsato.parent.module.basebiz.widget.dialog.UserStatus
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.practicelist.PracticeListActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordActivity
import com.welsato.parent.module.practicerecommend.recordlist.RecordListFragment

class SelectionPracticeActivity : BaseMVPParentActivity<SelectionPracticeView, SelectionPracticePresenter>(),
    View.OnClickListener,
    OnItemChildClickListener,
    OnBookChangeListener,
    SelectionPracticeView {

    /**
     * Built in initRecyclerView. initViews calls that before initListeners, so the isInitialized
     * check there passes and the item-child listener gets attached.
     */
    private lateinit var selectionPracticeAdapter: SelectionPracticeAdapter
    /**
     * Replaced by a fresh instance on every showEditionDialog call. Only the latest instance is
     * dismissed.
     */
    private var editionDialog: BookChooseDialog? = null

    // 当前点击的练习位置
    private var selectedPosition: Int = -1
    /**
     * Built once and reused. Its buttons read the presenter's selected tree id when clicked, so a
     * reused dialog always acts on the newest tapped node.
     */
    private var lastPracticeDialog: StandardDialog? = null

    /**
     * Local copy of the server's finished count. Each load overwrites it, and
     * recordFinishedPractice increments it between loads.
     */
    private var finishedSyncPracticeCount = 0 // 完成的专项练习的数量
    val logTag = "practice"

    override fun onCreatePresenter(): SelectionPracticePresenter {
        return createPresenter()
    }


    /**
     * The adapter must exist before initListeners runs, so the recycler view is set up first.
     */
    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        toolbar?.setBackgroundColor(resources.getColor(android.R.color.transparent))
        initRecyclerView()
        initListeners()
    }

    /**
     * The base activity uses this container as the target for its loading state.
     */
    override fun obtainLoadTargetView(): View? {
        return findViewById<LinearLayout>(R.id.tt)
    }

    private fun initListeners() {
        clickListeners(this, findViewById<ConstraintLayout>(R.id.fk))
        if (this::selectionPracticeAdapter.isInitialized) {
            selectionPracticeAdapter.setOnItemChildClickListener(this)
        }
    }

    override fun setImmerse() {
        StatusBarUtils.quickTranslucentStatusWithLightMode(
            this,
            findViewById<FrameLayout>(R.id.a73)
        )
    }


    /**
     * Reads the current book status from the presenter's BookChooseStatus. Term is not passed to
     * the load, although openPracticeList does pass it.
     */
    override fun fetchData() {
        val status = userSession().getUserStatus()
        getActivityPresenter(this).loadData(
            status.grade,
            status.edition,
            status.subject
        )
    }

    fun createPresenter(): SelectionPracticePresenter {
        return SelectionPracticePresenter()
    }

    /**
     * Starts empty. Each onKnowledgeTreeLoaded call replaces the data with the tree's children.
     */
    private fun initRecyclerView() {
        val dataList = ArrayList<Model_Practice.KnowledgeNode>()
        selectionPracticeAdapter = SelectionPracticeAdapter(R.layout.iy, dataList)
        findViewById<RecyclerView>(R.id.a1h).layoutManager = LinearLayoutManager(this@SelectionPracticeActivity)
        findViewById<RecyclerView>(R.id.a1h).addItemDecoration(DividerItemDecoration(this, 1, 10))
        findViewById<RecyclerView>(R.id.a1h).adapter = selectionPracticeAdapter
    }


    override fun initMenu() {
        toolbar?.addMenuItem(
            R.id.xc,
            R.drawable.lz
        )
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the record-list menu item is consumed here. Any other item falls through to the
        // base handling.
        if (menuItem.itemId == R.id.xc) {
            openRecordList()
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Repeats the fetchData load with the status as it stands now.
     */
    override fun onReload() {
        //页面刷新、重新加载失败
        val status = userSession().getUserStatus()
        getActivityPresenter(this).loadData(
            status.grade,
            status.edition,
            status.subject
        )

    }

    override fun onClick(view: View) {
        // fk is the only view registered in initListeners, so other ids are ignored.
        if (view.id == R.id.fk) {
            showEditionDialog()
        }

    }

    /**
     * Loads with the status the dialog just chose rather than reading it from the session, then
     * closes the dialog and rewrites the page params.
     */
    override fun onBookChanged(commonEditionTree: Model_Common.CommonEditionTree, newUserStatus: UserStatus) {
        getActivityPresenter(this).loadData(
            newUserStatus.grade,
            newUserStatus.edition,
            newUserStatus.subject
        )
        dismissEditionDialog()
        //需要加上EditionSelectDialog显示的参数
        fillPageParams()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current list. Data replaced by a reload shifts what a
        // stale position points to.
        val knowledgeNode = selectionPracticeAdapter.data[position] as Model_Practice.KnowledgeNode
        selectedPosition = position
        HLogger.tag(logTag)
            .i {
                "SelectionPracticeActivity onItemChildClick treeId:${knowledgeNode.treeId} lastTreeId:${getActivityPresenter(this).getLastTreeId()} lastUnfinishedSyncPractice:${getActivityPresenter(this).getLastUnfinishedSyncPractice()}"
            }
        // The resume dialog shows only when the tapped node is the last practised tree and the
        // unfinished practice id is non-zero. Example: last tree id 8, tapped 8, unfinished id 57
        // shows the dialog. Unfinished id 0 opens the list directly and tracks "0"/"new".
        if (knowledgeNode.treeId == getActivityPresenter(this).getLastTreeId() && getActivityPresenter(this).getLastUnfinishedSyncPractice() != 0L) {
            // Stored on the presenter so the reused dialog's callbacks know which node to open.
            getActivityPresenter(this).setSelectedTreeId(knowledgeNode.treeId)
            // 存在上次练习的选项
            if (lastPracticeDialog == null) {
                lastPracticeDialog = createIfLastPracticeDialog()
            }
            lastPracticeDialog?.show()
        } else {
            val status = userSession().getUserStatus()
            openPracticeList(knowledgeNode.treeId, status)
            trackQuestionGenerate("0", "new")
        }
    }

    private fun createIfLastPracticeDialog(): StandardDialog? {

        // The left button starts a new practice list for the stored tree id. The right button
        // resumes the unfinished practice by its id, and that id is also tracked as exercise_id
        // with type "continue".
        return StandardDialog(this, 0).title(R.string.a3n)
            .msg(R.string.a2a)
            .left(R.string.a31) { customerDialog ->
                customerDialog.dismiss()
                val status = userSession().getUserStatus()
                openPracticeList(getActivityPresenter(this).getSelectedTreeId(), status)
                trackQuestionGenerate("0", "new")
                HLogger.tag(logTag).i { "SelectionPracticeActivity createIfLastPracticeDialog treeId:${getActivityPresenter(this).getSelectedTreeId()}" }

            }
            .right(R.string.a2c) { customerDialog ->
                customerDialog.dismiss()
                OnlinePracticeActivity.startWithId(this, getActivityPresenter(this).getLastUnfinishedSyncPractice(), 102, -1)
                trackQuestionGenerate(getActivityPresenter(this).getLastUnfinishedSyncPractice().toString(), "continue")
            }
            .cancellable(true)
    }

    override fun onKnowledgeTreeLoaded(resp: PB_Practice.GetKnowledgeTreeV2Resp) {
        // Cleared because any old position refers to the list that is about to be replaced.
        selectedPosition = -1

        val list = resp.tree.children
        //更新上次练习的树id
        val lastTreeId = resp.lastTreeId
        // The adapter gets the last tree id before replaceData, so the rows it rebinds already see
        // that id.
        selectionPracticeAdapter.updateLastTreeId(lastTreeId)
        selectionPracticeAdapter.replaceData(list)


        // Fills page params, header, list-exposure and grade-shift events on every load. The
        // grade-shift event is logged on the first load too.
        fillPageParams()
        updateHeader(resp)
        trackExerciseList()
        trackGradeShift()
    }

    private fun updateHeader(resp: PB_Practice.GetKnowledgeTreeV2Resp) {
        setFinishSyncPracticeCount(resp.finishedSyncPracticeCount)
        val selectedTree = userSession().getEdition()
        // Falls back to an empty label when the session has no edition.
        val showName = if (selectedTree == null) null else selectedTree.showName
        showGradleInfo(showName ?: "")
    }

    private fun setFinishSyncPracticeCount(finishSyncPracticeCount: Int) {
        // Saved so recordFinishedPractice can increment it and call back here with the new value.
        finishedSyncPracticeCount = finishSyncPracticeCount
        val content = findViewById<View>(android.R.id.content) // 最外层的父容器

        HLogger.tag(logTag).i { "SelectionPracticeActivity setFinishSyncPracticeCount isFinish:${isFinishing} content:${content} ll_container:${findViewById<LinearLayout>(R.id.t8)} ll_title_area:${findViewById<LinearLayout>(R.id.u1)} tv_practice_num:${findViewById<TextView>(R.id.aax)}" }

        val containerLinearLayout = findViewById<LinearLayout>(R.id.t8) // 指定大布局整体的父容器
        val titleAreaLinearLayout = findViewById<LinearLayout>(R.id.u1) // 大布局顶部的父容器
        val practiceNumTextView = findViewById<TextView>(R.id.aax) // 练习数量提示
        HLogger.tag(logTag).i { "SelectionPracticeActivity setFinishSyncPracticeCount isFinish:${isFinishing} containerLinearLayout:${containerLinearLayout} titleAreaLinearLayout:${titleAreaLinearLayout} practiceNumTextView:${practiceNumTextView}" }

        // The count is formatted into string a33.
        practiceNumTextView.setText(getString(R.string.a33, finishSyncPracticeCount));
    }

    private fun showGradleInfo(gradle: String) {
        val tvGrade = this.findViewById<TextView>(R.id.a_5)
        tvGrade.setText(gradle)
    }


    private fun showEditionDialog() {
        // Built around the current BookChooseStatus, with this activity as listener, so a pick
        // leads to onBookChanged.
        editionDialog = BookChooseDialog(
            this, userSession()
        )
        editionDialog?.onBookChangeListener = this
        editionDialog?.show()
    }

    /** The grade, term and edition that the practices are chosen for, as the server last gave them. */
    private fun userSession(): BookChooseStatus = getActivityPresenter(this).bookChooseStatus

    private fun dismissEditionDialog() {
        editionDialog?.dismiss()
    }


    private fun recordFinishedPractice() {
        // -1 means no tapped node is pending. That is the case after a reload or after a previous
        // record.
        if (selectedPosition == -1) {
            return
        }
        val knowledgeNode = selectionPracticeAdapter.data[selectedPosition] as Model_Practice.KnowledgeNode
        // Example: tapped row 3 with finishedCount 2 becomes 3 and is marked as the last tree. The
        // header count 5 becomes 6, and the position resets so a repeat result is not counted
        // twice.
        knowledgeNode.finishedCount++
        selectionPracticeAdapter.updateLastTreeId(knowledgeNode.treeId)
        selectionPracticeAdapter.notifyDataSetChanged()
        finishedSyncPracticeCount++;
        setFinishSyncPracticeCount(finishedSyncPracticeCount);
        selectedPosition = -1
    }

    private fun openRecordList() {
        RecordActivity.start(this, RecordListFragment.RecordType.SELECTION)
    }

    private fun openPracticeList(selectedTreeId: Int, status: UserStatus) {
        // Request code 102 is the one onActivityResult checks to reload and record the finish.
        PracticeListActivity.startForResult(
            this, selectedTreeId, 102,
            status.grade, status.edition, status.term, status.subject
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from request 102 counts. The reload is issued first and the
        // local increment follows.
        if (resultCode == Activity.RESULT_OK && requestCode == 102) {
            val status = userSession().getUserStatus()
            getActivityPresenter(this).loadData(
                status.grade,
                status.edition,
                status.subject
            )
            recordFinishedPractice()

        }
    }

    override fun getPageInfo(): PageInfo? {
        // Created on the first call and cached in curPageInfo. Later calls return the same object,
        // which fillPageParams keeps updating.
        if (curPageInfo == null) {
            val pageInfo = PageInfo.create("exercise_list")
            pageInfo.getParams().put("exercise_type", "selected_practice")
            curPageInfo = pageInfo
            fillPageParams()
        }
        return curPageInfo
    }

    private fun fillPageParams() {
        // Does nothing until getPageInfo has created curPageInfo. Version and grade are written to
        // both params and extras.
        val pageInfo = curPageInfo
        if (pageInfo != null) {
            pageInfo.getParams().put("version", userSession().getEditionName())
            pageInfo.getParams().put("grade", userSession().getGradeName())

            pageInfo.getExtras().put("version", userSession().getEditionName())
            pageInfo.getExtras().put("grade", userSession().getGradeName())
        }
    }

    /**
     * 年级切换
     */
    private fun trackGradeShift() {
        val event = Event.create("exercise_grade_shift")
        EventLogger.log(this, event)
    }

    /**
     * 练习列表曝光
     */
    private fun trackExerciseList() {
        val exerciseGrade = userSession().getGradeName()
        val event = Event.create("exercise_list")
        event.getParams().put("exercise_grade", exerciseGrade)
        EventLogger.log(this, event)
    }

    /**
     * 生成题目点击
     */
    private fun trackQuestionGenerate(exerciseId: String, type: String) {
        val event = Event.create("question_generate_click")
        event.getParams().put("exercise_id", exerciseId)
        event.getParams().put("type", type)
        EventLogger.log(this, event)
    }

    override fun getLayoutId(): Int {
        return R.layout.ik
    }

    companion object {

        /**
         * Shared accessor for the activity's presenter, used by every load and dialog callback.
         */
        private fun getActivityPresenter(activ: SelectionPracticeActivity): SelectionPracticePresenter {
            return activ.presenter
        }

        fun start(activity: Activity) {
            val intent = Intent(activity, SelectionPracticeActivity::class.java)
            activity.startActivity(intent)
        }
    }

}
