/*
 * Pairs a practice item with local grading state. result starts at UNDONE, and both answer strings
 * are set after construction, so they are left out of equals and hashCode.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.h.model_practice.proto.Model_Practice

import java.io.Serializable

data class LocalOralPracticeItem(
    val practiceItem: Model_Practice.PracticeItem,
    var result: Result = Result.UNDONE
) : Serializable {

    enum class Result(val value: Int) {
        UNDONE(0),
        RIGHT(1),
        WRONG(2)
    }

    var userAnswer: String? = null
    var standardAnswer: String? = null

    /**
     * True only for oralMathType 3.
     */
    fun isNormalType(): Boolean {
        return practiceItem.oralMathType == 3
    }
}
