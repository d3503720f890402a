/*
 * Renders each EmQuestionModel as a row of item_em_question. convert forwards to bindQuestion,
 * which sets a fixed label. It then draws the wrapped StructQuestionModel twice through
 * LatexQuestionRenderer, once as the question and once as its solution, into two separate
 * LaTeXtView widgets.
 */
package com.welsato.parent.module.debugpanel.questionrender

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.LatexQuestionRenderer
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class QuestionAdapter : BaseQuickAdapter<EmQuestionModel, BaseViewHolder>(R.layout.item_em_question) {
    override fun convert(holder: BaseViewHolder, item: EmQuestionModel) {
        bindQuestion(holder, item)
    }

    fun bindQuestion(holder: BaseViewHolder, model: EmQuestionModel) {
        // If PatchProxy supplies a replacement, this method leaves the row unbound and returns.
        if (PatchProxy.proxy(arrayOf(holder, model), this, changeQuickRedirect, false, 5650).isSupported) {
            return
        }
        // The label is the same string resource for every row, not derived from the model.
        holder.setText(R.id.tv_question_label, ResUtils.string(R.string.question_label))
        with(holder.getView<LaTeXtView>(R.id.ltv_question)) {
            LatexQuestionRenderer.renderQuestion(this, model.model)
        }

        with(holder.getView<LaTeXtView>(R.id.ltv_solution)) {
            LatexQuestionRenderer.renderSolution(this, model.model)
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
