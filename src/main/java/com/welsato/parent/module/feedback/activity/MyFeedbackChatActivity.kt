/*
 * Shows the user's feedback conversation as a list and reports back to its caller whether the
 * feedback was read. After initViews builds the list, fetchData asks the presenter for history,
 * and the presenter answers through showChatList. That method drops empty messages, merges the
 * rest into the adapter in one of three modes, and marks the feedback read. Writing new feedback
 * goes through FeedbackActivity under request code 2019, and a successful result makes the
 * presenter load more history. Every method first offers its call to PatchProxy with its own
 * numeric id, and when isSupported is true it returns early or returns the proxied result.
 */
package com.welsato.parent.module.feedback.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.ui.utils.UIUtils
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.feedback.adapter.MyFeedbackAdapter
import com.welsato.parent.module.feedback.view.FeedbackHistoryView
import com.welsato.parent.module.feedback.model.MyFeedbackChatModel
import com.welsato.parent.module.feedback.presenter.MyFeedbackChatPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MyFeedbackChatActivity : BaseMVPParentActivity<FeedbackHistoryView, MyFeedbackChatPresenter>(), View.OnClickListener, FeedbackHistoryView {
    companion object {
        /**
         * Redirect hooks handed to PatchProxy: patchRedirect for the instance methods and
         * launcherPatchRedirect for the static start.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmField
        var launcherPatchRedirect: ChangeQuickRedirect? = null

        // 启动 MyFeedbackChatActivity
        @JvmStatic
        fun start(context: Activity, requestCode: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, requestCode), this, launcherPatchRedirect, false, 12509).isSupported) {
                return
            }
            // Started for a result so the caller receives the extra_read_feedback flag that finish
            // puts in the result Intent.
            context.startActivityForResult(Intent(context, MyFeedbackChatActivity::class.java), requestCode)
        }
    }

    /**
     * Created in initRecyclerView during initViews, so showChatList must not run before the views
     * are set up or the lateinit access throws.
     */
    private lateinit var adapter: MyFeedbackAdapter
    // 是否读过反馈
    private var feedbackRead = false

    override fun onCreatePresenter(): MyFeedbackChatPresenter {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12491)
        if (result.isSupported) {
            return result.result as MyFeedbackChatPresenter
        }
        return MyFeedbackChatPresenter()
    }

    public override fun getLayoutId(): Int {
        return R.layout.feedback_activity_my_feedback_chat
    }

    public override fun getToolbarTitle(): String {
        return "我的反馈"
    }

    public override fun initViews() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12492).isSupported) {
            return
        }
        super.initViews()
        toolbar?.activateNavigationBack(this)

        initRecyclerView()
    }

    /**
     * Hands the feedback RecyclerView to the base activity as its load target view.
     */
    override fun obtainLoadTargetView(): View? {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12493)
        if (result.isSupported) {
            return result.result as View?
        }
        return findViewById<RecyclerView>(R.id.rv_feedback)
    }

    private fun initRecyclerView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12494).isSupported) {
            return
        }

        adapter = MyFeedbackAdapter(mutableListOf())
        // Puts the 16 dp blank spacer from createHeaderView above the messages.
        adapter.setHeaderView(createHeaderView())

        // 设置适配器
        findViewById<RecyclerView>(R.id.rv_feedback).adapter = adapter
        // 设置布局管理器
        findViewById<RecyclerView>(R.id.rv_feedback).layoutManager = LinearLayoutManager(this)
    }

    private fun createHeaderView(): View {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12495)
        if (result.isSupported) {
            return result.result as View
        }
        val topSpaceView = View(this)
        val height = UIUtils.dp2px(this, 16f)
        // Full width and 16 dp tall, with RecyclerView.LayoutParams because the spacer lives
        // inside the list.
        topSpaceView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        return topSpaceView
    }

    public override fun fetchData() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12496).isSupported) {
            return
        }
        super.fetchData()
        presenter.reloadHistory()
    }

    // View.OnClickListener 点击事件
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, patchRedirect, false, 12497).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        when (v.id) {
            // Only the input box id is handled; 2019 is the request code that onActivityResult
            // checks before loading more history.
            R.id.fl_input_question -> {
                // 进入写反馈界面
                FeedbackActivity.startFromHelp(this, false, 2019)
            }
        }
    }

    override fun showChatList(mode: Int, data: MutableList<MyFeedbackChatModel>) {
        if (PatchProxy.proxy(arrayOf<Any?>(mode, data), this, patchRedirect, false, 12498).isSupported) {
            return
        }

        // 当反馈文字内容和反馈图片均为空的时候，过滤掉（type 为 1 的除外）
        val iterator = data.iterator()
        // The filter removes items from the caller's list in place through its iterator, so the
        // same trimmed list then reaches the adapter. Example: an item of type 3 with content "  "
        // and a null image is removed, while a type 1 item with the same fields stays.
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.type != 1
                    && item.content.isNullOrBlank()
                    && item.image == null) {
                iterator.remove()
            }
        }

        // 0: 替换全部并滚动到底部，1: 插入到头部，2: 追加到尾部并滚动到底部
        when (mode) {
            // Mode 0 replaces the whole list and scrolls to the last position, which is itemCount
            // minus one.
            0 -> {
                adapter.setList(data)
                findViewById<RecyclerView>(R.id.rv_feedback)?.scrollToPosition(adapter.itemCount - 1)
            }
            1 -> {
                // Mode 1 inserts at index 0 and does not scroll.
                adapter.addData(0, data)
            }
            2 -> {
                adapter.addData(data)
                findViewById<RecyclerView>(R.id.rv_feedback)?.scrollToPosition(adapter.itemCount - 1)
            }
        }

        // Reached for every mode, even an unknown one or a list the filter emptied, so any
        // delivered reply marks the feedback read; finish reports this flag.
        feedbackRead = true
        presenter.clearCounter() // 设置反馈已读
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, patchRedirect, false, 12499).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result from FeedbackActivity triggers no reload.
        if (resultCode != RESULT_OK) {
            return
        }

        when (requestCode) {
            2019 -> {
                // The presenter's answer comes back through showChatList.
                presenter.loadMoreHistory()
            }
        }
    }

    override fun onReload() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12500).isSupported) {
            return
        }
        presenter.reloadHistory()
    }

    public override fun finish() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12501).isSupported) {
            return
        }
        val backIntent = Intent()
        // RESULT_OK is set on every exit, back navigation included, so the caller must read
        // extra_read_feedback rather than the result code to know whether history was shown.
        backIntent.putExtra("extra_read_feedback", feedbackRead)
        setResult(RESULT_OK, backIntent)
        super.finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 12505).isSupported) {
            return
        }
        // The true and false traces mark the start and end of the lifecycle call around super.
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity", "onCreate", false)
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12507).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity", "onResume", false)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 12506).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean reaches PatchProxy as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 12508).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.feedback.activity.MyFeedbackChatActivity",
                "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
