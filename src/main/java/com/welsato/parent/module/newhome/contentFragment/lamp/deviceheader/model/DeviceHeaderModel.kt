package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.model

import com.welsato.h.config_control.proto.PB_ConfigControl
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.LampUsingState
import com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader.entity.LockScreenInfo

/**
 * The lamp header's data: the selected child's nick name (title), the lamp's name (subtitle), the
 * number of the account's device users, and the lamp's state, read from and saved to the back end.
 */
class DeviceHeaderModel {
    private val account get() = load(IEHAccountService::class.java)
    private var lockScreen: LockScreenInfo? = null

    val title: String
        get() = account.getSelectedChildProfile()?.userInfo?.nickName ?: ""

    val subtitle: String
        get() = account.getSelectedDevice()?.deviceNickName ?: ""

    val count: Int
        get() = account.getChildList().size

    fun updateLockScreen(info: LockScreenInfo) {
        lockScreen = info
    }

    /** The state of the newest change on the lamp: 3 is focus mode, 4 the screen lock, else online. */
    suspend fun fetchState(studentId: Long): LampUsingState {
        val req = PB_ConfigControl.GetConfigReq().apply {
            deviceUserId = studentId
            needState = true
        }
        val resp = Pb_Service.getConfigControlRxJava(req).awaitResult().data ?: return LampUsingState.UNKNOWN
        return when (resp.stateChangeLogs?.logs?.firstOrNull()?.state) {
            3 -> LampUsingState.FOCUS_MODE
            4 -> {
                resp.config?.lockScreenConfig?.let { updateLockScreen(LockScreenInfo(it.open, it.timeSpans.orEmpty())) }
                LampUsingState.SCREEN_LOCK
            }
            else -> LampUsingState.ONLINE
        }
    }

    suspend fun fetchOnlineState(studentId: Long): LampUsingState {
        val req = PB_ConfigControl.QueryOnlineReq().apply { deviceUserId = studentId }
        val resp = Pb_Service.queryOnlineRxJava(req).awaitResult().data ?: return LampUsingState.UNKNOWN
        return if (resp.online) LampUsingState.ONLINE else LampUsingState.OFFLINE
    }

    /** Turns [state] on or off ([open]) on the lamp: focus mode is quit, the screen lock switched. */
    suspend fun saveState(studentId: Long, state: LampUsingState, open: Boolean) {
        when (state) {
            LampUsingState.FOCUS_MODE -> if (!open) {
                Pb_Service.quitFocusModeRxJava(PB_ConfigControl.QuitFocusModeReq().apply { deviceUserId = studentId }).awaitResult()
            }
            LampUsingState.SCREEN_LOCK -> {
                val switch = PB_ConfigControl.UpdateSwitchConfig().apply {
                    this.open = open
                    configType = PB_ConfigControl.ConfigType.LOCK_SCREEN.value
                    timeSpans = lockScreen?.timeSpans
                }
                val req = PB_ConfigControl.UpdateConfigReq().apply {
                    deviceUserId = studentId
                    updateSwitches = listOf(switch)
                }
                Pb_Service.updateConfigControlRxJava(req).awaitResult()
            }
            else -> Unit
        }
    }
}
