/*
 * Formats a log line with the homework id and page count, reading the homework only when the
 * lambda is invoked.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import com.welsato.h.model_homework.proto.Model_Homework

class ShowCorrectResultMessage(
    private val homework: Model_Homework.Homework
) : () -> String {

    override fun invoke(): String {
        return "CorrectionResultActivity.showCorrectResult: ${homework.homeworkId}, page: ${homework.pages.size}"
    }
}
