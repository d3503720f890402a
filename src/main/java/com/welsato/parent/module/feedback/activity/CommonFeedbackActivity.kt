/*
 * Shows a help-and-feedback screen with an FAQ list under a header, a toolbar entry to the user's
 * feedback chat and a red badge driven by the launch intent. FeedbackPresenter loads the FAQs and
 * returns them through showFaqs, which swaps them into the adapter. fetchData also asks
 * UrgentService for the urgent phone number. The companion launchers set the badge extra;
 * returning from the chat can clear the badge.
 */
package com.welsato.parent.module.feedback.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.ui.decoration.SpacingItemDecoration
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.feedback.adapter.CommonFeedbackAdapter
import com.welsato.parent.module.feedback.contract.FeedbackView
import com.welsato.parent.module.feedback.model.FeedbackFaq
import com.welsato.parent.module.feedback.presenter.FeedbackPresenter

class CommonFeedbackActivity : BaseMVPParentActivity<BaseParentView, FeedbackPresenter>(), View.OnClickListener, OnItemClickListener, FeedbackView {

    /**
     * Assigned in setupRecyclerView during initViews; showFaqs touches it, so it throws if the
     * presenter answers before initViews has run.
     */
    lateinit var adapter: CommonFeedbackAdapter

    override fun onCreatePresenter(): FeedbackPresenter {
        return createPresenter()
    }

    fun createPresenter(): FeedbackPresenter {
        return FeedbackPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.feedback_activity_common_feedback
    }

    override fun getToolbarTitle(): String {
        return "帮助与反馈"
    }

    override fun initViews() {
        super.initViews()
        setupToolbarAndBadge()
        setupRecyclerView()
    }

    override fun obtainLoadTargetView(): View {
        return findViewById(R.id.fl_feedback_container)
    }

    private fun setupToolbarAndBadge() {
        toolbar?.activateNavigationBack(this)
        val hasBadge = intent.getBooleanExtra(EXTRA_BADGE, false)
        // A missing EXTRA_BADGE defaults to false, so the badge shows only when the launcher
        // passed true.
        findViewById<View>(R.id.view_red).isVisible = hasBadge
    }

    private fun setupRecyclerView() {
        // Starts empty; FAQs arrive later through showFaqs.
        adapter = CommonFeedbackAdapter(R.layout.feedback_item_common_feedback, ArrayList<FeedbackFaq>()).apply {
            setHeaderView(layoutInflater.inflate(R.layout.feedback_header_common_feedback, null))
            setOnItemClickListener(this@CommonFeedbackActivity)
        }
        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.adapter = adapter
        // The header count of 1 matches the single header view added to the adapter above.
        findViewById<RecyclerView>(R.id.rv_content).addItemDecoration(
            SpacingItemDecoration(
                this, RecyclerView.VERTICAL, UIUtils.dp2px(this, 16f)
            ).setHeaderCount(1)
        )
    }

    override fun fetchData() {
        super.fetchData()
        presenter.loadFaqs()
        // 请求紧急电话
        ClaymoreServiceLoader.loadFirst(UrgentService::class.java).fetchUrgentPhone(true, null)
    }

    override fun initMenu() {
        toolbar?.addMenuItem(R.id.feedback_menu_feedback, "我的反馈")
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.feedback_menu_feedback) {
            openMyFeedbackChat()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Retries only the FAQ request, not the urgent-phone fetch done in fetchData.
     */
    override fun onReload() {
        presenter.loadFaqs()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.fb_feedback) {
            // 提交反馈
            openFeedbackEditor()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The as? cast hands null to the detail screen if the item at that position is not a
        // FeedbackFaq.
        FeedbackFaqDetailActivity.start(this, adapter.data[position] as? FeedbackFaq)
    }

    override fun showFaqs(faq: List<FeedbackFaq>) {
        // Replaces the whole list rather than appending, so repeated loads do not duplicate items.
        adapter.replaceData(faq)
    }

    private fun openMyFeedbackChat() {
        MyFeedbackChatActivity.start(this, REQUEST_CODE_MY_FEEDBACK)
    }

    private fun openFeedbackEditor() {
        FeedbackActivity.startFromHelp(this, true, -1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_MY_FEEDBACK && resultCode == RESULT_OK) {
            // A missing "extra_read_feedback" counts as read because the default is true. For
            // example, RESULT_OK with no extras hides a visible badge, while an explicit false
            // keeps it.
            if (data?.getBooleanExtra("extra_read_feedback", true) == true && findViewById<View>(R.id.view_red).isVisible) {
                findViewById<View>(R.id.view_red).isVisible = false
            }
        }
    }

    companion object {
        const val EXTRA_BADGE = "extra_badge"
        /**
         * Matched in onActivityResult to recognise the return from MyFeedbackChatActivity.
         */
        private const val REQUEST_CODE_MY_FEEDBACK = 1022

        fun startWithBadge(context: Context, requestCode: Int, hasBadge: Boolean) {
            val intent = Intent(context, CommonFeedbackActivity::class.java)
            intent.putExtra(EXTRA_BADGE, hasBadge)
            // With requestCode 0, or a context that is not an Activity, the screen starts without
            // a result callback. Otherwise the caller's onActivityResult receives the result.
            if (requestCode == 0 || context !is Activity) {
                context.startActivity(intent)
            } else {
                context.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Unlike the Context overload, this one always uses startActivityForResult, even when
         * requestCode is 0.
         */
        fun startWithBadge(fragment: Fragment, requestCode: Int, hasBadge: Boolean) {
            val intent = Intent(fragment.context, CommonFeedbackActivity::class.java)
            intent.putExtra(EXTRA_BADGE, hasBadge)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
