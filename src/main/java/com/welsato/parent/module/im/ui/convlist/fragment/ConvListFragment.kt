/*
 * Shows the conversations from the activity-scoped ChatViewModel state as a horizontal strip of
 * cards. Tapping a card sends a selection event to the view model, and the state it emits comes
 * back through the observer, which either refreshes the selected flags in place or rebuilds the
 * list. onViewCreated sets things up in order: adapter callbacks, then the RecyclerView, then the
 * observer. The adapter field is public and exposed to Java as a plain field.
 */
package com.welsato.parent.module.im.ui.convlist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.model.Conversation
import com.welsato.android.h.parent.R
import com.welsato.common.ui.layoutmanager.SafeLinearLayoutManager
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.im.ui.convlist.adapter.ConvListItem
import com.welsato.parent.module.im.ui.convlist.adapter.ConvListQuickAdapter
import com.welsato.parent.module.im.ui.groupsetting.GroupChatSettingsActivity
import com.welsato.parent.module.im.ui.vm.ChatContract
import com.welsato.parent.module.im.ui.vm.ChatViewModel
import kotlinx.coroutines.flow.collect

class ConvListFragment : Fragment() {

    private lateinit var rvConvList: RecyclerView
    @JvmField
    val adapter = ConvListQuickAdapter()
    /**
     * Scoped to the host activity, so every fragment of that activity shares this view model's
     * state and events.
     */
    private val chatViewModel by activityViewModels<ChatViewModel>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dali_im_fragment_conv_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rvConvList is lateinit and must be assigned here, before initRecyclerView and
        // initObserver use it.
        rvConvList = view.findViewById(R.id.rv_conv_list)
        initAdapter()
        initRecyclerView()
        // The observer starts last, so the diff callback and click handlers are in place before
        // the first state arrives.
        initObserver()
    }

    private fun initObserver() {
        // launchWhenStarted suspends collection while the fragment is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            chatViewModel.uiState.collect {
                // A state with no selected conversation is skipped, so the list keeps showing its
                // previous contents.
                val selectedConvId = it.conversationId ?: return@collect
                // Same list: only the selection changed, so refresh the selected flags in place
                if (it.conversationList.conversations == adapter.data) {
                    changeSelectedStatus(selectedConvId)
                } else {
                    updateConvList(it.conversationList.conversations, selectedConvId)
                }
            }
        }
    }

    private fun initRecyclerView() {
        rvConvList.adapter = adapter
        val layoutManager = SafeLinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
            // With recycleChildrenOnDetach, child views go back to the shared recycled pool when
            // the RecyclerView is detached.
            recycleChildrenOnDetach = true
        }
        rvConvList.layoutManager = layoutManager
        rvConvList.itemAnimator = null
        // Allows up to 20 spare views of view type 0 in the pool.
        rvConvList.recycledViewPool.setMaxRecycledViews(0, 20)
        rvConvList.itemAnimator = null
    }

    private fun initAdapter() {
        adapter.setDiffCallback(object : DiffUtil.ItemCallback<ConvListItem>() {
            override fun areItemsTheSame(
                    oldItem: ConvListItem,
                    newItem: ConvListItem
            ): Boolean {
                // Item identity is whole-object equality of ConvListItem, so an item whose content
                // changes is treated as a different item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                    oldItem: ConvListItem,
                    newItem: ConvListItem
            ): Boolean {
                // Contents are equal only when both the selected flag and the conversation match.
                return oldItem.selected == newItem.selected && oldItem.conversation == newItem.conversation
            }
        })

        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ll_more -> {
                    val context = activity ?: return@setOnItemChildClickListener
                    val convListItem = adapter.getItem(position) as? ConvListItem ?: return@setOnItemChildClickListener

                    // The current parent's user id is checked against the group's memberIds below.
                    val curId = load(IEHAccountService::class.java).getParentProfile().userId

                    // Only members of the group may open its settings
                    if (convListItem.conversation.memberIds.contains(curId)) {
                        GroupChatSettingsActivity.start(context, convListItem.conversation.conversationId)
                    }
                }
                R.id.ll_container -> {
                    val item = adapter.getItem(position) as? ConvListItem
                    // Tapping the card that is already selected sends nothing. Any selection
                    // change arrives through uiState and is not applied here.
                    if (item != null && !item.selected) {
                        chatViewModel.sendEvent(ChatContract.ChatEvent.ConversationSelected(item.conversation.conversationId, "conversation_switch"))
                    }
                }
            }
        }
    }

    /**
     * The selected flags are changed on the existing items, so the diff callback cannot see the
     * change, and every row is notified. For example, with 5 items and the third one selected,
     * only index 2 becomes true, and rows 0 to 4 are notified with payload 0.
     */
    private fun changeSelectedStatus(curConvId: String) {
        adapter.data.forEach {
            it.selected = it.conversation.conversationId == curConvId
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 0)
    }

    /**
     * Builds a new list of items. For example, ids [a, b, c] with selectedId b give the flags
     * [false, true, false]. setList then replaces the adapter data.
     */
    private fun updateConvList(convList: List<Conversation>, selectedId: String) {
        val tmp = arrayListOf<ConvListItem>()
        convList.forEach {
            tmp.add(ConvListItem(it.conversationId == selectedId, it))
        }
        adapter.setList(tmp)
    }
}
