/*
 * Drives the FAQ screens through a view typed only as BaseParentView. Data reaches it through safe
 * casts to FeedbackView or FeedbackView2, so a view that implements neither still gets the retry
 * states but no data. The FAQ and answer requests are bound to the presenter's lifecycle and run
 * with ioMain; the urgent-phone fetch uses UrgentService's own observer instead.
 */
package com.welsato.parent.module.feedback.presenter

import com.welsato.common.rx.ioMain
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.devicesetting.api.UrgentService
import com.welsato.parent.module.feedback.contract.FeedbackView
import com.welsato.parent.module.feedback.remote.FeedbackRemoteService
import com.welsato.parent.module.feedback.remote.req.CommonFeedbackFaqReq
import com.welsato.parent.module.feedback.remote.req.MarkFeedbackReq
import com.welsato.parent.module.feedback.view.FeedbackView2
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The FAQ pages: the list of common questions, and on one question's page the resolved answer
 * and the urgent phones.
 */
class FeedbackPresenter : BaseParentPresenter<BaseParentView>() {

    fun loadFaqs() {
        // The loading state is shown on subscribe. A success replaces it with the list, and an
        // absent list shows as empty; a server failure shows its message, and a thrown error shows
        // the network error.
        bindObservableLifeCycle(FeedbackRemoteService.fetchCommonFeedbackFaqList(CommonFeedbackFaqReq()).ioMain())
            .doOnSubscribe { view.showRetryLoading() }
            .subscribe({ resp ->
                if (resp.success) {
                    view.showRetryContent()
                    (view as? FeedbackView)?.showFaqs(resp.feedbackFaq?.toList() ?: emptyList())
                } else {
                    view.showRetryError(resp.message)
                }
            }, { view.showRetryNetError() })
    }

    /**
     * 1 answers that the question is resolved, 0 that it is not.
     */
    fun submitResolved(faqId: Int, resolved: Boolean) {
        // Both outcomes pass the answer that was sent to onFeedbackSubmitted, so the page can tell
        // which choice failed.
        bindObservableLifeCycle(FeedbackRemoteService.markFeedbackFaq(MarkFeedbackReq(if (resolved) 1 else 0, faqId)).ioMain())
            .subscribe({ resp -> (view as? FeedbackView2)?.onFeedbackSubmitted(resp.success, resolved) },
                { (view as? FeedbackView2)?.onFeedbackSubmitted(false, resolved) })
    }

    fun refreshUrgentPhones() {
        // Only onNext reaches the view; an error or completion leaves the view unchanged.
        load(UrgentService::class.java).fetchUrgentPhone(true, object : Observer<List<String>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: List<String>) {
                (view as? FeedbackView2)?.onUrgentPhonesLoaded(t)
            }
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * How alike two texts are, from 0 to 1: one less their edit distance over the longer length.
     */
    fun similarity(first: String, second: String): Float {
        val longer = maxOf(first.length, second.length)
        if (longer == 0) return 1f
        // Two-row edit distance: previous holds the costs of first's prefix of length i-1 against
        // every prefix of second. For example, kitten against sitting has distance 3 and a longer
        // length of 7, giving 1 - 3/7 ≈ 0.571. Two empty texts return 1 above, and one empty text
        // gives 0.
        var previous = IntArray(second.length + 1) { it }
        for (i in 1..first.length) {
            val current = IntArray(second.length + 1)
            current[0] = i
            for (j in 1..second.length) {
                val cost = if (first[i - 1] == second[j - 1]) 0 else 1
                current[j] = minOf(previous[j] + 1, current[j - 1] + 1, previous[j - 1] + cost)
            }
            previous = current
        }
        return 1f - previous[second.length].toFloat() / longer
    }
}
