/*
 * A state step that puts the schedule list into its loading status, keeping the list passed at
 * construction visible during the load.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleListState
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel.ScheduleContract.ScheduleState

/**
 * 设置列表, State -> Loading
 */
class ScheduleSetLoading(
    private val scheduleList: List<ScheduleItem>
) : (ScheduleState) -> ScheduleState {
    /**
     * The status is LoadingStatus, the name this step passes to ScheduleState. oldState is
     * ignored, so the caller chooses the list that stays on screen.
     */
    override fun invoke(oldState: ScheduleState): ScheduleState {
        return ScheduleState(ScheduleListState.LoadingStatus, scheduleList)
    }
}
