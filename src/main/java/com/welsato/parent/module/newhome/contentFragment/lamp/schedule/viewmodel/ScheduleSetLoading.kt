package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

/**
 * 设置列表, State -> Loading
 */
class ScheduleSetLoading(
    private val scheduleList: List<Schedule?>
) : (ScheduleState) -> ScheduleState {
    /**
     * The old state is ignored, so the list replaces it even while loading.
     */
    override fun invoke(oldState: ScheduleState): ScheduleState {
        return ScheduleState(ScheduleListState.LoadingStatus, scheduleList)
    }
}
