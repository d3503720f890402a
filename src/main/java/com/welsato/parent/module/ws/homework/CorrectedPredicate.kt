/*
 * Decides which homework payloads reach the corrected stream: HomeworkWsServiceImpl filters the
 * shared HomeworkPayloadSubject with it before applying CorrectedMapper.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.homework.model.ws.homework.HomeworkPayload
import com.welsato.common.homework.model.ws.homework.HomeworkSubType

import io.reactivex.functions.Predicate

internal object CorrectedPredicate : Predicate<HomeworkPayload> {

    override fun test(homeworkPayload: HomeworkPayload): Boolean {
        return isCorrected(homeworkPayload)
    }

    private fun isCorrected(homeworkPayload: HomeworkPayload): Boolean {
        // Any other subType, including null, yields false.
        return HomeworkSubType.CORRECTED == homeworkPayload.subType
    }
}
