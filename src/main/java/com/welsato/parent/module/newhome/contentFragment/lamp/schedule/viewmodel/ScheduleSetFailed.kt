package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

/**
 * 设置列表, State: ->Failed
 */
class ScheduleSetFailed(
    private val scheduleList: List<Schedule?>
) : (ScheduleState) -> ScheduleState {
    /**
     * The old state is ignored, so the list replaces it even on failure.
     */
    override fun invoke(oldState: ScheduleState): ScheduleState {
        return ScheduleState(ScheduleListState.Failed, scheduleList)
    }
}
