package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect.ShowScheduleList

/**
 * Each invoke wraps the same list in a new ShowScheduleList effect, whatever T is.
 */
internal class LogScheduleEffect<T>(private val scheduleList: List<T>) :
    () -> ScheduleEffect {
    override fun invoke(): ScheduleEffect {
        return ShowScheduleList(scheduleList)
    }
}
