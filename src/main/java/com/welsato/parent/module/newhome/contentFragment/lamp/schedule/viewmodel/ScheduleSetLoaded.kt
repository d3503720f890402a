package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

/**
 * 设置列表, State: ->Loaded
 */
class ScheduleSetLoaded(
    private val scheduleList: List<Schedule?>
) : (ScheduleState) -> ScheduleState {
    /**
     * The old state is ignored, so the constructor list replaces it entirely.
     */
    override fun invoke(oldState: ScheduleState): ScheduleState {
        return ScheduleState(ScheduleListState.Loaded, scheduleList)
    }
}
