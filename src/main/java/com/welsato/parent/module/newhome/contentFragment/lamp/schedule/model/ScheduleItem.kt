package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task

/** A row of the lamp tab's schedule, of its row type. */
sealed class ScheduleItem(private val type: Int) : MultiItemEntity {
    override fun getItemType(): Int = type

    companion object {
        const val HOMEWORK = 1
        const val TASK = 2
        const val EXPAND = 3
        const val ARRANGE = 4
        const val ARRANGE_NOW = 5
    }
}

/** The homework card of a day whose homework has been handed in. */
class HistoryHomeworkItem(val card: Model_Ehp_Study_Task.HomeWorkCard) : ScheduleItem(HOMEWORK)

/** The homework recommended to the children, when none has been handed in. */
class ChildrenHomeworkItem(val homework: List<PB_Launcher.ChildrenHomework>?) : ScheduleItem(HOMEWORK)

/** A study task of the day, with what can be done with it. */
class TaskItem(card: Model_Ehp_Study_Task.StudyTaskCard) : ScheduleItem(TASK) {
    val category: TaskCategory = TaskCategory.fromValue(card.studyTaskCode)
    val taskId: Long = card.taskId
    val taskItemId: Long = card.taskItemId
    val startTime: Long = card.startTime
    val title: String = card.title ?: ""
    val displayTime: String = card.displayTime ?: ""
    val extension: Model_Ehp_Study_Task.OldExtraCurricularExtension? = card.extension
    val operations: List<TaskOperation> = card.operations.orEmpty().map {
        TaskOperation(it.name ?: "", Operation.fromValue(it.code), it.extra.orEmpty())
    }
}

/** One thing that can be done with a task: its label, what it does, and its parameters (e.g. "schema"). */
class TaskOperation(val label: String, val operation: Operation, val params: Map<String, Any?>)

/** Shows the tasks hidden behind the first two. */
class AddScheduleItem : ScheduleItem(EXPAND)

/** Opens the gallery to arrange more tasks. */
class ArrangeItem : ScheduleItem(ARRANGE)

/** Shown when the day has no task: what the back end says about arranging, and its button. */
class ArrangeNowItem(val buttonTitle: String) : ScheduleItem(ARRANGE_NOW) {
    var arrangeInfo: String = ""
        private set

    fun setArrangeInfo(info: String?) {
        arrangeInfo = info ?: ""
    }
}
