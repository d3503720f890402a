/*
 * Builds a log line from the homework's id, its result page count and its autoAddWrongItem flag.
 * These values are read each time the function is invoked.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

import com.welsato.h.model_homework.proto.Model_Homework

class ShowCorrectResultMessage(
    private val homework: Model_Homework.HomeworkV2
) : () -> String {
    override fun invoke(): String {
        return "CorrectionResultActivity.showCorrectResult: ${homework.homeworkId}, page: ${homework.result.pages.size}, autoAddWrongItem: ${homework.autoAddWrongItem}"
    }
}
