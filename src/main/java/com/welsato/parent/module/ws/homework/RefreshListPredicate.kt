/*
 * Decides which homework payloads reach the refresh-list stream: HomeworkWsServiceImpl filters the
 * shared HomeworkPayloadSubject with it before applying RefreshListMapper.
 */
package com.welsato.parent.module.ws.homework

import com.welsato.common.homework.model.ws.homework.HomeworkPayload
import com.welsato.common.homework.model.ws.homework.HomeworkSubType

import io.reactivex.functions.Predicate

internal object RefreshListPredicate : Predicate<HomeworkPayload> {

    override fun test(homeworkPayload: HomeworkPayload): Boolean {
        return isRefreshList(homeworkPayload)
    }

    private fun isRefreshList(homeworkPayload: HomeworkPayload): Boolean {
        // Any other subType, including null, yields false.
        return HomeworkSubType.REFERESH_LIST == homeworkPayload.subType
    }
}
