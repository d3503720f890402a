/*
 * Shows one child's dictation assignment history for a single subject as a paged list. start puts
 * the subject, child id and parent id into the intent, and initData reads them back. loadData then
 * passes them to the presenter, which fetches pages into the shared adapter. Tapping a Chinese or
 * English row opens the matching word-selection screen with that job's words and logs a click
 * event. Page tracking info is built once and cached.
 */
package com.welsato.parent.module.dictationtool.childtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.base.activity.pager.BaseListActivity
import com.welsato.parent.module.basebiz.track.SubjectNameProvider
import com.welsato.parent.module.basebiz.loadmore.LoadMoreView
import com.welsato.parent.module.dictationtool.DictationTrackLogger as TrackCenter
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectActivity
import com.welsato.parent.module.dictationtool.wordschoose.WordsSelectChineseActivity
import kotlinx.android.synthetic.main.dictationtool_activity_child_listen_task_history.*

/**
 * 类名： 孩子听写任务历史页
 */
class ChildListenTaskHistoryActivity :
    BaseListActivity<WrapperDictationUserJob, ChildListenTaskView, ChildListenTaskPresenter>(),
    OnItemClickListener, ChildListenTaskView {

    companion object {

        fun start(
            context: Context, subjectNo: Int, childId: Long, parentId: Long
        ) {

            val intent = Intent(context, ChildListenTaskHistoryActivity::class.java)
            // These extra keys must match the ones read in initData. If only one side changes, the
            // page falls back to its default values.
            intent.putExtra("extra_subject", subjectNo)
            intent.putExtra("child_id_with_listen_task", childId)
            intent.putExtra("parent_id_with_listen_task", parentId)
            context.startActivity(intent)
        }
    }

    // 1 为语文，3 为英语
    private var subjectNo: Int = 1

    // Zero is the default when the intent lacks the extra, and the presenter receives it
    // unchanged.
    private var childId: Long = 0
    private var parentId: Long = 0

    // The adapter is created with the activity, so createAdapter returns the same instance on
    // every call.
    private val historyAdapter = ChildListenTaskAdapter()


    override fun getLayoutId(): Int {
        return R.layout.dictationtool_activity_child_listen_task_history
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
    }

    override fun initData() {
        super.initData()
        childId = intent.getLongExtra("child_id_with_listen_task", 0)
        parentId = intent.getLongExtra("parent_id_with_listen_task", 0)
        // A missing subject defaults to 1, so it is treated as Chinese.
        subjectNo = intent.getIntExtra("extra_subject", 1)

    }

    override fun getNavigationBarTitle(): String {
        // Any subject number other than 1 or 3 leaves the subject name in the title empty.
        val name = when (subjectNo) {
            1 -> {
                "语文"
            }
            3 -> {
                "英语"
            }
            else -> ""
        }
        return NCAppContext.getAppContext()
            .getString(R.string.dictationtool_child_task_history_page_title, name)
    }

    override fun createAdapter(): ChildListenTaskAdapter = historyAdapter

    override fun createLayoutManager(): LinearLayoutManager =
        LinearLayoutManager(this)

    override fun createRecyclerView(): RecyclerView = rv_history


    override fun createLoadMoreView(): LoadMoreView = LoadMoreView()

    // When isRefresh is true the presenter requests page 1. When it is false it requests the page
    // after the last one shown.
    override fun loadData(isRefresh: Boolean) {
        presenter.loadPage(isRefresh, childId, parentId, subjectNo)
    }

    override fun onCreatePresenter(): ChildListenTaskPresenter {
        return ChildListenTaskPresenter()
    }

    override fun obtainLoadTargetView(): View {
        return rv_history
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is WrapperDictationUserJob) {
            val job = item.job
            // The job's words are copied into a new ArrayList before being handed to the next
            // screen.
            val words = ArrayList(job.textWords)
            when (subjectNo) {
                1 -> {
                    WordsSelectChineseActivity.launchWithTextWords(
                        this,
                        item.formatTimeStr,
                        words,
                        subjectNo
                    )
                }
                3 -> {
                    WordsSelectActivity.launchWithTextWords(this, item.formatTimeStr, words, subjectNo)
                }
                else -> {
                    // Other subjects open nothing and return before the logging line, so no click
                    // is tracked for them.
                    return
                }
            }
            // position is zero-based, so a tap on the first row is logged as 1.
            trackCenter.logAssignmentRecordDetailClick(job.createdAt, position + 1, subjectNo)
        }
    }

    override fun getPageInfo(): PageInfo? {

        // The page info is built once and cached in curPageInfo. The subject it records is
        // whatever subjectNo held on the first call.
        if (curPageInfo == null) {
            val info = PageInfo.create("dict_assign_record")
            info.addParams(
                "subject",
                SubjectNameProvider.subjectName(subjectNo)
            )
            curPageInfo = info
        }
        return curPageInfo
    }

    // The logger is created lazily on first access, which in this class happens on the first
    // tracked item click.
    private val trackCenter: TrackCenter by lazy {
        TrackCenter(this)
    }
}
