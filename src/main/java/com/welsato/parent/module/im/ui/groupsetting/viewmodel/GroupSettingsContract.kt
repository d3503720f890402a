package com.welsato.parent.module.im.ui.groupsetting.viewmodel

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.im.ui.helper.SettingsUiState

/**
 * What the group settings page and its view model say to each other.
 */
interface GroupSettingsContract {
    sealed class Event : UiEvent {
        /** Load the members again. */
        object RefreshEvent : Event()
    }

    data class SettingsState(val content: SettingsUiState) : UiState

    /** The page has no one-off effects. */
    interface Effect : UiEffect
}
