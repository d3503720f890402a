/*
 * Supplies the view data for one answer slot of a question, or null when that slot gets no view.
 */
package com.bytedance.em.question.interaction

import com.edu.ev.latex.android.data.AnswerViewData

interface AnswerViewFactory {
    fun createAnswerView(id: String, uid: Long, answerIndex: Int, subIndex: Int, shouldHasOffset: Boolean, shouldHasOffsetY: Boolean): AnswerViewData?
}
