/*
 * Supplies a fixed log message; a singleton, as it holds no state.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

internal object LoadDataAlreadyActiveMessage : () -> String {
    override fun invoke(): String {
        return "loadScheduleDataJob is already active"
    }
}
