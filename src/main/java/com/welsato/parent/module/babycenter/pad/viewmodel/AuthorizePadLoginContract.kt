package com.welsato.parent.module.babycenter.pad.viewmodel

import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState

/**
 * The pad login authorisation page (AuthorizePadLoginActivity): what the page sends, what it
 * shows, and what it is told to do once.
 */
interface AuthorizePadLoginContract {

    sealed class AuthorizePadLoginEvent : UiEvent {
        object Init : AuthorizePadLoginEvent()
        object BackPressed : AuthorizePadLoginEvent()
        data class ConfirmClick(val isChecked: Boolean, val buttonText: String) : AuthorizePadLoginEvent()
        data class CancelClick(val cancelText: String) : AuthorizePadLoginEvent()
        object AgreementChecked : AuthorizePadLoginEvent()
        data class OpenUrl(val url: String) : AuthorizePadLoginEvent()
        object ConfirmLeave : AuthorizePadLoginEvent()
    }

    /** The agreements that the parent accepts: their pages and names. */
    data class PadProtocolSettings(
        val agreementUrl: String,
        val privacyUrl: String,
        val agreementName: String,
        val privacyName: String
    )

    /** isUnchecked: confirmed without accepting the agreements. */
    data class AuthorizePadLoginState(val texts: PadProtocolSettings, val isUnchecked: Boolean) : UiState

    sealed class AuthorizePadLoginEffect : UiEffect {
        object ShakeCheckbox : AuthorizePadLoginEffect()
        object Finish : AuthorizePadLoginEffect()
        object SuccessFinish : AuthorizePadLoginEffect()
        data class OpenWeb(val url: String) : AuthorizePadLoginEffect()
        object ShowToast : AuthorizePadLoginEffect()
        object ShowLeaveAlert : AuthorizePadLoginEffect()
    }
}
