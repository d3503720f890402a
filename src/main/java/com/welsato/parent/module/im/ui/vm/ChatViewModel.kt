/*
 * Holds the chat screen's state: the selected conversation, the conversations that include the
 * selected child, and a load status. Every change the listener reports goes to updateConvList,
 * which filters and sorts the conversations, picks a selection and replaces the state. Screen
 * events arrive through handleEvent and either change the selection, reload the list, or send an
 * invite and emit effects. The same listener object is passed to the conversation list model at
 * creation and again when the view model is cleared.
 */
package com.welsato.parent.module.im.ui.vm

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ConversationListModel
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.im.ui.helper.ConversationListener
import com.welsato.parent.module.im.ui.vm.ChatContract.ChatEffect
import com.welsato.parent.module.im.ui.vm.ChatContract.ChatEvent
import com.welsato.parent.module.im.ui.vm.ChatContract.ChatUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModel(private val handle: SavedStateHandle) : BaseViewModel<ChatUiState, ChatEvent, ChatEffect>() {

    private val conversationStore = ChatStore()
    private val accountService = load(IEHAccountService::class.java)
    /**
     * This is read once at construction, while updateConvList asks the service again on every
     * call.
     */
    val childUserId = accountService.getSelectedChildUserId()
    /**
     * The conversation id is restored from the saved state handle, so a recreated screen keeps its
     * selection until the first list update confirms or replaces it.
     */
    override fun createInitialState(): ChatUiState = buildInitialState()

    override fun handleEvent(event: ChatEvent) {
        handleChatEvent(event)
    }


    /**
     * Each callback ignores its arguments and rebuilds the whole list, so additions, updates,
     * deletions and state changes all take one path.
     */
    private val conversationListener = object : ConversationListener {
        override fun onConversationMapChanged(conversations: MutableMap<String, Conversation>?) {
            updateConvList()
        }

        override fun onConversationAdded(conversation: Conversation) {
            updateConvList()
        }

        override fun onConversationUpdated(conversation: Conversation, i: Int) {
            updateConvList()
        }

        override fun onConversationDeleted(conversation: Conversation) {
            updateConvList()
        }

        override fun onConversationStateChanged(conversation: Conversation) {
            updateConvList()
        }
    }

    init {
        ConversationListModel.inst().a(conversationListener)
        ConversationListModel.inst().b()
    }

    /**
     * Keeps only conversations whose members include the selected child's numeric id, newest
     * first. If the id is not a number or nothing matches, the state gets FAILED and no selection,
     * but the previous list stays in place.
     */
    private fun updateConvList() {
        val list = ConversationListModel.inst().c()
        val meId = accountService.getSelectedChildUserId().toLongOrNull()

        if (meId == null) {
            setState { copy(conversationId = null, loadStatus = LoadStatus.FAILED) }
            return
        }

        val filterList = list.filter {
            it.memberIds.contains(meId)
        }.sortedWith(ConversationTimeComparator())
        Log.d(TAG, "updateConvList: filterList : $filterList")
        if (filterList.isEmpty()) {
            setState { copy(conversationId = null, loadStatus = LoadStatus.FAILED) }
            return
        }

        // The current selection is kept only if it is still in the filtered list; otherwise the
        // newest conversation is chosen. For example, if the saved id is absent and the
        // conversations have times 300 and 100, the one at 300 is selected.
        val selectedConId = filterList.firstOrNull {
            it.conversationId == uiState.value.conversationId
        }

        if (selectedConId == null) {
            val conId = filterList[0].conversationId
            // Each update stores the current time with the list, so two updates with the same
            // conversations still carry different timestamps.
            setState {
                copy(
                    conversationId = conId,
                    conversationList = ConversationListState(System.currentTimeMillis(), filterList),
                    loadStatus = LoadStatus.SUCCESS
                )
            }
        } else {
            setState {
                copy(
                    conversationList = ConversationListState(System.currentTimeMillis(), filterList),
                    loadStatus = LoadStatus.SUCCESS
                )
            }
        }
    }

    // Orders conversations by the time of their last message, newest first
    private class ConversationTimeComparator<T> : Comparator<T> {
        /**
         * A conversation with no last message counts as time 0 and sorts last. The arguments are
         * swapped to get newest first: for times 100 and 300, compareValues(300, 100) is positive,
         * so 300 comes first.
         */
        override fun compare(o1: T, o2: T): Int {
            val time1 = (o1 as Conversation?)?.lastMessage?.createdAt ?: 0L
            val time2 = (o2 as Conversation?)?.lastMessage?.createdAt ?: 0L
            return compareValues(time2, time1)
        }
    }

    /**
     * Returns null when nothing is saved under this key or the saved value is not a String.
     */
    private fun getSavedConversationId(): String? = handle.get<Any>("conversationId") as? String

    fun buildInitialState(): ChatUiState {
        return ChatUiState(
            conversationId = getSavedConversationId(),
            conversationList = ConversationListState(
                conversations = emptyList()
            ),
            loadStatus = LoadStatus.LOADING
        )
    }

    fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.ConversationSelected -> {
                // Choosing the conversation that is already selected produces no effect and no
                // state change.
                if (event.conversationId == uiState.value.conversationId) {
                    return
                }
                // The effect carries the id currently in uiState, the chosen id and the event's
                // extra.
                setEffect {
                    ChatEffect.ChatEffectToast(
                        uiState.value.conversationId,
                        event.conversationId,
                        event.extra
                    )
                }
                setState {
                    copy(conversationId = event.conversationId, loadStatus = LoadStatus.SUCCESS)
                }
            }

            // The status stays LOADING until updateConvList or a selection sets another one.
            ChatEvent.RefreshRequest -> {
                setState { copy(loadStatus = LoadStatus.LOADING) }
                ConversationListModel.inst().b()
            }

            ChatEvent.InviteClick -> {
                // The coroutine runs in viewModelScope, so it is cancelled when the view model is
                // cleared. If the child profile has no user id, 0 is sent, and a failed result
                // emits nothing.
                viewModelScope.launch(Dispatchers.Main) {
                    val accountService = load(IEHAccountService::class.java)
                    val result =
                        accountService.inviteParentRelationAnonymous(accountService.getSelectedChildProfile()?.userInfo?.userId ?: 0L)
                            .awaitResult()
                    if (result.isSuccess) {
                        setEffect {
                            ChatEffect.ChatEffectClose(
                                inviteId = result.data?.anonyInviteId!!
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes back the same listener object that init gave to the model.
     */
    override fun onCleared() {
        super.onCleared()
        ConversationListModel.inst().b(conversationListener)
    }

    companion object {
        private const val TAG = "ChatViewModel"
    }

}
