/*
 * Wires a RecyclerView to a MessageListAdapter that is created only once the shared UI state names
 * a conversation. Three inputs drive the list. uiState emissions switch the conversation. The IM
 * client's message listener refreshes rows of the shown conversation. ScrollToBottomEvent jumps to
 * the last row. Read progress is reported by marking the last visible position read after every
 * scroll, and again after a scroll the adapter asks for. The listener is registered in
 * onViewCreated and removed in onDestroyView, which also drops pending main-thread posts.
 */
package com.welsato.parent.module.im.ui.msglist.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.core.client.e
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.ad
import com.welsato.android.h.parent.R
import com.welsato.common.ui.layoutmanager.SafeLinearLayoutManager
import com.welsato.parent.module.im.ui.msglist.adapter.MessageListAdapter
import com.welsato.parent.module.im.ui.vm.ChatContract
import com.welsato.parent.module.im.ui.vm.ChatViewModel
import kotlinx.coroutines.flow.collect

/**
 * The messages of the conversation that the chat page shows, oldest at the top. It follows the
 * page's selected conversation, redraws when the IM client sends, receives or changes a message of
 * it, and marks the messages read as they scroll into view.
 */
class MessageListFragment : Fragment(), MessageListAdapter.ScrollCallback {
    /**
     * Scoped to the hosting activity, so the fragment sees the same selection and events as the
     * chat page.
     */
    private val chatViewModel by activityViewModels<ChatViewModel>()
    /**
     * Listener updates are posted here so the adapter is touched on the main thread. onDestroyView
     * empties its queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var rvMessages: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Stays null until showConversation first gets an id, so every earlier use goes through a safe
     * call.
     */
    private var adapter: MessageListAdapter? = null
    /**
     * The id now shown. Incoming messages and new states are compared against it.
     */
    private var conversationId: String? = null

    private val messageListener = e.MessageListener { message ->
        if (message.conversationId == conversationId) {
            // a message already in the list (its card or status changed) is drawn again in place
            mainHandler.post { adapter?.apply { updateMessage(message); refreshMessages() } }
        }
    }

    /** The shown messages, oldest first. */
    val messages: List<Message>
        get() = adapter?.items?.mapNotNull { it.message } ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dali_im_fragment_msg_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvMessages = view.findViewById(R.id.rv_msg_list)
        layoutManager = SafeLinearLayoutManager(requireContext())
        rvMessages.layoutManager = layoutManager
        // On a first view this is still null and is set in showConversation. On a recreated view
        // the fragment keeps both its adapter and id, so showConversation returns early and this
        // line reattaches the adapter.
        rvMessages.adapter = adapter
        rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                markVisibleRead()
            }
        })
        e.a().addListener(messageListener)
        // Collection pauses while the fragment is below STARTED and resumes when it starts again.
        lifecycleScope.launchWhenStarted {
            chatViewModel.uiState.collect { showConversation(it.conversationId) }
        }
        lifecycleScope.launchWhenStarted {
            chatViewModel.event.collect {
                if (it is ChatContract.ChatEvent.ScrollToBottomEvent) scrollToBottom()
            }
        }
    }

    private fun showConversation(convId: String?) {
        // Every state emission carries the id, so without the equality check any unrelated state
        // change would rebuild the list.
        if (convId == null || convId == conversationId) return
        conversationId = convId
        val model = ad(convId)
        // The adapter is built once, on the first conversation, and reused for later switches.
        val current = adapter ?: MessageListAdapter(model, this).also {
            adapter = it
            rvMessages.adapter = it
        }
        // A new model lets the next refresh scroll to the first unread message once.
        current.setMessageModel(model)
        current.refreshMessages()
    }

    private fun markVisibleRead() {
        val last = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION (-1) comes back when nothing is laid out, for example on an empty list, and
        // is then skipped.
        if (last != RecyclerView.NO_POSITION) adapter?.markRead(last)
    }

    private fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        // With 0 rows there is no target. With 5 rows the target is index 4.
        if (count > 0) rvMessages.scrollToPosition(count - 1)
    }

    /**
     * The adapter calls this through ScrollCallback. Read marking is posted so it runs after the
     * new layout, when the last visible position reflects the jump.
     */
    override fun scrollToPosition(target: Int) {
        rvMessages.scrollToPosition(target)
        rvMessages.post { markVisibleRead() }
    }

    override fun onDestroyView() {
        // Unregistering here and clearing queued posts keeps late client callbacks from reaching
        // the adapter of a destroyed view.
        e.a().removeListener(messageListener)
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
