/*
 * Exposes the lamp device header's title, subtitle, student count and lamp usage state as
 * LiveData, with the first three seeded from a DeviceHeaderModel at construction. The usage state
 * arrives in two ways: it is pushed whenever the shared LampViewModel emits a loaded state and
 * mapped by computeState, or it is pulled through the model by updateFromInbox. Title, subtitle
 * and count are re-read from the model when the event pool fires the selected-student or
 * student-profile events. Everything is attached in init and detached only in onCleared.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.newhome.contentFragment.lamp.LampState
import com.welsato.parent.module.newhome.contentFragment.lamp.LampViewModel
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.entity.LockScreenInfo
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.model.DeviceHeaderModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class LampDeviceHeaderViewModel(
    private val lampViewModel: LampViewModel
) : ViewModel() {

    /**
     * Takes isAutoRefresh from the latest loaded lamp state, and stays null until the first
     * LampLoadedState arrives.
     */
    var cachedFlag: Boolean? = null

    private val model: DeviceHeaderModel = DeviceHeaderModel()

    val title: LiveData<String>
        get() = titleData

    private val titleData = MutableLiveData<String>(model.title)

    val subtitle: LiveData<String>
        get() = subtitleData

    private val subtitleData = MutableLiveData<String>(model.subtitle)

    val usingState: LiveData<LampUsingState>
        get() = usingStateData

    /**
     * Has no initial value, so usingState reads null until the lamp observer or updateFromInbox
     * sets it.
     */
    private val usingStateData = MutableLiveData<LampUsingState>()

    /**
     * Must stay below usingStateData, because initializers run in order and the getter would
     * return null here otherwise. Emits only when the flag flips, so a change from OFFLINE to
     * ONLINE sends nothing.
     */
    val isFocusMode: LiveData<Boolean> = Transformations.distinctUntilChanged(
        Transformations.map(usingState) {
            it == LampUsingState.FOCUS_MODE
        }
    )

    val count: LiveData<Int>
        get() = countData

    private val countData = MutableLiveData<Int>(model.count)

    private val lampStateObserver = object : Observer<LampState> {
        override fun onChanged(state: LampState?) = handleState(state)

        private fun handleState(state: LampState?) {
            // Null or any other LampState leaves usingState and cachedFlag unchanged.
            if (state !is LampState.LampLoadedState) return

            usingStateData.value = computeState(state)
            cachedFlag = state.isAutoRefresh
        }
    }

    private val studentProfileListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            countData.value = model.count
            return false
        }
    }

    private val selectedStudentListener = object : HEventListener() {
        override fun callback(event: HEvent): Boolean {
            titleData.value = model.title
            subtitleData.value = model.subtitle
            return false
        }
    }

    /**
     * Runs after the observer and listener fields are set; placed above them, it would register
     * nulls.
     */
    init {
        observeLamp()
        registerSelectedStudentListener()
        registerStudentProfileListener()
    }

    private fun observeLamp() = lampViewModel.uiState.observeForever(lampStateObserver)

    private fun stopObservingLamp() = lampViewModel.uiState.removeObserver(lampStateObserver)

    private fun computeState(state: LampState.LampLoadedState): LampUsingState {
        // Offline wins over any log, so an offline lamp whose newest log is focus mode still maps
        // to OFFLINE.
        if (!state.resp.online) return LampUsingState.OFFLINE
        // The newest state-change log decides: 3 is focus mode, 4 is screen lock
        return when (state.resp.stateChangeLogs.logs.firstOrNull()?.state) {
            3 -> LampUsingState.FOCUS_MODE
            4 -> {
                val config = state.resp.config.lockScreenConfig
                // Only the screen-lock branch hands the lock-screen config to the model.
                model.updateLockScreen(LockScreenInfo(config.open, config.timeSpans.toList()))
                LampUsingState.SCREEN_LOCK
            }
            else -> LampUsingState.ONLINE
        }
    }

    /**
     * When the first fetch returns ONLINE, the answer from fetchOnlineState replaces it; any other
     * result is posted as is.
     */
    fun updateFromInbox() {
        viewModelScope.launch(Dispatchers.Main) {
            val studentId = load(IEHAccountService::class.java)
                .getSelectedChildUserId()
                .toLong()
            var state = model.fetchState(studentId)
            if (state == LampUsingState.ONLINE) {
                state = model.fetchOnlineState(studentId)
            }
            usingStateData.value = state
        }
    }

    /**
     * If usingState has no value yet, the coroutine returns without saving.
     */
    fun exitFocusModeOrScreenLock() {
        viewModelScope.launch(Dispatchers.Main) {
            model.saveState(
                load(IEHAccountService::class.java).getSelectedChildUserId().toLong(),
                usingState.value ?: return@launch,
                false
            )
        }
    }

    private fun registerStudentProfileListener() =
        HEventPool.addListener("student_profile_changed", studentProfileListener)

    private fun unregisterStudentProfileListener() =
        HEventPool.removeListener("student_profile_changed", studentProfileListener)

    private fun registerSelectedStudentListener() =
        HEventPool.addListener("selected_student_changed", selectedStudentListener)

    private fun unregisterSelectedStudentListener() =
        HEventPool.removeListener("selected_student_changed", selectedStudentListener)

    /**
     * observeForever has no lifecycle owner, so the lamp observer, like both event-pool listeners,
     * stays attached until it is removed here.
     */
    override fun onCleared() {
        super.onCleared()
        stopObservingLamp()
        unregisterSelectedStudentListener()
        unregisterStudentProfileListener()
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
