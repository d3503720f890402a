/*
 * Extension functions that turn an image-search sub item and its solve items into plain strings
 * for event reporting, reading the data without changing it. Most functions branch on subItemType:
 * 1 reads the single matrixItem, 2 builds a comma-separated list over solveItems by calling a
 * SolveItem counterpart for each item, and any other value returns a fixed default. Fields are
 * recognised either by fieldType codes or by exact tag strings.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv2

import com.welsato.h.model_image_search.proto.Model_ImageSearch.SolveItem
import com.welsato.h.model_image_search.proto.Model_ImageSearch.SubSearchItem
import org.json.JSONObject
import java.util.Locale

/**
 * Reads matrixItem whatever the subItemType is.
 */
internal fun SubSearchItem.getMatrixItemIdForEvent() :String{
    return this.matrixItem.itemId.toString()
}

/**
 * 逗号分隔的 searchCorrectId，没有时为 "0"
 */
internal fun SubSearchItem.getCorrectItemIdsForEvent(): String {
    // The comma is added only before lastIndex, so there is no trailing comma: ids 7 and 9 give
    // "7,9", and an empty list gives "0".
    val stringBuilder = StringBuilder()
    this.solveItems.forEachIndexed { index, it ->
        stringBuilder.append(it.searchCorrectId)
        if (index < this.solveItems.lastIndex) {
            stringBuilder.append(",")
        }
    }
    if (stringBuilder.isEmpty()) {
        stringBuilder.append("0")
    }
    return stringBuilder.toString()
}

/**
 * Joins autoSolveType the same way as the correct ids, so an empty list also gives "0".
 */
fun SubSearchItem.getItemTypesForEvent(): String {
    val stringBuilder = StringBuilder()
    this.solveItems.forEachIndexed { index, it ->
        stringBuilder.append(it.autoSolveType)
        if (index < this.solveItems.lastIndex) {
            stringBuilder.append(",")
        }
    }
    if (stringBuilder.isEmpty()) {
        stringBuilder.append("0")
    }
    return stringBuilder.toString()

}

fun SubSearchItem.getItemCardTypeForEvent(): String {
    return when (subItemType) {
        2 -> {
            "auto_solve"
        }
        1 -> {
            "matrix"
        }
        else -> {
            "other"
        }
    }
}


/**
 * 多个答案时用逗号分隔
 */
fun SubSearchItem.getAIItemTypesForEvent(): String {
    // For type 1, a field with fieldType 100003, 100002 or 100010 gives "1000". Without one, a
    // non-zero aiSolveType gives "5000", and otherwise the result is empty.
    if (this.subItemType == 1) {
        val oralType =
            matrixItem.fields.find { it.fieldType == 100003 || it.fieldType == 100002 || it.fieldType == 100010 }
        if (oralType == null) {
            if ((matrixItem.aiSolve.aiSolveType != 0)) {
                return "5000"
            }
            return ""
        } else {
            return "1000"
        }
    } else if (this.subItemType == 2) {
        // Each non-empty code is added with a comma and the last comma is removed, so items giving
        // "1000", "" and "1000" yield "1000,1000", and no matches yields "".
        val stringBuilder = StringBuilder()
        this.solveItems.forEach {
            val oralType = it.getAIItemTypeForEvent()
            if (oralType.isNotEmpty()) {
                stringBuilder.append("$oralType,")
            }
        }
        // 去掉末尾的逗号
        return if (stringBuilder.endsWith(",")) {
            stringBuilder.substring(0, stringBuilder.length - 1)
        } else {
            stringBuilder.toString()
        }
    }
    return ""
}

/**
 * Uses the same three fieldType codes as the matrix branch above.
 */
fun SolveItem.getAIItemTypeForEvent(): String {
    val oralType =
        fields.find { it.fieldType == 100003 || it.fieldType == 100002 || it.fieldType == 100010 }
    if (oralType == null) {
        return ""
    } else {
        return "1000"
    }
}

/**
 * For type 1 this is true exactly when getAIItemTypesForEvent would return a non-empty code. For
 * type 2 it uses a separate tag test.
 */
fun SubSearchItem.hasAIVideoForEvent(): Boolean {
    if (this.subItemType == 1) {
        val oralType =
            matrixItem.fields.find { it.fieldType == 100003 || it.fieldType == 100002 || it.fieldType == 100010 }
        if (oralType == null) {
            if ((matrixItem.aiSolve.aiSolveType != 0)) {
                return true
            }
            return false
        } else {
            return true
        }
    } else if (this.subItemType == 2) {
        // The nested find != null checks act as any-matches: the result is true once one field of
        // one solve item has a tag that lowercases to "video" in the default locale.
        val hasAutoVideo = this.solveItems.find { solveItem ->
            solveItem.fields.find { field ->
                field.tags.find { tag ->
                    tag.lowercase(Locale.getDefault()) == "video"
                } != null
            } != null
        } != null
        return hasAutoVideo

    }
    return false
}

/**
 * For type 1 only fieldType 100002 and 100010 are checked, not 100003. A missing oral_item_type
 * reads as 0 through optInt and falls through to the aiSolveType check. Content that is not JSON
 * makes the JSONObject constructor throw JSONException, which is not caught here.
 */
