/*
 * Turns a HomeworkPayload into its HomeworkValue for the check-task stream; HomeworkWsServiceImpl
 * applies it only after CheckTaskPredicate has kept the NEW_CHECK_TASK payloads.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.homework.model.ws.homework.HomeworkPayload
import com.welsato.common.homework.model.ws.homework.HomeworkValue

import io.reactivex.functions.Function

internal object CheckTaskMapper : Function<HomeworkPayload, HomeworkValue> {
    @Throws(Exception::class)
    override fun apply(homeworkPayload: HomeworkPayload): HomeworkValue {
        return toHomeworkValue(homeworkPayload)
    }

    private fun toHomeworkValue(homeworkPayload: HomeworkPayload): HomeworkValue {
        // Does no subType check of its own, so it relies on the filter running first.
        return homeworkPayload.homeworkValue
    }
}
