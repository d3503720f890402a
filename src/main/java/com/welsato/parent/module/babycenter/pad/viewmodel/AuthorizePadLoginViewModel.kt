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
    BaseViewModel<AuthorizePadLoginEvent, AuthorizePadLoginState, AuthorizePadLoginEffect>() {
    val repository: PadLoginRepository = PadLoginRepository()
    private val scanTracker = ScanTracker()

    var scanInfo: ScanInfo = ScanInfo()

    override fun createInitialState(): AuthorizePadLoginState {
        return createState()
    }

    override fun handleEvent(event: AuthorizePadLoginEvent) {
        onEvent(event)
    }

    /**
     * Call this before dispatching InitEvent. Otherwise sendScan gets the default ScanInfo().
     */
    fun bindScanInfo(scanInfo: ScanInfo, trackHandler: ITrackHandler) {
        this.scanInfo = scanInfo
        scanTracker.setHandler(trackHandler)
    }

    /**
     * Reads the four protocol URLs from settings on each call. The error dialog always starts
     * hidden.
     */
    fun createState(): AuthorizePadLoginState {
        return AuthorizePadLoginState(
            padProtocolSettings = PadProtocolSettings(
                url = HSettings.protocolSettings().firstProtocolUrl(),
                url2 = HSettings.protocolSettings().secondProtocolUrl(),
                url3 = HSettings.protocolSettings().thirdProtocolUrl(),
                url4 = HSettings.protocolSettings().fourthProtocolUrl()
            ),
            showErrorDialog = false
        )
    }

    fun onEvent(event: AuthorizePadLoginEvent) {
        when (event) {
            AuthorizePadLoginEvent.InitEvent -> {
                // Report the scanned code, then hide the loading indicator
                viewModelScope.launch {
                    repository.sendScan(scanInfo)
                    // Runs only after sendScan returns, so the loading indicator stays up while
                    // the scan is reported. If sendScan throws, this line never runs.
                    setEffect { AuthorizePadLoginEffect.HideLoadingEffect }
                }
            }
            is AuthorizePadLoginEvent.ResetEvent -> {
                setEffect { AuthorizePadLoginEffect.ConfirmEffect }
                scanTracker.setHandler(event.handler)
            }
            AuthorizePadLoginEvent.CancelEvent -> {
                // Keeps the current protocol URLs and only clears the error dialog flag.
                setState { AuthorizePadLoginState(padProtocolSettings, false) }
            }
            AuthorizePadLoginEvent.BackPressEvent -> {
                setEffect { AuthorizePadLoginEffect.ConfirmEffect }
            }
            AuthorizePadLoginEvent.SetBlockedEvent -> {
                scanTracker.stop()
            }
            is AuthorizePadLoginEvent.SaveResultEvent -> {
                if (event.isSuccess) {
                    setEffect { AuthorizePadLoginEffect.CloseEffect }
                } else {
                    // A failed save first sets showErrorDialog to true, keeping the current
                    // protocol URLs, and then emits CloseEffect2 before CancelEffect.
                    setState { AuthorizePadLoginState(padProtocolSettings, true) }
                    setEffect { AuthorizePadLoginEffect.CloseEffect2 }
                    setEffect { AuthorizePadLoginEffect.CancelEffect }
                }
                // The tracker handler is swapped after the effects are emitted, on both success
                // and failure.
                scanTracker.setHandler(event.handler)
            }
            is AuthorizePadLoginEvent.FuncClickEvent -> {
                setEffect { AuthorizePadLoginEffect.OpenEffect(event.action) }
            }
        }
    }
}
