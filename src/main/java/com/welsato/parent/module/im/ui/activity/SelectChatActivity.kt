/*
 * Shows the current conversations that include the selected child so the user can pick one.
 * startChat passes a serializable action under the "selectAction" extra. initViews wires up the
 * list, the adapter and the retry button. Both fetchData and the retry button run
 * loadConversations, which filters and sorts the model's conversations. It then switches among the
 * loading, success and failure views through showStatus, which keeps exactly one of the three
 * visible.
 */
package com.welsato.parent.module.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ConversationListModel
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.layoutmanager.SafeLinearLayoutManager
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.im.ui.adpter.SelectChatAdapter
import com.welsato.parent.module.im.ui.vm.LoadStatus
import com.cyrerio.uikit.statusbar.QuickStatusBar
import kotlin.comparisons.compareValues
import java.util.Comparator

class SelectChatActivity : BaseParentActivity() {

    companion object {
        fun startChat(activity: Activity, action: IChatSelectAction) {
            val intent = Intent(activity, SelectChatActivity::class.java)
            intent.putExtra("selectAction", action)
            activity.startActivity(intent)
        }
    }

    private val adapter: SelectChatAdapter = SelectChatAdapter()

    override fun setImmerse() {
        QuickStatusBar.quickWhiteStatusWithLightMode(this)
    }

    override fun initViews() {
        super.initViews()
        applyBackIcon()
        val conversationListLayoutManager = SafeLinearLayoutManager(this)
        // Children are recycled when the list detaches from its window. Up to 20 off-screen item
        // views are cached before they are recycled.
        conversationListLayoutManager.setRecycleChildrenOnDetach(true)
        findViewById<RecyclerView>(R.id.rv_conv_list).setItemViewCacheSize(20)
        findViewById<RecyclerView>(R.id.rv_conv_list).layoutManager = conversationListLayoutManager
        findViewById<RecyclerView>(R.id.rv_conv_list).adapter = adapter
        findViewById<View>(R.id.bt_retry).setOnClickListener {
            loadConversations()
        }

    }

    override fun fetchData() {
        super.fetchData()
        loadConversations()
    }

    private fun loadConversations() {
        showStatus(LoadStatus.LOADING)
        val rawList = ConversationListModel.inst().c()
        // A missing or non-numeric child id parses to null and shows the failure view without
        // touching the adapter.
        val childId = load<IEHAccountService>(IEHAccountService::class.java).getSelectedChildUserId().toLongOrNull()
        if (childId == null) {
            showStatus(LoadStatus.FAILED)
            return
        }
        // only conversations the selected child takes part in, newest first
        val conversationList = rawList
            .filter {
                it.memberIds.contains(childId)
            }
            .sortedWith(ConversationTimeComparator())

        // An empty result also shows the failure view, and the adapter keeps whatever list it held
        // before.
        if (conversationList.isEmpty()) {
            showStatus(LoadStatus.FAILED)
        } else {
            showStatus(LoadStatus.SUCCESS)
            adapter.setData(conversationList)
        }

    }

    /**
     * Orders conversations newest first by last-message time, and a missing last message counts as
     * 0, so it sorts last. For times 200 and 100, compare(200, 100) returns compareValues(100,
     * 200), which is negative, so 200 goes first. Elements must be Conversation, or the casts
     * throw ClassCastException.
     */
    class ConversationTimeComparator<T> : Comparator<T> {
        override fun compare(o: T, o1: T): Int {
            return compareValues(
                (o1 as Conversation).lastMessage?.createdAt ?: 0L,
                (o as Conversation).lastMessage?.createdAt ?: 0L
            )
        }
    }

    override fun getPageInfo(): PageInfo {
        // The page info is created on the first call and reused on later calls.
        if (getCurPageInfo() == null) {
            setCurPageInfo(PageInfo.create("chat_selection"))
        }
        return getCurPageInfo()!!
    }


    private fun applyBackIcon() {
        getNavigationBar()?.setBackIcon(R.drawable.dali_im_close)
    }

    /**
     * Writes visibility only when it differs, skipping redundant assignments.
     */
    private inline fun View.setVisibilityIfNecessary(newVisibility: Int) {
        if (visibility != newVisibility) {
            visibility = newVisibility
        }
    }

    private fun showStatus(status: LoadStatus) {
        when (status) {
            LoadStatus.LOADING -> {
                findViewById<View>(R.id.status_loading).setVisibilityIfNecessary(View.VISIBLE)
                findViewById<View>(R.id.state_load_sucs).setVisibilityIfNecessary(View.GONE)
                findViewById<View>(R.id.status_load_faild).setVisibilityIfNecessary(View.GONE)
            }
            LoadStatus.SUCCESS -> {
                findViewById<View>(R.id.status_loading).setVisibilityIfNecessary(View.GONE)
                findViewById<View>(R.id.state_load_sucs).setVisibilityIfNecessary(View.VISIBLE)
                findViewById<View>(R.id.status_load_faild).setVisibilityIfNecessary(View.GONE)
            }
            LoadStatus.FAILED -> {
                findViewById<View>(R.id.status_loading).setVisibilityIfNecessary(View.GONE)
                findViewById<View>(R.id.state_load_sucs).setVisibilityIfNecessary(View.GONE)
                findViewById<View>(R.id.status_load_faild).setVisibilityIfNecessary(View.VISIBLE)
            }
            else -> {
            }
        }
    }

    override fun getNavigationBarTitle(): String {
        return NCAppContext.getAppContext().getString(R.string.dali_im_select_chat)
    }

    override fun getLayoutId(): Int {
        return R.layout.dali_im_activity_select_chat
    }
}
