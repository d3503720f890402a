/*
 * Builds a JSON object holding the practice id and every item id joined by "|" in list order. When
 * curIndex falls inside the list, it also adds the current item's 1-based position and its id.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import org.json.JSONObject

/**
 * className: QuestionPayloadBuilder
 */
object QuestionPayloadBuilder {

    fun buildPayload(practiceId: Long, items: List<LocalOralPracticeItem>, curIndex: Int): JSONObject {
        val questions = JSONObject()
        val sb = StringBuilder()
        val last = items.lastIndex
        // Example: ids 11, 12, 13 with curIndex 1 give "11|12|13", curIndex 2 and curQuestion 12.
        // An out-of-range index leaves this at -1, so both current fields are left out.
        var curQuestion = -1L
        items.forEachIndexed { index, item ->
            sb.append(item.practiceItem.id)
            if (index < last) sb.append("|")
            if (index == curIndex) curQuestion = item.practiceItem.id
        }
        if (curQuestion != -1L) {
            questions.put("curIndex", curIndex + 1)
            questions.put("curQuestion", curQuestion)
        }
        questions.put("practiceId", practiceId)
        questions.put("questions", sb.toString())
        return questions
    }
}