fun SubSearchItem.getSecondItemTypeForEvent(): String {
    if (subItemType == 1) {
        val oralField =
            matrixItem.fields.find { it.fieldType == 100002 || it.fieldType == 100010 }
        if (oralField != null) {
            val json = JSONObject(oralField.content)
            val oralItemType = json.optInt("oral_item_type")
            if (oralItemType != 0) {
                return oralItemType.toString()
            }
        }
        if (matrixItem.aiSolve.aiSolveType != 0 ) {
            return "5001"
        }
        return "9999"
    } else if (subItemType == 2) {
        // Every solve item yields a non-empty code, at least "9999", so there is one entry per
        // item, and an empty solveItems list gives "".
        val stringBuilder = StringBuilder()
        this.solveItems.forEach {
            val meidaType = it.getSolveItemSecondTypeForEvent()
            if (meidaType.isNotEmpty()) {
                stringBuilder.append("$meidaType,")
            }
        }
        // 去掉末尾的逗号
        return if (stringBuilder.endsWith(",")) {
            stringBuilder.substring(0, stringBuilder.length - 1)
        } else {
            stringBuilder.toString()
        }
    }
    return "9999"
}

/**
 * Tries oral_item_type from the first 100002 or 100010 field, then OralSolveItemType from the
 * first 100003 field, then falls back to "9999". For example, values 0 and 3 give "3".
 */
fun SolveItem.getSolveItemSecondTypeForEvent():String{
    var videoType = ""
    val oralField =
        fields.find { it.fieldType == 100002 || it.fieldType == 100010 }
    if (oralField != null) {
        val json = JSONObject(oralField.content)
        val oralItemType = json.optInt("oral_item_type")
        if (oralItemType != 0) {
            videoType = oralItemType.toString()
        }
    }
    if (videoType.isEmpty()) {
        val answerField =
            fields.find { it.fieldType == 100003 }
        if (answerField != null) {
            val json = JSONObject(answerField.content)
            val answerType = json.optInt("OralSolveItemType")
            if (answerType != 0) {
                videoType = answerType.toString()
            }

        }
        if (videoType.isEmpty()) {
            return "9999"
        }
    }
    return videoType
}

/**
 * The tag match is exact and case-sensitive, unlike the video check in hasAIVideoForEvent. An AI
 * answer tag takes priority over a non-empty bundler.answer.
 */
fun SubSearchItem.getTextAnswerTypesForEvent(): String {
    if (this.subItemType == 1) {
        if(this.matrixItem.fields.any { fields ->
            fields.tags.find { it == "answer" } != null
            })
        {
            return "ai"
        } else {
            if( this.matrixItem.bundler.answer.isNotEmpty()){
                return "manual"
            }
            return "not_hit"
        }
    } else if (this.subItemType == 2) {
        // There is no "0" fallback here, so an empty list gives "".
        return this.solveItems.joinToString(",") { it.getTextAnswerTypeForEvent() }
    }
    return "not_hit"
}

fun SolveItem.getTextAnswerTypeForEvent(): String {
    if (this.fields.any { field -> field.tags.find { it  == "answer"} != null }) {
        return "ai"
    } else {
        return "not_hit"
    }
}

/**
 * Checked in priority order: video tag, then itemVideos, then similarItemVideo, then not_hit.
 */
fun SubSearchItem.getVideoTypesForEvent(): String {
    if (this.subItemType == 1) {
        if(this.matrixItem.fields.any { fields ->
                fields.tags.find { it == "video" } != null
            }){
            return "ai"
        }else{
            if (this.matrixItem.itemVideos.isNotEmpty()){
                return "manual"
            }
            if(matrixItem.similarItemVideo.isSimilarVideo){
                return "similar"
            }
            return "not_hit"
        }
    } else if (this.subItemType == 2) {
        // One label per solve item, so an empty list gives "".
        return this.solveItems.joinToString(",") { it.getVideoTypeForEvent() }
    }
    return "not_hit"
}

/**
 * A solve item can only be "ai" or "not_hit"; the manual and similar cases exist only for the
 * matrix item.
 */
fun SolveItem.getVideoTypeForEvent(): String {

    if (this.fields.any { field -> field.tags.find { it  == "video"} != null }) {
        return "ai"
    } else {
        return "not_hit"
    }
}


/**
 * Follows the same pattern as the answer check, using the "hint" tag and bundler.hint.
 */
fun SubSearchItem.getTextExplainTypesForEvent(): String {
    if (this.subItemType == 1) {
        if(this.matrixItem.fields.any { fields ->
                fields.tags.find { it == "hint" } != null
            })
        {
            return "ai"
        } else {
            if( this.matrixItem.bundler.hint.isNotEmpty()){
                return "manual"
            }
            return "not_hit"
        }
    } else if (this.subItemType == 2) {
        return this.solveItems.joinToString(",") { it.getTextExplainTypeForEvent() }
    }
    return "not_hit"
}

/**
 * The match on "hint" is exact and case-sensitive.
 */
fun SolveItem.getTextExplainTypeForEvent(): String {
    if (this.fields.any { field -> field.tags.find { it  == "hint" } != null }) {
        return "ai"
    } else {
        return "not_hit"
    }
}
