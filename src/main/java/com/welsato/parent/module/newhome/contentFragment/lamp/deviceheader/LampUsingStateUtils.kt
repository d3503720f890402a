package com.welsato.parent.module.newhome.contentFragment.lamp.deviceheader

/** The names under which the lamp's state is tracked. */
object LampUsingStateUtils {
    fun toMonitorStatus(state: LampUsingState): String = when (state) {
        LampUsingState.OFFLINE -> "offline"
        LampUsingState.ONLINE -> "online"
        LampUsingState.FOCUS_MODE -> "learning"
        LampUsingState.SCREEN_LOCK -> "lock"
        LampUsingState.UNKNOWN -> "unknown"
    }
}
