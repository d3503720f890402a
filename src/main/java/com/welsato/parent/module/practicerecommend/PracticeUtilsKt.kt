/*
 * Extension helpers that turn a practice's and its items' numeric type and status codes into
 * booleans, a display time and tracking labels. The label getters feed putPractice and
 * putPracticeItem, which write them into LogParams. generateJsBridgeModel serializes the whole
 * practice into a JSON object for a JS bridge.
 */
package com.welsato.parent.module.practicerecommend

import com.welsato.common.track.LogParams
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_practice.proto.Model_Practice
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

fun Model_Practice.Practice.isCustomizedPractice(): Boolean {
    return type == 1
}

fun Model_Practice.Practice.isSelectedPractice(): Boolean {
    return type == 2
}

/** A practice that the server recommended carries its recommendation. */
fun Model_Practice.Practice.isRecommend(): Boolean {
    return recommendInfo != null
}

fun Model_Practice.Practice.isFinished(): Boolean {
    return status == 1
}

fun Model_Practice.Practice.getHHmm(): String {
    // date holds seconds, so multiplying by 1000 gives the milliseconds Date expects. The pattern
    // uses the device's default time zone, so date = 0 prints 00:00 only where that zone is UTC.
    return SimpleDateFormat("HH:mm").format(Date(date * 1000))
}

fun Model_Practice.Practice.getExerciseType(): String {
    return if (isSelectedPractice()) {
        "selected_general_exercise"
    } else {
        "custom_practice"
    }
}

fun Model_Practice.Practice.getExerciseStatus(): String {
    return when {
        // This case is checked first, so an empty items list with both counts at zero gives
        // whole_correct, not no_correct. For example, 5 items with 3 right and 2 wrong gives
        // whole_correct, and 1 right of 5 gives partial_correct.
        wrongItemCount + rightItemCount == items.size -> "whole_correct"
        wrongItemCount == 0 && rightItemCount == 0 -> "no_correct"
        else -> "partial_correct"
    }
}

fun Model_Practice.PracticeItem.getStatus(): String {
    // Codes 1 and 2 are the same ones isRightOrWrongStatus accepts; any other value, including 0,
    // is reported as no_correct.
    return when (this.status) {
        1 -> "right"
        2 -> "wrong"
        else -> "no_correct"
    }
}

fun LogParams.putPractice(practice: Model_Practice.Practice) {
    put("exercise_id", practice.id)
    put("exercise_type", practice.getExerciseType())
    put("exercise_status", practice.getExerciseStatus())
}

fun LogParams.putPracticeItem(item: Model_Practice.PracticeItem) {
    put("question_id", item.id)
    put("question_status", item.getStatus())
    // A null or empty tag is logged as no_type, so the recommend_type key is always written.
    put("recommend_type", if (item.tag.isNullOrEmpty()) "no_type" else item.tag)
}

fun Model_Practice.PracticeItem.isRightOrWrongStatus(): Boolean {
    return status == 1 || status == 2
}

fun Model_Practice.Practice.updateRightWrongCount(selectRight: Boolean) {
    if (selectRight) {
        this.wrongItemCount++ // 错题数+1
    } else {
        this.rightItemCount++ // 对题数+1
    }
}

fun Model_Practice.Practice.generateJsBridgeModel(source: String?): JSONObject {
    // Going through Gson's JSON string gives a mutable org.json object that extra keys such as
    // source can be added to.
    val jsbModel = JSONObject(GsonUtils.toJson(this))
    if (!source.isNullOrBlank()) {
        jsbModel.put("source", source)
    }
    return jsbModel
}
