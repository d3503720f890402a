/*
 * Pairs a homework event kind with the fields that event carries.
 */
package com.welsato.common.homework.model.ws.homework

data class HomeworkPayload(
        val subType: HomeworkSubType,
        val homeworkValue: HomeworkValue
)
