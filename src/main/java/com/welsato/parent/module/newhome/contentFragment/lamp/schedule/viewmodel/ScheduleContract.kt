/*
 * Groups the three kinds of value that pass through the schedule's mvi loop. ScheduleState, a
 * UiState, pairs a list status with the items shown. ScheduleEvent, a UiEvent, carries inputs, and
 * the task events carry the TaskItem to act on. ScheduleEffect, a UiEffect, carries one-shot
 * payloads such as text, a link or items.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task
import com.welsato.parent.module.basebiz.components.mvi.UiEffect
import com.welsato.parent.module.basebiz.components.mvi.UiEvent
import com.welsato.parent.module.basebiz.components.mvi.UiState
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.ScheduleItem
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskItem
import java.util.Date

/** What the lamp tab's schedule shows, what its page asks of it, and what it tells its page once. */
interface ScheduleContract {

    /**
     * As a data class, two states with the same status object and equal item lists compare equal.
     */
    data class ScheduleState(val scheduleListState: ScheduleListState, val items: List<ScheduleItem>) : UiState

    /**
     * The class is abstract, not sealed, so a when over it needs an else branch. Its seven objects
     * are singletons and compare by identity.
     */
    abstract class ScheduleListState {
        object Initial : ScheduleListState()
        object Idle : ScheduleListState()
        object LoadingStatus : ScheduleListState()
        object Loaded : ScheduleListState()
        object Empty : ScheduleListState()
        object Error : ScheduleListState()
        object Failed : ScheduleListState()
    }

    sealed class ScheduleEvent : UiEvent {
        object ExpandEvent : ScheduleEvent()
        object CollapseEvent : ScheduleEvent()
        object RefreshEvent : ScheduleEvent()
        class AgendaLoaded(val agenda: Model_Ehp_Study_Task.TodayAgenda) : ScheduleEvent()
        class UnpublishTask(val item: TaskItem) : ScheduleEvent()
        class DeleteTask(val item: TaskItem) : ScheduleEvent()
        /**
         * newDate is a java.util.Date, and the repository's update calls send only its
         * epoch-millisecond value (date.time).
         */
        class EditTask(val item: TaskItem, val newDate: Date) : ScheduleEvent()
    }

    sealed class ScheduleEffect : UiEffect {
        class ShowSubtitleEffect(val text: String) : ScheduleEffect()
        class ShowToastEffect(val message: String) : ScheduleEffect()
        /**
         * Unlike LogItemViewEffect's read-only List, this is a MutableList, so whoever receives
         * the effect may change the list it gets.
         */
        class ExpandListEffect(val items: MutableList<ScheduleItem>) : ScheduleEffect()
        class ShowCalendarEffect(val link: String) : ScheduleEffect()
        class LogItemViewEffect(val items: List<ScheduleItem>) : ScheduleEffect()
    }
}
