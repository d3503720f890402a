/*
 * Looks up a single question by its number for a debug question screen. The text is parsed to an
 * Int, the question service is asked for a list holding just that id, and the questions found
 * replace the screen's list. The view gets onLoadingChanged(true) before the request and
 * onLoadingChanged(false) after success or error.
 */
package com.welsato.parent.module.debugpanel.questionrender

import com.welsato.android.h.parent.R
import com.welsato.common.rx.ioMain
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import com.welsato.parent.module.debugpanel.questionrender.remote.EmRemoteService
import com.welsato.parent.module.debugpanel.questionrender.remote.GetItemReq
import com.welsato.parent.module.debugpanel.questionrender.remote.Opts

/**
 * The question search by number: the question of that number, through the question service. A
 * text that is no number is refused with a toast.
 */
class QuestionPresenter : BaseParentPresenter<QuestionListView>() {

    fun search(questionId: String) {
        // toIntOrNull gives null for blank text, for a sign alone, or for a number beyond Int
        // range such as "3000000000", and each of those takes the toast branch.
        val id = questionId.toIntOrNull()
        if (id == null) {
            view.showToast(R.string.question_id_wrong)
            return
        }
        view.onLoadingChanged(true)
        // A response with null items shows an empty list, because append is false and so replaces
        // whatever an earlier search showed.
        bindObservableLifeCycle(EmRemoteService.getItems(GetItemReq(listOf(id), Opts())).ioMain())
            .subscribe({ response ->
                view.showQuestions(response.items.orEmpty().map { EmQuestionModel(it.struct_question) }, false)
                view.onLoadingChanged(false)
            }, {
                view.showToast(ErrorMessageMapper.resolveMessage(it))
                view.onLoadingChanged(false)
            })
    }
}
