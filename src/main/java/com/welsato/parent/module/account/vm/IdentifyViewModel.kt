/*
 * Drives the identification screen: field-change events copy the typed name and ID number into
 * state, and a begin click submits the values currently held there. On creation it checks whether
 * the parent is already identified and, if so, records a tracking event with the parent's user id
 * and emits AlreadyIdentified. A submission shows isSubmitting from flow start to completion and
 * forwards each result as an IdentifyResult effect.
 */
package com.welsato.parent.module.account.vm

import androidx.lifecycle.viewModelScope
import com.welsato.parent.module.account.tracker.EventTracker
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.mvi.BaseViewModel
import com.welsato.parent.module.basebiz.ext.load
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class IdentifyViewModel :
    BaseViewModel<IdentifyContract.State, IdentifyContract.Event, IdentifyContract.Effect>() {

    private val repository = IdentifyRepository()

    // Parent user id
    private val parentUserId = load(IEHAccountService::class.java).getParentProfile().userId

    /**
     * Runs once per view model; a false result emits nothing, so the screen stays on the form.
     */
    init {
        viewModelScope.launch {
            repository.isAlreadyIdentified().collect { identified ->
                if (identified) {
                    EventTracker.trackEvent(parentUserId.toString())
                    setEffect {
                        IdentifyContract.Effect.AlreadyIdentified
                    }
                }
            }
        }
    }

    /**
     * Both strings start empty, so a click before any typing submits an empty name and ID number.
     */
    override fun createInitialState(): IdentifyContract.State = IdentifyContract.State(false, "", "")

    override fun handleEvent(event: IdentifyContract.Event) {
        when (event) {
            is IdentifyContract.Event.BeginIdentifyClick ->
                submitIdentity(uiState.value.realName, uiState.value.idNumber)

            is IdentifyContract.Event.RealNameChanged ->
                setState { copy(realName = event.realName) }

            is IdentifyContract.Event.IdNumberChanged ->
                setState { copy(idNumber = event.idNumber) }
        }
    }

    private fun submitIdentity(realName: String, idNumber: String) {
        // onCompletion runs whether the flow ends normally or through catch, so isSubmitting
        // returns to false either way.
        viewModelScope.launch(Dispatchers.Main) {
            repository.identify(realName, idNumber)
                .onStart { setState { copy(isSubmitting = true) } }
                .catch { e -> }
                .onCompletion { setState { copy(isSubmitting = false) } }
                .collect {
                    // Only successful results are tracked, but every result, successful or not,
                    // reaches the screen as an effect.
                    if (it.isSuccess) {
                        EventTracker.trackEvent(parentUserId.toString())
                    }
                    setEffect { IdentifyContract.Effect.IdentifyResult(it) }
                }
        }
    }
}
