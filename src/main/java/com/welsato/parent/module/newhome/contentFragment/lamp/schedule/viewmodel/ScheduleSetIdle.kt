package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

class ScheduleSetIdle(
    private val scheduleList: List<Schedule?>
) : (ScheduleState) -> ScheduleState {
    /**
     * The old state is ignored, so the constructor list replaces it entirely.
     */
    override fun invoke(oldState: ScheduleState): ScheduleState {
        return ScheduleState(ScheduleListState.Idle, scheduleList)
    }
}
