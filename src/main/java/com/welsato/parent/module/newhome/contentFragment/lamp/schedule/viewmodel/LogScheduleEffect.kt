/*
 * Wraps a list as a LogItemViewEffect when invoked, so the effect is built only when it is asked
 * for.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleEffect.LogItemViewEffect
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem

internal class LogScheduleEffect<T>(private val scheduleList: List<T>) :
    () -> ScheduleEffect {
    override fun invoke(): ScheduleEffect {
        // Because generics are erased, this cast does not inspect the elements, so the list must
        // already hold only ScheduleItem values.
        @Suppress("UNCHECKED_CAST")
        return LogItemViewEffect(scheduleList as List<ScheduleItem>)
    }
}
