package com.welsato.parent.module.im.ui.vm

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.Message
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState

/**
 * What the chat page, its view model and its fragments say to each other.
 */
interface ChatContract {

    interface ChatEvent : UiEvent {
        /** Another conversation is shown; extra tells where the switch came from. */
        data class ConversationSelected(val conversationId: String?, val extra: String) : ChatEvent

        object RefreshRequest : ChatEvent

        object InviteClick : ChatEvent

        /** A recalled message of one's own goes back into the input to be edited. */
        class RecallAction(private val msg: Message) : ChatEvent {
            fun message(): Message = msg
        }

        /** A tap outside the input: the keyboard or the tools panel closes. */
        object KeyboardRequestEvent : ChatEvent

        /** The input opened: the list shows its newest message. */
        class ScrollToBottomEvent : ChatEvent
    }

    data class ChatUiState(
        val conversationId: String?,
        val conversationList: ConversationListState,
        val loadStatus: LoadStatus
    ) : UiState

    sealed class ChatEffect : UiEffect {
        /** The conversation changed from previousId to conversationId. */
        data class ChatEffectToast(val previousId: String?, val conversationId: String?, val extra: String) : ChatEffect()

        /** An invite was made: the page shares its link. */
        data class ChatEffectClose(val inviteId: Long) : ChatEffect()
    }
}

/**
 * The selected child's conversations, newest first, as of time.
 */
data class ConversationListState(
    val time: Long = 0L,
    val conversations: List<Conversation>
)
