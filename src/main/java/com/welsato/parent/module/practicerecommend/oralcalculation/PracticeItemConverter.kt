/*
 * Wraps a protobuf practice item in a LocalOralPracticeItem and fills in its user answer and
 * result.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.h.model_practice.proto.Model_Practice

fun Model_Practice.PracticeItem.convert2LocalPracticeItem(): LocalOralPracticeItem {
    val localItem = LocalOralPracticeItem(this)
    // Only the first answer entry is read. An empty list leaves userAnswer null.
    val answer = this.corrects.answer.answerInfoList.firstOrNull()
    localItem.userAnswer = answer?.text
    localItem.result = when (this.status) {
        1 -> LocalOralPracticeItem.Result.RIGHT
        2 -> LocalOralPracticeItem.Result.WRONG
        else -> LocalOralPracticeItem.Result.UNDONE
    }
    return localItem
}
