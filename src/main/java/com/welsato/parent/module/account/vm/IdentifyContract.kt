package com.welsato.parent.module.account.vm

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState

/**
 * The real-name identification page: what it shows, what the parent does, what happens once.
 */
interface IdentifyContract {

    data class State(val isSubmitting: Boolean, val realName: String, val idNumber: String) : UiState

    sealed class Event : UiEvent {
        object BeginIdentifyClick : Event()

        data class RealNameChanged(val realName: String) : Event()

        data class IdNumberChanged(val idNumber: String) : Event()
    }

    sealed class Effect : UiEffect {
        object AlreadyIdentified : Effect()

        data class IdentifyResult(val result: IdentifyRepository.Result) : Effect()
    }
}
