/*
 * Sends analytics events for the Chinese word practice screen through one ITrackHandler.
 * buildPageInfo makes this screen's page descriptor from the caller's page info. Each log method
 * passes a fixed event name and its arguments as key-value pairs to the shared log helper,
 * together with the handler. Every method first gives PatchProxy a chance to take the call, and
 * when the redirect reports isSupported, nothing is logged.
 */
package com.welsato.parent.module.chinesewords.practice

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.ext.log

class PracticeTracker(handler: ITrackHandler) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    private val trackHandler = handler

    /**
     * Creates a fresh PageInfo named chinese_word_practice and copies the incoming extras into
     * both its params and its extras, replacing matching keys; a null trackPageInfo passes null to
     * both copies.
     */
    fun buildPageInfo(trackPageInfo: PageInfo?): PageInfo {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(trackPageInfo),
            this,
            changeQuickRedirect,
            false,
            13825
        )
        if (result.isSupported) {
            return result.result as PageInfo
        }
        return PageInfo.create("chinese_word_practice").also {
            it.params.putAllWithReplace(trackPageInfo?.extras)
            it.extras.putAllWithReplace(trackPageInfo?.extras)
        }
    }

    fun logQuestionDetail(dimensionName: String, questionId: String) {
        if (PatchProxy.proxy(
                arrayOf(dimensionName, questionId),
                this,
                changeQuickRedirect,
                false,
                13824
            ).isSupported
        ) {
            return
        }
        log(
            "chinese_word_question_detail",
            trackHandler,
            "knowledge_dimension" to dimensionName,
            "question_id" to questionId
        )
    }

    fun logQuestionSubmit(
        dimensionName: String,
        correct: Boolean,
        wrongReason: String?,
        duration: String,
        questionIndex: String,
        questionId: String?
    ) {
        // The Boolean goes to PatchProxy as a byte: 1 for correct, 0 otherwise.
        if (PatchProxy.proxy(
                arrayOf(dimensionName, (if (correct) 1 else 0).toByte(), wrongReason, duration, questionIndex, questionId),
                this,
                changeQuickRedirect,
                false,
                13823
            ).isSupported
        ) {
            return
        }
        // correct becomes the string right or wrong; wrongReason and questionId may be null and
        // are passed to log unchanged, while duration and questionIndex arrive already formatted
        // as strings.
        log(
            "chinese_word_question_submit",
            trackHandler,
            "knowledge_dimension" to dimensionName,
            "correct_result" to if (correct) "right" else "wrong",
            "wrong_reason" to wrongReason,
            "duration" to duration,
            "question_index" to questionIndex,
            "question_id" to questionId
        )
    }

    /**
     * Pairs with logExitPopClick: both carry the same dimension and question index, and the click
     * event adds the chosen result string.
     */
    fun logExitPopShow(dimensionName: String, questionIndex: String) {
        if (PatchProxy.proxy(
                arrayOf(dimensionName, questionIndex),
                this,
                changeQuickRedirect,
                false,
                13822
            ).isSupported
        ) {
            return
        }
        log(
            "chinese_word_exercise_exit_pop_show",
            trackHandler,
            "knowledge_dimension" to dimensionName,
            "question_index" to questionIndex
        )
    }

    fun logExitPopClick(dimensionName: String, questionIndex: String, result: String) {
        if (PatchProxy.proxy(
                arrayOf(dimensionName, questionIndex, result),
                this,
                changeQuickRedirect,
                false,
                13821
            ).isSupported
        ) {
            return
        }
        log(
            "chinese_word_exercise_exit_pop_clk",
            trackHandler,
            "knowledge_dimension" to dimensionName,
            "question_index" to questionIndex,
            "result" to result
        )
    }
}
