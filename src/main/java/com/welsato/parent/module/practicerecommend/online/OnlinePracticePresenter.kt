/*
 * Drives an online practice screen: it loads a practice through Pb_Service, builds one fragment
 * and one AnswerSheet per practice item, submits or saves answers, and reports results to the
 * PracticeRecommendView. answerSheets is the state shared between calls. buildPracticeFragments
 * fills it in item order, and buildAnswerSheets later updates those same entries from answer and
 * result maps, so the former must run first. Submitting shows a loading dialog, and a second fetch
 * of the practice supplies recommendation info before the view gets the correction results.
 * Responses arrive through observers that update the view and the loaded and loading flags, and
 * elapsed time is delegated to a PauseTimer.
 */
package com.welsato.parent.module.practicerecommend.online

import cn.com.chinatelecom.account.api.CtAuth
import com.bytedance.common.utility.NetworkUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.commonui.toast.HToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class OnlinePracticePresenter : BaseParentPresenter<PracticeRecommendView>() {

    /**
     * Tag under which every log line of this presenter and its inner observers is written.
     */
    val tag = "practice"
    private val timer = PauseTimer()
    /**
     * loadPractice sets loaded false and loading true. GetPracticeObserver then leaves loaded true
     * and loading false after a response, and both false after an error.
     */
    var loaded = false
    var loading = false
    var retryNeeded = false
    /**
     * Delay before scheduleTimer tells the view to show its empty state.
     */
    private val delayMillis = 500L
    /**
     * Holds the pending scheduleTimer subscription. It is set on subscribe and cleared to null
     * when the timer completes or fails, but cancelTimer does not clear it.
     */
    var timerDisposable: Disposable? = null
    /**
     * One entry per item from the last buildPracticeFragments call, in item order;
     * buildAnswerSheets mutates and returns this same list.
     */
    private val answerSheets = ArrayList<AnswerSheet>()

    fun buildPracticeFragments(
        fragments: ArrayList<OnlinePracticeFragment>,
        items: List<Model_Practice.PracticeItem>?,
        practiceIdToAnswerInfoPackMap: HashMap<Long, Model_Practice.AnswerInfoPack>,
        practiceIdToCorrectInfoPackMap: HashMap<Long, Model_Practice.CorrectInfoPack>
    ) {
        // Both fragments and answerSheets are cleared here; answerSheets gets one entry per
        // item, in item order.
        fragments.clear()
        answerSheets.clear()
        // A null item list leaves both fragments and answerSheets empty.
        items?.let { list ->
            list.forEachIndexed { index, item ->
                val practiceItemId = item.id
                // Resolving against the shared maps means the fragment and the map end up holding
                // the same pack object for each item id.
                val answerInfoPack =
                    resolveAnswerPack(
                        item.corrects.answer,
                        practiceIdToAnswerInfoPackMap,
                        practiceItemId
                    )
                val correctInfoPack =
                    resolveCorrectPack(
                        item.corrects.correct,
                        practiceIdToCorrectInfoPackMap,
                        practiceItemId
                    )
                val fragment =
                    OnlinePracticeFragment.newInstance(item, index, answerInfoPack, correctInfoPack)
                fragments.add(fragment)
                answerSheets.add(AnswerSheet(practiceItemId))
            }
        }
    }

    /**
     * Returns the pack to show for an item and makes the map hold it. An incoming pack with at
     * least one answer wins and replaces any map entry. Otherwise the existing map entry is
     * reused, or a new pack is created and stored. Example: an incoming pack with an empty list
     * and no map entry yields a new pack with an empty list, stored under the item id.
     */
    private fun resolveAnswerPack(
        answerInfoPack: Model_Practice.AnswerInfoPack?,
        map: HashMap<Long, Model_Practice.AnswerInfoPack>,
        practiceItemId: Long
    ): Model_Practice.AnswerInfoPack {
        val oldPack = map[practiceItemId]
        if (answerInfoPack != null && answerInfoPack.answerInfoList?.isNotEmpty() == true) {
        } else {
            var pack: Model_Practice.AnswerInfoPack
            if (oldPack == null) {
                pack = Model_Practice.AnswerInfoPack()
                map[practiceItemId] = pack
            } else {
                pack = oldPack
            }
            // Guarantees callers a non-null list; an empty list is also swapped for a fresh
            // ArrayList.
            if (pack.answerInfoList == null || pack.answerInfoList?.isEmpty() == true) {
                pack.answerInfoList = ArrayList<Model_Practice.AnswerInfo>()
            }
            return pack
        }
        map[practiceItemId] = answerInfoPack
        return answerInfoPack
    }

    /**
     * Same rules as resolveAnswerPack, applied to correction packs and their correctInfoList.
     */
    private fun resolveCorrectPack(
        correctInfoPack: Model_Practice.CorrectInfoPack?,
        map: HashMap<Long, Model_Practice.CorrectInfoPack>,
        practiceItemId: Long
    ): Model_Practice.CorrectInfoPack {
        val oldPack = map[practiceItemId]
        if (correctInfoPack != null && correctInfoPack.correctInfoList?.isNotEmpty() == true) {
        } else {
            var pack: Model_Practice.CorrectInfoPack
            if (oldPack == null) {
                pack = Model_Practice.CorrectInfoPack()
                map[practiceItemId] = pack
            } else {
                pack = oldPack
            }
            if (pack.correctInfoList == null || pack.correctInfoList?.isEmpty() == true) {
                pack.correctInfoList = ArrayList<Model_Practice.CorrectItemInfo>()
            }
            return pack
        }
        map[practiceItemId] = correctInfoPack
        return correctInfoPack
    }

    /**
     * The flags mark an outstanding fetch until GetPracticeObserver's onNext or onError resets
     * them.
     */
    fun loadPractice(practiceId: Long) {
        val request: PB_Practice.GetPracticeReq = PB_Practice.GetPracticeReq()
        request.practiceId = practiceId
        this.loaded = false
        this.loading = true
        this.bindObservableLifeCycle(Pb_Service.getPracticeRxJava(request).ioMain())
            .subscribe(GetPracticeObserver(practiceId, this.view))
    }

    /**
     * Sends the answers with submit set to true so they are graded. CorrectPracticeObserver shows
     * a loading dialog while the request runs and passes the results on to fetchCorrectResults.
     */
    fun submitPractice(
        practiceId: Long,
        map: HashMap<Long, Model_Practice.AnswerInfoPack>,
        spendTime: Long
    ) {
        val request: PB_Practice.CorrectPracticeReq = PB_Practice.CorrectPracticeReq()
        request.practiceId = practiceId
        request.answerMap = map
        request.spendTime = spendTime
        request.submit = true
        this.bindObservableLifeCycle(Pb_Service.correctPracticeRxJava(request).ioMain())
            .subscribe(CorrectPracticeObserver(practiceId))
    }

    inner class CorrectPracticeObserver(private val practiceId: Long) :
        HObserver<PB_Practice.CorrectPracticeResp>() {
        public override fun onNext(pb: PB_Practice.CorrectPracticeResp) {
            val correctResults = pb.results
            val code = pb.baseResp.error.code
            // An empty result map counts as a failed correction even when the call succeeded, so
            // the dialog is closed here. Otherwise it stays open until fetchCorrectResults
            // finishes.
            if (correctResults.isEmpty()) {
                this@OnlinePracticePresenter.view.hideLoadingDialog()
                this@OnlinePracticePresenter.view.showToast(R.string.practicerecommend_correct_fail)
            } else {
                fetchCorrectResults(this@CorrectPracticeObserver.practiceId, correctResults)
            }
            HLogger.tag(this@OnlinePracticePresenter.tag)
                .i {
                    "OnlinePracticeActivityPresenter correctPractice onNext practiceId:" +
                    this@CorrectPracticeObserver.practiceId +
                    " logId: " +
                    pb.baseResp.logId +
                    " size:" +
                    correctResults.size +
                    " code：" +
                    code
                }
        }

        /**
         * The dialog opened here is closed by the empty case in onNext, by onError, or by either
         * callback in fetchCorrectResults.
         */
        public override fun onSubscribe(d: Disposable) {
            this@OnlinePracticePresenter.view.showLoadingDialog("")
        }

        public override fun onError(code: String, e: Throwable) {
            this@OnlinePracticePresenter.view.hideLoadingDialog()
            this@OnlinePracticePresenter.view.showToast(R.string.practicerecommend_correct_fail)
            HLogger.tag(this@OnlinePracticePresenter.tag)
                .e(e) {
                    "OnlinePracticeActivityPresenter correctPractice onError practiceId:" +
                    this@CorrectPracticeObserver.practiceId
                }
        }
    }

    /**
     * Fetches the practice again only to obtain its recommendInfo. The correction results are
     * shown either way, with a null recommendInfo when this second request fails. This request is
     * not passed through bindObservableLifeCycle.
     */
    private fun fetchCorrectResults(
        practiceId: Long,
        correctResults: Map<Long, Model_Practice.CorrectInfoPack>
    ) {
        val request: PB_Practice.GetPracticeReq = PB_Practice.GetPracticeReq()
        request.practiceId = practiceId
        Pb_Service.getPracticeRxJava(request)
            .ioMain()
            .subscribe(
                object : Consumer<PB_Practice.GetPracticeResp> {
                    public override fun accept(pe: PB_Practice.GetPracticeResp) {
                        this@OnlinePracticePresenter.view.showCorrectInfo(correctResults, pe.practice.recommendInfo)
                        this@OnlinePracticePresenter.view.hideLoadingDialog()
                    }
                },
                object : Consumer<Throwable> {
                    public override fun accept(e: Throwable) {
                        this@OnlinePracticePresenter.view.showCorrectInfo(correctResults, null)
                        this@OnlinePracticePresenter.view.hideLoadingDialog()
                    }
                }
            )
    }

    /**
     * Same request as submitPractice but with submit false. No loading dialog is shown, and the
     * call is not passed through bindObservableLifeCycle.
     */
    fun saveRecord(
        practiceId: Long,
        map: HashMap<Long, Model_Practice.AnswerInfoPack>,
        spendTime: Long
    ) {
        val request: PB_Practice.CorrectPracticeReq = PB_Practice.CorrectPracticeReq()
        request.practiceId = practiceId
        request.answerMap = map
        request.spendTime = spendTime
        request.submit = false
        Pb_Service.correctPracticeRxJava(request)
            .ioMain()
            .subscribe(SaveRecordObserver(practiceId))
    }

    inner class SaveRecordObserver(private val practiceId: Long) :
        HObserver<PB_Practice.CorrectPracticeResp>() {
        public override fun onNext(pb: PB_Practice.CorrectPracticeResp) {
            HToast.show(R.string.practicerecommend_save_finish_success)
            HLogger.tag(this@OnlinePracticePresenter.tag)
                .i {
                    "OnlinePracticeActivityPresenter saveRecordAndFinish onNext practiceId: " +
                    this@SaveRecordObserver.practiceId +
                    " logId: " +
                    pb.baseResp.logId
                }
        }

        /**
         * The failure toast depends on whether the network is reachable when the error arrives,
         * checked with the context held by CtAuth.
         */
        public override fun onError(code: String, e: Throwable) {
            if (NetworkUtils.isNetworkAvailable(CtAuth.mContext)) {
                HToast.show(R.string.practicerecommend_request_fail_others)
            } else {
                HToast.show(R.string.practicerecommend_request_fail_without_internet)
            }
            HLogger.tag(this@OnlinePracticePresenter.tag)
                .e(e) {
                    "OnlinePracticeActivityPresenter saveRecordAndFinish onError practiceId: " +
                    this@SaveRecordObserver.practiceId
                }
        }
    }

    /**
     * Gives false if any answer entry in any pack has null or blank text, and true otherwise. An
     * empty map, or packs whose lists are empty, still give true, unlike the completeness rule in
     * buildAnswerSheets and findFirstUnanswered.
     */
    fun isAllAnswered(map: HashMap<Long, Model_Practice.AnswerInfoPack>): Boolean {
        var completeAnswered = true
        map.entries.forEach {
            val answerInfoList = it.value.answerInfoList
            answerInfoList.forEach {
                if (it.text.isNullOrBlank()) {
                    completeAnswered = false
                }
            }
        }
        return completeAnswered
    }

    /**
     * Counts answer entries, not items: an item with two filled entries and one blank adds 2.
     */
    fun countAnswered(map: HashMap<Long, Model_Practice.AnswerInfoPack>): Int {
        var count = 0
        map.entries.forEach {
            val answerInfoList = it.value.answerInfoList
            answerInfoList.forEach {
                if (!it.text.isNullOrBlank()) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * Copies each item's answer pack and correction pack from the maps onto the item; an id absent
     * from a map sets that field to null.
     */
    fun attachResults(
        answerMap: HashMap<Long, Model_Practice.AnswerInfoPack>,
        results: Map<Long, Model_Practice.CorrectInfoPack>,
        practice: Model_Practice.Practice
    ) {
        practice.items?.forEach {
            val answerInfoPack = answerMap.get(it.id)
            it.corrects.answer = answerInfoPack
            val correctInfoPack = results.get(it.id)
            it.corrects.correct = correctInfoPack
        }
    }

    /**
     * Returns the index of the first item whose answer list is empty or holds a blank text. When
     * every item is complete it returns the last index, and an empty item list gives -1. Example:
     * items 0 and 1 complete and item 2 with one blank answer returns 2.
     */
    fun findFirstUnanswered(practice: Model_Practice.Practice): Int {
        val items = practice.items
        items.forEachIndexed { index, item ->
            val answer = item.corrects.answer
            val answerInfoList = answer.answerInfoList
            val isCompleted = answerInfoList.isNotEmpty() && answerInfoList.all { !it.text.isNullOrBlank() }
            if (!isCompleted) {
                return index
            }
        }
        return items.size - 1
    }

    /**
     * With no prior buildPracticeFragments call, answerSheets is empty and so is the returned
     * list.
     */
    fun buildAnswerSheets(
        answers: HashMap<Long, Model_Practice.AnswerInfoPack>,
        results: Map<Long, Model_Practice.CorrectInfoPack>
    ): java.util.ArrayList<AnswerSheet> {
        answerSheets.forEach { answerSheet ->
            val answerInfoPack = answers[answerSheet.practiceItemId]
            // Sheets with no pack in answers keep their previous isCompleteAnswer.
            answerInfoPack?.let {
                val answerInfoList = it.answerInfoList
                // complete only when there is at least one answer and none of them is blank
                answerSheet.isCompleteAnswer =
                    answerInfoList.isNotEmpty() && answerInfoList.none { info -> info.text.isNullOrBlank() }
            }
            val correctInfoList = results[answerSheet.practiceItemId]?.correctInfoList
            // an empty result list counts as wrong; otherwise every item has to be correct
            answerSheet.correctResult = if (correctInfoList != null && correctInfoList.isEmpty()) {
                false
            } else {
                // With no result entry for the item, correctInfoList is null and this yields true.
                correctInfoList?.firstOrNull { !it.correctResult } == null
            }
        }
        return this.answerSheets
    }

    /**
     * Returns the count of completely answered sheets and the share of correct sheets as a
     * truncated integer percentage string. Example: 3 correct of 4 gives "75", and 1 of 3 gives
     * 33.33, truncated to "33". An empty list divides 0 by 0 as a Float, and that NaN converts to
     * 0.
     */
    fun computeScore(answerSheets: ArrayList<AnswerSheet>): Pair<Int, String> {
        var answeredCount = 0
        var correctCount = 0
        answerSheets.forEach {
            if (it.isCompleteAnswer) {
                answeredCount++
            }
            if (it.correctResult) {
                correctCount++
            }
        }
        val score = (correctCount.toFloat() / answerSheets.size * 100).toInt().toString()
        return Pair(answeredCount, score)
    }

    /**
     * These timing methods only forward to timer; getElapsedTime returns its total duration.
     */
    fun startTiming() {
        timer.start()
    }

    fun pauseTiming() {
        timer.pause()
    }

    fun stopTiming() {
        timer.resume()
    }

    fun getElapsedTime(): Long {
        return timer.getTotalDuration()
    }

    /**
     * Cancels any pending timer first, so repeated calls leave at most one pending. After
     * delayMillis, the view shows its empty state once. The last callback stores the disposable at
     * subscription time, so cancelTimer can reach it before the timer fires.
     */
    fun scheduleTimer() {
        cancelTimer()
        this.bindObservableLifeCycle(
            Observable.timer(this.delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
        ).subscribe(
            object : Consumer<Long> {
                public override fun accept(pe: Long) {
                    this@OnlinePracticePresenter.view.showEmpty()
                }
            },
            object : Consumer<Throwable> {
                public override fun accept(e: Throwable) {
                    this@OnlinePracticePresenter.timerDisposable = null
                }
            },
            object : Action {
                public override fun run() {
                    this@OnlinePracticePresenter.timerDisposable = null
                }
            },
            object : Consumer<Disposable> {
                public override fun accept(c: Disposable) {
                    this@OnlinePracticePresenter.timerDisposable = c
                }
            }
        )
    }

    fun cancelTimer() {
        // Disposes only a still-active subscription. Disposal triggers neither the completion nor
        // the error callback, so the field keeps the disposed reference.
        timerDisposable?.takeUnless { it.isDisposed }?.dispose()
    }

    inner class GetPracticeObserver(
        private val practiceId: Long,
        view: BaseParentView
    ) : LoadRetryObserver<PB_Practice.GetPracticeResp>(view) {
        /**
         * The flags are updated before the view is called, so any view code reading them sees
         * loaded true.
         */
        public override fun onNext(pb: PB_Practice.GetPracticeResp) {
            loaded = true
            loading = false
            val practice: Model_Practice.Practice = pb.practice
            this@OnlinePracticePresenter.view.showRetryContent()
            this@OnlinePracticePresenter.view.showPractice(practice)

            HLogger.tag(this@OnlinePracticePresenter.tag)
                .i {
                    "OnlinePracticeActivityPresenter getPracticeById onNext practiceId:" +
                    this@GetPracticeObserver.practiceId +
                    " logId: " +
                    pb.baseResp.logId
                }
        }

        public override fun onError(code: String, e: Throwable) {
            // LoadRetryObserver's own error handling runs before the flags are cleared.
            super.onError(code, e)
            loaded = false
            loading = false
            HLogger.tag(this@OnlinePracticePresenter.tag)
                .e(e) {
                    "OnlinePracticeActivityPresenter getPracticeById practiceId:" +
                    this@GetPracticeObserver.practiceId +
                    " onError "
                }
        }
    }
}
