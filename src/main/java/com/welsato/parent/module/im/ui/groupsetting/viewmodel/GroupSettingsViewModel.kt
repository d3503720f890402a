/*
 * Holds the group settings screen state. setConversationId stores an id and loads it, and
 * RefreshEvent reloads the stored id. A load wraps the id in h and stops with ErrorChange when
 * conv.c() is null. Otherwise it hands a MembersCallback to conv.a, and that callback later sets
 * the content. State starts as LoadingChange.
 */
package com.welsato.parent.module.im.ui.groupsetting.viewmodel

import com.bytedance.im.core.client.a.b_2
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.h
import com.bytedance.im.core.model.q
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.im.ui.groupsetting.item.GroupSettingItem
import com.welsato.parent.module.im.ui.groupsetting.viewmodel.GroupSettingsContract.Event
import com.welsato.parent.module.im.ui.groupsetting.viewmodel.GroupSettingsContract.SettingsState
import com.welsato.parent.module.im.ui.helper.ChildListChange
import com.welsato.parent.module.im.ui.helper.ErrorChange
import com.welsato.parent.module.im.ui.helper.LoadingChange
import com.welsato.parent.module.im.ui.helper.SettingsMessageState

class GroupSettingsViewModel() : BaseViewModel<SettingsState, Event, GroupSettingsContract.Effect>() {

    /**
     * Only setConversationId writes this, and a RefreshEvent reloads whatever id is stored here.
     */
    private var conversationId: String = ""

    fun setConversationId(id: String) {
        conversationId = id
        loadConversation(conversationId)
    }

    fun loadConversation(convId: String) {
        val conv = h(convId)
        // On this branch no callback is registered, so the content stays ErrorChange until another
        // load.
        if (conv.c() == null) {
            setState { copy(content = ErrorChange(Exception("conv is null"))) }
            HLogger.tag("GroupSettingsViewModel").e("get conv is null $convId")
            return
        }
        // Content changes only when one of MembersCallback's a overloads runs; this call itself
        // leaves state alone.
        conv.a(MembersCallback(this, conv))
    }

    class MembersCallback(
        private val model: GroupSettingsViewModel,
        private val conversation: h
    ) : b_2<List<Member>> {
        /**
         * A null list leaves state untouched, so the screen keeps its current content, such as
         * LoadingChange on a first load.
         */
        override fun a(list: List<Member>?) {
            if (list != null) {
                val user =
                    load(IEHAccountService::class.java).getSelectedChildUserId().toLong()
                // The member list is only shown when the selected child belongs to this conversation
                val hasCurrentChild = list.any { it.getUid() == user }
                // Example: members with uids 10 and 20 and a selected child of 20 give
                // ChildListChange; a selected child of 30 gives the not-selected-child message.
                if (!hasCurrentChild) {
                    model.setState {
                        copy(
                            content = SettingsMessageState(
                                NCAppContext.getAppContext().getString(R.string.dali_im_not_cur_selected_child),
                                0
                            )
                        )
                    }
                } else {
                    model.setState {
                        copy(content = ChildListChange(GroupSettingItem(conversation, list, user)))
                    }
                }
            }
        }

        /**
         * When error is null, or e() returns null, the fallback is a bare Exception, so this path
         * always ends in ErrorChange.
         */
        override fun a(error: q?) {
            model.setState {
                copy(
                    content = ErrorChange(
                        error?.e() ?: Exception()
                    )
                )
            }
        }
    }

    /**
     * Content begins as LoadingChange and stays there until a callback replaces it.
     */
    fun buildInitialState(): SettingsState {
        return SettingsState(content = LoadingChange())
    }

    override fun createInitialState(): SettingsState {
        return buildInitialState()
    }

    override fun handleEvent(event: Event) {
        dispatchEvent(event)
    }

    fun dispatchEvent(event: Event) {
        // RefreshEvent is the only event handled, and it reloads using the stored conversationId.
        when (event) {
            is Event.RefreshEvent -> {
                loadConversation(conversationId)
            }
        }
    }

}
