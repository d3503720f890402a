package com.edu.ev.latex.android

import com.edu.ev.latex.android.data.StructQuestionModel

/**
 * Shows a structured question, or its answers, in a LaTeX text view; a question that cannot be
 * formatted shows the view's error.
 */
object LatexQuestionRenderer {
    fun renderQuestion(view: LaTeXtView, model: StructQuestionModel) {
        view.setLaTeXText(QuestionHtmlFormatter.formatQuestionText(model) { view.handleError(it) })
    }

    fun renderSolution(view: LaTeXtView, model: StructQuestionModel) {
        view.setLaTeXText(QuestionHtmlFormatter.formatQuestionContent(model) { view.handleError(it) })
    }
}
