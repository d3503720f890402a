/*
 * Shows the feedback chat history in a list and tells the caller on exit whether any history was
 * shown. The presenter loads data on fetchData and onReload, then calls showChatList with a mode
 * code that says how the batch joins the list. Each batch is filtered, applied to the adapter,
 * marks the history read and has the presenter clear its counter. An OK result from the page
 * opened for request code 2019 triggers loadMoreHistory.
 */
package com.welsato.parent.module.feedback.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.feedback.adapter.FeedbackHistoryAdapter
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel
import com.welsato.parent.module.feedback.presenter.MyFeedbackChatPresenter
import com.welsato.parent.module.feedback.view.FeedbackHistoryView

import kotlinx.android.synthetic.main.feedback_activity_feedback_history.*

class FeedbackHistoryActivity : BaseMVPParentActivity<FeedbackHistoryView, MyFeedbackChatPresenter>(), View.OnClickListener, FeedbackHistoryView {

    // Uses startActivityForResult so that the caller receives the extra_read_feedback result that
    // finish sets.
    companion object Launcher {
        fun start(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, FeedbackHistoryActivity::class.java), requestCode)
        }
    }

    private lateinit var adapter: FeedbackHistoryAdapter

    // Becomes true when any batch reaches showChatList, even one left empty by the filter, and
    // finish reports it.
    private var hasReadFeedback = false

    override fun onCreatePresenter(): MyFeedbackChatPresenter {
        return MyFeedbackChatPresenter()
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        fl_input_question.setOnClickListener(this)
        setupRecyclerView()
    }

    override fun obtainLoadTargetView(): View? = rv_feedback

    private fun setupRecyclerView() {
        adapter = FeedbackHistoryAdapter(mutableListOf())
        adapter.setHeaderView(createHeaderView())
        rv_feedback.adapter = adapter
        rv_feedback.layoutManager = LinearLayoutManager(this)
    }

    // A blank header 16 dp high adds space above the first item. setupRecyclerView adds it before
    // it attaches the adapter.
    private fun createHeaderView(): View {
        return View(this).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(this@FeedbackHistoryActivity, 16f))
        }
    }

    override fun fetchData() {
        super.fetchData()
        presenter.reloadHistory()
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.fl_input_question ->
                load<FeedbackService>().openSubmitFeedbackPage(
                        this, QrID.HELP_AND_FEEDBACK, "feedback_history")
        }
    }

    // removeAll changes the list that was passed in, not a copy.
    override fun showChatList(mode: Int, data: MutableList<MyFeedbackChatModel>) {
        // 过滤掉空内容和空图片（类型 1 保留）
        data.removeAll { model ->
            model.type != 1 && (model.content.isNullOrBlank() && model.image == null)
        }
        // 0: reload, 1: prepend, 2: append
        when (mode) {
            0 -> {
                adapter.setList(data)
                // Scrolls to the last adapter position so that the newest entry shows after a
                // reload.
                rv_feedback?.scrollToPosition(adapter.itemCount - 1)
            }
            1 -> {
                // The new items go in at the top with no scroll, so the view stays where it is.
                adapter.addData(0, data)
            }
            2 -> {
                adapter.addData(data)
                rv_feedback?.scrollToPosition(adapter.itemCount - 1)
            }
        }
        hasReadFeedback = true
        // Runs for every batch, not only the first one.
        presenter.clearCounter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with request code 2019 loads more. Other results leave the list as it
        // is.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 2019) {
            presenter.loadMoreHistory()
        }
    }

    override fun onReload() {
        presenter.reloadHistory()
    }

    // The result code is always RESULT_OK, so the extra is the only value that differs between
    // calls.
    override fun finish() {
        val result = Intent()
        result.putExtra("extra_read_feedback", hasReadFeedback)
        setResult(Activity.RESULT_OK, result)
        super.finish()
    }

    override fun getLayoutId(): Int = R.layout.feedback_activity_feedback_history

    override fun getNavigationBarTitle(): String =
            NCAppContext.getAppContext().getString(R.string.feedback_history)
}
