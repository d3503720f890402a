/*
 * Decides which homework payloads reach the send-back stream: HomeworkWsServiceImpl filters the
 * shared HomeworkPayloadSubject with it before applying SendBackMapper.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.homework.model.ws.homework.HomeworkPayload
import com.welsato.common.homework.model.ws.homework.HomeworkSubType

import io.reactivex.functions.Predicate

internal object SendBackPredicate : Predicate<HomeworkPayload> {

    override fun test(homeworkPayload: HomeworkPayload): Boolean {
        return isSendBack(homeworkPayload)
    }

    private fun isSendBack(homeworkPayload: HomeworkPayload): Boolean {
        // Any other subType, including null, yields false.
        return HomeworkSubType.GET_SENDBACK == homeworkPayload.subType
    }
}
