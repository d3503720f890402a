/*
 * Wraps the schedule's RxJava service calls behind Flows. Each method builds a request proto from
 * a TaskItem, the clock or the selected child, then hands the Observable to request. request
 * awaits one result through awaitResult, rethrows its error and emits the data once. The proto and
 * Observable are built when the method is called, but awaitResult runs only when the flow is
 * collected. getRecommendedHomework does the same inside a suspend function and returns the
 * response directly. The class keeps no state of its own.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.schedule.viewmodel

import com.welsato.h.course.proto.PB_course
import com.welsato.h.ehp.home.proto.PB_Ehp_Home
import com.welsato.h.ehp.study.task.proto.PB_Ehp_Study_Task
import com.welsato.h.launcher.proto.PB_Launcher
import com.welsato.h.model_ehp_study_task.proto.Model_Ehp_Study_Task
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.components.mvi.awaitResult
import com.welsato.parent.module.newhome.contentFragment.lamp.LampRepository
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskCategory
import com.welsato.parent.module.newhome.contentFragment.lamp.schedule.model.TaskItem
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

/** The lamp tab's schedule from the back end: the day's agenda, and the changes made to its tasks. */
class ScheduleRepository {

    /**
     * startTime is the clock in milliseconds when this method is called, not when the flow is
     * collected.
     */
    fun scanStudyTaskCard(): Flow<PB_Ehp_Home.ScanStudyTaskCardResp> =
        request(Pb_Service.scanStudyTaskCardRxJava(PB_Ehp_Home.ScanStudyTaskCardReq().apply { startTime = System.currentTimeMillis() }))

    fun unpublishStudyTask(item: TaskItem): Flow<PB_Ehp_Study_Task.UnpublishStudyTaskResp> =
        request(Pb_Service.unpublishStudyTaskRxJava(PB_Ehp_Study_Task.UnpublishStudyTaskReq().apply {
            taskId = item.taskId
            code = item.category.value
            startTime = item.startTime
        }))

    fun deleteStudyTaskItem(item: TaskItem): Flow<PB_Ehp_Study_Task.DeleteStudyTaskItemResp> =
        request(Pb_Service.deleteStudyTaskItemRxJava(PB_Ehp_Study_Task.DeleteStudyTaskItemReq().apply {
            taskId = item.taskId
            taskItemId = item.taskItemId
            code = item.category.value
            startTime = item.startTime
        }))

    fun updateStudyTask(item: TaskItem, requestId: String, date: Date): Flow<PB_Ehp_Study_Task.UpdateStudyTaskResp> =
        request(Pb_Service.updateStudyTaskRxJava(PB_Ehp_Study_Task.UpdateStudyTaskReq().apply {
            this.requestId = requestId
            taskId = item.taskId
            categoryCode = item.category.value
            // Only MentalArithmetic and ChineseDictation get their own task field; every other
            // category is sent as extraCurricularTask. Whichever field is set carries only the new
            // startTime, date.time.
            when (item.category) {
                TaskCategory.MentalArithmetic -> mentalArithmeticTask = Model_Ehp_Study_Task.MentalArithmeticTask().apply { startTime = date.time }
                TaskCategory.ChineseDictation -> chineseDictationTask = Model_Ehp_Study_Task.ChineseDictationTask().apply { startTime = date.time }
                else -> extraCurricularTask = Model_Ehp_Study_Task.ExtraCurricularTask().apply { startTime = date.time }
            }
        }))

    fun deleteCourseCalendar(item: TaskItem): Flow<PB_course.DeleteCourseCalendarResp> =
        request(Pb_Service.deleteCourseCalendarRxJava(PB_course.DeleteCourseCalendarReq().apply {
            // A TaskItem without an extension sends 0 for each course id rather than failing here.
            courseId = item.extension?.courseId ?: 0L
            courseInstanceId = item.extension?.instanceId ?: 0L
            courseEventId = item.extension?.eventId ?: 0L
            courseBelongDayTime = item.startTime
            // The selected child is read when this method is called.
            lampUserId = LampRepository.selectedChildUserId()
        }))

    fun updateCourseCalendar(item: TaskItem, date: Date): Flow<PB_course.UpdateCourseCalendarResp> =
        request(Pb_Service.updateCourseCalendarRxJava(PB_course.UpdateCourseCalendarReq().apply {
            courseId = item.extension?.courseId ?: 0L
            courseEventId = item.extension?.eventId ?: 0L
            // Unlike the delete request, this one sends no instance id and no belong-day time,
            // only the new start in epoch milliseconds.
            courseStartTime = date.time
            lampUserId = LampRepository.selectedChildUserId()
        }))

    suspend fun getRecommendedHomework(): PB_Launcher.GetRecommendedHomeworkResp {
        val result = Pb_Service.getLauncherRecommendedHomeworkRxJava(PB_Launcher.GetRecommendedHomeworkReq()).awaitResult()
        result.error?.let { throw it }
        // If the result has neither an error nor data, !! throws a NullPointerException.
        return result.data!!
    }

    /**
     * The flow is cold and emits exactly one value. An error in the result is thrown into the
     * collector instead of being emitted.
     */
    private fun <T : Any> request(call: Observable<T>): Flow<T> = flow {
        val result = call.awaitResult()
        result.error?.let { throw it }
        emit(result.data!!)
    }
}
