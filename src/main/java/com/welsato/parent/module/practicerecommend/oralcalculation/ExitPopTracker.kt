/*
 * Reports the exit popup's show and click events through the injected track handler, using the
 * shared log extension.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

open class ExitPopTracker(private val tracker: ITrackHandler) {

    /**
     * Logs the question id, which may be null, along with the question order string and the filled
     * question count as text.
     */
    fun trackExitPopShow(questionIndex: String, questionId: String?, filledQuestionNum: Int) {
        log(
                "exercise_exit_pop_show",
                tracker,
                "question_id" to questionId,
                "question_order" to questionIndex,
                "filled_question_num" to filledQuestionNum.toString()
        )
    }

    /**
     * Sends the same fields as the show event, plus the result string the caller passes in.
     */
    fun trackExitPopClick(result: String, questionIndex: String, questionId: String?, filledQuestionNum: Int) {
        log(
                "exercise_exit_pop_clk",
                tracker,
                "result" to result,
                "question_id" to questionId,
                "question_order" to questionIndex,
                "filled_question_num" to filledQuestionNum.toString()
        )
    }
}
