/*
 * Writes a manual correction outcome into a question card's extra data, as the callback
 * PageSearchController passes to updateExtraData.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import com.welsato.parent.module.questioncard.base.biz.QuestionTemplateData

class AnswerStatusUpdater(
        private val isRectify: Boolean,
        private val isRight: Boolean
) : Function1<QuestionTemplateData.ExtraData, Unit> {

    override fun invoke(extraData: QuestionTemplateData.ExtraData) {
        // A rectify only sets correctStatus to 3 and leaves answerStatus untouched.
        if (isRectify) {
            extraData.correctStatus = 3
        } else {
            extraData.answerStatus = if (isRight) {
                1
            } else {
                2
            }
        }
    }
}
