/*
 * Reports oral-calculation practice events through an ITrackHandler and builds the answer page's
 * PageInfo. Each log method passes an event name and key/value pairs to the shared log helper,
 * turning numbers into strings and booleans into words. logFeedbackClick also writes the question
 * into the caller's PageInfo extras. logNumShift reports only when the exercise page carries an
 * exercise_type param.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.ext.log

class OralCalculationTracker(private val handler:ITrackHandler) : ExitPopTracker(handler) {
    fun createAnswerPageInfo(exerciseId:Long, isOriginPractice: Boolean, num:Int, exercisePageInfo: PageInfo?): PageInfo {
        // Params and extras both start from the exercise page's extras, then exercise_id and scene
        // overwrite those keys; only params also gets num.
        return PageInfo.create("practice_test_answer").also { pageInfo ->
            pageInfo.params.putAllWithReplace(exercisePageInfo?.extras)
                .put("exercise_id", exerciseId.toString())
                .put("scene", if (isOriginPractice) "selected_practice" else "customized_practice")
                .put("num", num)
            pageInfo.extras.putAllWithReplace(exercisePageInfo?.extras)
                .put("exercise_id", exerciseId.toString())
                .put("scene", if (isOriginPractice) "selected_practice" else "customized_practice")
        }
    }

    fun logCalculateStart() {
        log("practice_calcuate_start", handler)
    }

    fun logPracticeEnd(endType: String, duration:Long, filledQuestionNum: Int) {
        // duration is sent unscaled here, unlike logQuestionSubmit, which divides it by 1000.
        log("practice_end", handler, "end_type" to endType, "duration" to duration.toString(),
            "filled_question_num" to filledQuestionNum.toString()
            )
    }

    fun logQuestionSubmit(
        questionIndex: String,
        questionId: String?,
        answerResult: String,
        duration:Long
    ) {
        // Integer division truncates the duration: 2500 is reported as "2".
        log(
            "practice_question_submit", handler, "question_order" to questionIndex,
            "answer_result" to answerResult, "question_id" to questionId,
            "duration" to (duration / 1000).toString()
        )
    }

    fun logQuestionDetail(questionIndex: String, questionId: String?) {
        log(
            "practice_question_detail", handler, "question_id" to questionId,
            "question_order" to questionIndex, "question_scene" to "practice"
        )
    }

    fun logNumShift(exercisePageInfo: PageInfo?, num: Int) {
        // A null PageInfo or params makes the check false, so nothing is logged.
        if (exercisePageInfo?.params?.has("exercise_type") == true) {
            log(
                "exercise_num_shift", handler,
                "num_result" to num
            )
        }
    }

    fun logKeyboardClick(questionIndex: String, questionId: String?, mode: String) {
        log(
            "practice_keyboard_click", handler, "question_id" to questionId,
            "question_order" to questionIndex, "mode" to mode
        )
    }

    fun logFeedbackClick(exercisePageInfo: PageInfo?, questionIndex: String, questionId: String?) {
        log(
            "practice_feedback_clk", handler, "question_id" to questionId,
            "question_order" to questionIndex
        )
        // This changes the passed PageInfo itself, so anything reading its extras afterwards sees
        // the clicked question.
        exercisePageInfo?.extras?.put("question_id", questionId)?.put("question_order", questionIndex)
    }

    fun logTypeModeChange(toMode: String, questionIndex: String, questionId: String?) {
        log(
            "practice_type_mode_change", handler, "question_id" to questionId,
            "question_order" to questionIndex, "to_mode" to toMode
        )
    }

    fun logHandwritingRecognize(
        isCorrect: Boolean,
        questionIndex: String,
        questionId: String?,
        duration:Long,
        isSuccess: Boolean,
        recognizeText: String
    ) {
        // duration is sent unscaled, and both booleans are mapped to words.
        log(
            "handwriting_recognize_complete", handler, "question_id" to questionId,
            "question_order" to questionIndex, "duration" to duration.toString(),
            "result" to if (isSuccess) "success" else "fail", "text" to recognizeText,
            "correct_result" to if (isCorrect) "right" else "wrong"
        )
    }
}
