/*
 * A state step that sets the schedule list to Idle and replaces the list with the one given at
 * construction.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleListState
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleState

class ScheduleSetIdle(
    private val scheduleList: List<ScheduleItem>
) : (ScheduleState) -> ScheduleState {
    /**
     * The result depends only on scheduleList, so applying this step twice yields the same state
     * as applying it once.
     */
    override fun invoke(oldState: ScheduleState): ScheduleState {
        return ScheduleState(ScheduleListState.Idle, scheduleList)
    }
}
