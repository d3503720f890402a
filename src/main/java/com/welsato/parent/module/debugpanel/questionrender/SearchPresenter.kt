package com.welsato.parent.module.debugpanel.questionrender

import com.welsato.common.rx.ioMain
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.rx.exception.ErrorMessageMapper
import com.welsato.parent.module.debugpanel.questionrender.remote.EmRemoteService
import com.welsato.parent.module.debugpanel.questionrender.remote.Item
import com.welsato.parent.module.debugpanel.questionrender.remote.Opts
import com.welsato.parent.module.debugpanel.questionrender.remote.QueryItemReq

/**
 * The question search by conditions: pages of the questions of the chosen grades and subjects
 * (none chosen: any) from an index on, through the question service. A search that does not
 * restart goes on with the next page, until a page comes back empty or all are shown.
 */
class SearchPresenter : BaseParentPresenter<QuestionListView>() {
    private var from = 0
    private var total = 0
    private var must = Item()
    private var loading = false
    private var generation = 0

    fun search(restart: Boolean, index: String, grades: List<Int> = emptyList(), subjects: List<Int> = emptyList()) {
        if (restart) {
            from = index.toIntOrNull() ?: 0
            total = Int.MAX_VALUE
            must = Item(subjects.ifEmpty { null }, grades.ifEmpty { null })
            generation++
        } else if (loading || from >= total) {
            return
        }
        loading = true
        val current = generation
        view.onLoadingChanged(true)
        bindObservableLifeCycle(EmRemoteService.queryItems(QueryItemReq(from, PAGE_SIZE, Opts(), must)).ioMain())
            .subscribe({ response ->
                if (current != generation) return@subscribe
                val items = response.items.orEmpty()
                view.showQuestions(items.map { EmQuestionModel(it.struct_question) }, !restart)
                from += items.size
                total = if (items.isEmpty()) from else response.total
                onSearchEnd()
            }, {
                if (current != generation) return@subscribe
                total = from
                view.showToast(ErrorMessageMapper.resolveMessage(it))
                onSearchEnd()
            })
    }

    private fun onSearchEnd() {
        loading = false
        view.onLoadingChanged(false)
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
