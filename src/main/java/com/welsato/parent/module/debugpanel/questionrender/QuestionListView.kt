package com.welsato.parent.module.debugpanel.questionrender

import com.welsato.parent.module.basebiz.base.view.BaseParentView

/**
 * A question search screen of the debug panel as its presenter sees it.
 */
interface QuestionListView : BaseParentView {

    /** The questions found: a new search replaces the list, a further page adds to it. */
    fun showQuestions(questions: List<EmQuestionModel>, append: Boolean)

    /** A search starts (true) or ends (false). */
    fun onLoadingChanged(isLoading: Boolean)
}
