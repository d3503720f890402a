/*
 * Decides which homework payloads reach the check-task stream: HomeworkWsServiceImpl filters the
 * shared HomeworkPayloadSubject with it before applying CheckTaskMapper.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.homework.model.ws.homework.HomeworkPayload
import com.welsato.common.homework.model.ws.homework.HomeworkSubType

import io.reactivex.functions.Predicate

internal object CheckTaskPredicate : Predicate<HomeworkPayload> {

    override fun test(homeworkPayload: HomeworkPayload): Boolean {
        return isNewCheckTask(homeworkPayload)
    }

    private fun isNewCheckTask(homeworkPayload: HomeworkPayload): Boolean {
        // Any other subType, including null, yields false.
        return HomeworkSubType.NEW_CHECK_TASK == homeworkPayload.subType
    }
}
