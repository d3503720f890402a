/*
 * Sends practice-screen analytics events through EventLogger to the ITrackHandler passed in, which
 * is also handed to ExitPopTracker. Each logging method builds one named Event with its params and
 * logs it at once. createPageInfo builds the page's PageInfo, whose name depends on the mode set
 * through setPracticeMode, which defaults to practice.
 */
package com.welsato.parent.module.practicerecommend.online

import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.practicerecommend.oralcalculation.ExitPopTracker

class PracticeTracker(handler: ITrackHandler) : ExitPopTracker(handler) {

    private val trackHandler = handler
    private var practiceMode = true

    fun setPracticeMode(isPractice: Boolean) {
        this.practiceMode = isPractice
    }

    // 题号切换打点
    fun logNumResult(info: PageInfo?, position: Int) {
        // Logs only when the page info has an exercise_type param, as PageInfo objects from
        // createPageInfo do. A null info or null params logs nothing.
        info?.params?.let {
            if (it.has("exercise_type")) {
                log("exercise_num_shift", trackHandler, "num_result" to position)
            }
        }

    }

    // 答题卡打点
    fun logAnswerCardAction(action: String) {
        val event = Event.create("practice_answer_card_show")
        event.addParams("action", action)
        EventLogger.log(trackHandler, event)
    }

    // 答题完成打点
    fun logAnswerSubmit(questionNum: Int, finishNum: Int, duration: Long, score: String) {
        val event = Event.create("practice_answer_submit")
        event.addParams("question_num", questionNum.toString())
        event.addParams("filled_question_num", finishNum.toString())
        event.addParams("duration", duration.toString())
        event.addParams("score", score)
        EventLogger.log(trackHandler, event)
    }


    /**
     * The question's scene comes from isPractice. Its id and status are read from items at index
     * item.
     */
    fun logQuestionDetail(
        isPractice: Boolean, items: List<Model_Practice.PracticeItem>, item: Int, questOrder: String,
        isRight: Boolean
    ) {
        // 埋点信息
        val questionScene = if (isPractice) "practice" else "correct"
        // These defaults stay when item is out of range. In the practice scene the status also
        // stays no_correct whatever isRight is.
        var questionId = "0"
        var questionStatus = "no_correct"
        if (item < items.size) {
            questionId = items[item].id.toString()
            if (!isPractice) {
                questionStatus = if (isRight) "right" else "wrong"
            }
        }
        // Drops the last character of questOrder, so "abc" becomes "ab". An empty or one-character
        // order gives "".
        val order = if (questOrder.length > 1) questOrder.substring(
            0,
            questOrder.length - 1
        ) else ""
        val event = Event.create("question_detail")
        event.addParams("question_id", questionId)
        event.addParams("question_scene", questionScene)
        event.addParams("question_status", questionStatus)
        event.addParams("question_order", order)
        EventLogger.log(trackHandler, event)
    }


    /** An action on the practice's report page, with the report's figures. */
    fun track(questionNum: Int, finishNum: Int, score: String, action: String) {
        // Puts the Int counts into params without turning them into Strings. logAnswerSubmit, by
        // contrast, converts its counts with toString.
        Event.create("practice_report_click").apply {
            params.put("question_num", questionNum)
            params.put("filled_question_num", finishNum)
            params.put("score", score)
            params.put("action", action)
        }.let { EventLogger.log(trackHandler, it) }
    }

    /** A share channel chosen for the report. */
    fun track(score: String, channel: String) {
        Event.create("practice_report_share").apply {
            params.put("score", score)
            params.put("share_channel", channel)
        }.let { EventLogger.log(trackHandler, it) }
    }

    /**
     * The page name is chosen from practiceMode, so setPracticeMode must run before this call to
     * change it.
     */
    fun createPageInfo(exerciseId: Long, exerciseType: Int): PageInfo {
        val mode = if (practiceMode) "question_practice" else "question_correct"
        val info = PageInfo.create(mode)
        info.addParams("exercise_id", exerciseId.toString())
        info.addParams("exercise_type", getExerciseTypeName(exerciseType))
        return info
    }

    // FORMULA：公式键盘，其他：系统键盘
    fun logKeyboardSwitch(type: KeyboardType) {
        val event = Event.create("switch_keyboard_clicked")
        // Every type other than FORMULA is reported as system.
        val typeName = if (type == KeyboardType.FORMULA) "formula" else "system"
        event.addParams("type", typeName)
        EventLogger.log(trackHandler, event)
    }

    /**
     * Only 1 maps to custom_practice. Any other value, including 0, becomes
     * selected_general_exercise.
     */
    private fun getExerciseTypeName(exerciseType: Int): String {
        return if (exerciseType == 1) "custom_practice" else "selected_general_exercise"
    }
}
