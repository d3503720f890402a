/*
 * Runs the screen that approves a scanned login request: on Init it reports the scanned code, and
 * on a confirm click it either flags the unaccepted agreements or asks the repository to confirm,
 * turning the result into one-shot effects. The scanInfo field is the state that the report and
 * the confirm share, so init has to set it first. Events reach onEvent through handleEvent. State
 * changes go through setState, while navigation, toasts and dialogs go through setEffect. Cancel
 * and confirmed leave both stop the tracker before closing the page.
 */
package com.welsato.parent.module.babycenter.pad.viewmodel

import androidx.lifecycle.viewModelScope
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.babycenter.api.ScanInfo
import com.welsato.parent.module.babycenter.pad.model.PadLoginRepository
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.AuthorizePadLoginEffect
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.AuthorizePadLoginEvent
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.AuthorizePadLoginState
import com.welsato.parent.module.babycenter.pad.viewmodel.AuthorizePadLoginContract.PadProtocolSettings
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.setting.HSettings
import kotlinx.coroutines.launch

class AuthorizePadLoginViewModel :
    BaseViewModel<AuthorizePadLoginState, AuthorizePadLoginEvent, AuthorizePadLoginEffect>() {
    val repository: PadLoginRepository = PadLoginRepository()
    /**
     * Gets its track handler only in init.
     */
    private val scanTracker = ScanTracker()

    /**
     * Starts as an empty ScanInfo() and is replaced by init; sendScan and confirm each read
     * whatever value it holds when they run.
     */
    var scanInfo: ScanInfo = ScanInfo()

    override fun createInitialState(): AuthorizePadLoginState {
        // The first state is built from the current settings, the same way as any later call to
        // createState.
        return createState()
    }

    override fun handleEvent(event: AuthorizePadLoginEvent) {
        // Every event goes straight to onEvent, so both entry points behave the same.
        onEvent(event)
    }

    /**
     * Call this before dispatching Init. Otherwise sendScan gets the default ScanInfo().
     */
    fun init(scanInfo: ScanInfo, trackHandler: ITrackHandler) {
        this.scanInfo = scanInfo
        scanTracker.setHandler(trackHandler)
    }

    /**
     * Reads the agreements' pages and names from settings on each call. The agreements start
     * unflagged.
     */
    fun createState(): AuthorizePadLoginState {
        return AuthorizePadLoginState(
            texts = PadProtocolSettings(
                agreementUrl = HSettings.protocolSettings().userAgreement,
                privacyUrl = HSettings.protocolSettings().userPrivacy,
                agreementName = HSettings.protocolSettings().userAgreementName,
                privacyName = HSettings.protocolSettings().userPrivacyName
            ),
            isUnchecked = false
        )
    }

    fun onEvent(event: AuthorizePadLoginEvent) {
        when (event) {
            AuthorizePadLoginEvent.Init -> {
                // Report the scanned code
                viewModelScope.launch {
                    // Runs in viewModelScope, so it is cancelled if the view model is cleared
                    // before it ends; its result is ignored.
                    repository.sendScan(scanInfo)
                }
            }
            is AuthorizePadLoginEvent.ConfirmClick -> {
                // The click is tracked before the checkbox test, so it is recorded whether or not
                // the agreements are accepted.
                scanTracker.trackClick(event.buttonText)
                if (!event.isChecked) {
                    // Keeps the agreements and flags them unaccepted, then shakes the checkbox.
                    setState { AuthorizePadLoginState(texts, true) }
                    setEffect { AuthorizePadLoginEffect.ShakeCheckbox }
                } else {
                    viewModelScope.launch {
                        // A true result closes the page with SuccessFinish instead of the plain
                        // Finish used on failure.
                        if (repository.confirm(scanInfo)) {
                            setEffect { AuthorizePadLoginEffect.SuccessFinish }
                        } else {
                            // A failed login shows the toast, then closes the page.
                            setEffect { AuthorizePadLoginEffect.ShowToast }
                            setEffect { AuthorizePadLoginEffect.Finish }
                        }
                    }
                }
            }
            is AuthorizePadLoginEvent.CancelClick -> {
                scanTracker.trackClick(event.cancelText)
                scanTracker.stop()
                // Cancel finishes at once, while BackPressed only raises the leave alert and waits
                // for ConfirmLeave.
                setEffect { AuthorizePadLoginEffect.Finish }
            }
            AuthorizePadLoginEvent.AgreementChecked -> {
                // Keeps the agreements and only clears the unaccepted flag.
                setState { AuthorizePadLoginState(texts, false) }
            }
            AuthorizePadLoginEvent.BackPressed -> {
                setEffect { AuthorizePadLoginEffect.ShowLeaveAlert }
            }
            AuthorizePadLoginEvent.ConfirmLeave -> {
                scanTracker.stop()
                setEffect { AuthorizePadLoginEffect.Finish }
            }
            is AuthorizePadLoginEvent.OpenUrl -> {
                // Passes the tapped URL through unchanged for the view to open.
                setEffect { AuthorizePadLoginEffect.OpenWeb(event.url) }
            }
        }
    }
}
