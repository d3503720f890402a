/*
 * Drives the Chinese-words practice screen. It builds practice fragments from word items, fetches
 * recommended practice items, submits practice records and loads dictionary info for one word, and
 * hands each result to the view. Each request goes through DictPracticeApi and is subscribed with
 * a private observer that keeps the request's arguments, so onNext and onError can log them and
 * act on them. Loading and refreshing share one pattern: the response is zipped with a two-second
 * timer, and a zipper object keeps only the response. Word-info results pass through showWordInfo
 * and matchWordInfo, which pick one entry and route it by mode.
 */
package com.welsato.parent.module.chinesewords.practice

import com.bytedance.common.utility.NetworkUtils
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.h.dict_practice_api.DictPracticeApi
import com.welsato.h.model_dict.proto.Model_Dict
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import com.welsato.h.model_dictation.proto.Model_Dictation
import com.welsato.h.pb_dict_practice.proto.PB_DictPractice
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.rx.LoadRetryObserver
import com.welsato.parent.module.commonui.toast.HToast

import cn.com.chinatelecom.account.api.CtAuth

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

class ChineseWordsPracticePresenter(private val tracker: PracticeTracker) : BaseParentPresenter<PracticeView>() {

    /**
     * Rebuilds the caller's list in place, adding one fragment for each word item that has
     * questions. Items with a null or empty question list are logged and skipped, so the list can
     * end up shorter than wordItems. For example, three items where one has no questions give two
     * fragments.
     */
    fun initPracticeList(practiceFragmentList: MutableList<ChineseWordsPracticeFragment>, wordItems: List<Model_DictPractice.UserDictPracticeWordItem>) {
        // Clearing first means a repeated call replaces the fragments rather than appending
        // duplicates.
        practiceFragmentList.clear()
        wordItems.forEach { wordItem ->
            if (wordItem.question.questions.isNullOrEmpty()) {
                HLogger.tag("module-chinesewords").e("ChineseWordsPracticeActivityPresenter initChineseWordsPracticeActivity error ${wordItem.wordId}")
            } else {
                practiceFragmentList.add(ChineseWordsPracticeFragment.newInstance(wordItem))
            }
        }
    }

    /**
     * Runs two requests in sequence: refreshToPracticeWords for the text, then, once it emits,
     * recommendDictPracticeItems with the same textId and the given dimension. Only the second
     * response reaches the view.
     */
    fun refreshPractice(textId: Long, dimension: Int) {
        val req = PB_DictPractice.RefreshToPracticeWordsReq()
        req.textId = textId

        DictPracticeApi
                .refreshToPracticeWords(req)
                .flatMap {
                    DictPracticeApi
                            .recommendDictPracticeItems(PB_DictPractice.RecommendDictPracticeItemsReq().also {
                                it.textId = textId
                                it.dimension = dimension
                            })
                            .ioMain()
                            .bindObservableLifeCycle()
                }
                .ioMain()
                .bindObservableLifeCycle()
                .apply {
                    // Deliver the result no sooner than two seconds after the request
                    Observable.zip(Observable.timer(2000, TimeUnit.MILLISECONDS), this, RefreshPracticeZipper)
                            .ioMain()
                            .bindObservableLifeCycle()
                            .subscribe(RefreshPracticeObserver(textId, dimension, view))
                }
    }

    /**
     * Same timed delivery as refreshPractice, but without the preceding refresh call.
     */
    fun loadPractice(textId: Long, dimension: Int) {
        val req = PB_DictPractice.RecommendDictPracticeItemsReq().apply {
            this.textId = textId
            this.dimension = dimension
        }
        DictPracticeApi
            .recommendDictPracticeItems(req)
            .ioMain()
            .bindObservableLifeCycle()
            .apply {
                // Deliver the result no sooner than two seconds after the request
                Observable.zip(Observable.timer(2000, TimeUnit.MILLISECONDS), this, LoadPracticeZipper)
                    .ioMain()
                    .bindObservableLifeCycle()
                    .subscribe(LoadPracticeObserver(textId, dimension, view))
            }
    }

    /**
     * Copies the dimension progress, word progress, text and grade into the submit request. On
     * success, the observer shows the same record passed in here, not data from the response.
     */
    fun submitRecord(record: Model_DictPractice.UserDictPracticeRecord, textId: Long, grade: Int) {
        val req = PB_DictPractice.SubmitUserDictPracticeRecordReq()
        // The Unknown dimension is not sent to the server
        req.dimensionProgress = record.dimensionProgress.also { progress ->
            progress.detail.remove(Model_DictPractice.DictPracticeDimension.Unknown.value)
        }
        req.wordProgress = record.wordProgress
        req.textId = textId
        req.grade = grade
        DictPracticeApi
            .submitUserDictPracticeRecord(req)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe(SubmitRecordObserver(textId, record, view))
    }

    /**
     * Requests dictionary info for a single word string. mode, startTime and wrongReason are not
     * sent; they ride along in the observer so the reply can be shown in the right form.
     */
    fun loadChineseWordInfo(word: Model_Dictation.Word, mode: Int, startTime: Long, wrongReason: String) {
        val reqData = PB_DictPractice.LoadChineseDictWordReq().also {
            it.words = listOf(word.word)
        }
        DictPracticeApi.loadChineseDictWord(reqData)
            .ioMain()
            .bindObservableLifeCycle()
            .subscribe(WordInfoObserver(word, mode, startTime, wrongReason, view))
    }

    /**
     * Does nothing for an empty result list. Mode 2 shows the word as an answer, and modes 3 and 4
     * show it as a question. Any other mode shows nothing.
     */
    private fun showWordInfo(list: List<Model_Dict.ChineseWordInfo>, word: Model_Dictation.Word, mode: Int, startTime: Long, wrongReason: String) {
        if (list.isEmpty()) return
        val data = matchWordInfo(list, word)
        when (mode) {
            2 -> {
                view.showWordAnswer(data, startTime, wrongReason)
            }
            3, 4 -> view.showWordQuestion(data, startTime, wrongReason)
        }
    }

    /**
     * Picks one entry when the dictionary returns several readings of the same characters. A
     * single entry is returned without checking pinyin. Otherwise the first entry whose pinyin
     * matches the word's pinyin wins. If the word's pinyin is null or nothing matches, the first
     * entry is used.
     */
    private fun matchWordInfo(list: List<Model_Dict.ChineseWordInfo>, word: Model_Dictation.Word): Model_Dict.ChineseWordInfo {
        if (list.size == 1) return list[0]
        for (item in list) {
            if (word.pinyin?.contentEquals(item.pinyin) == true) {
                return item
            }
        }
        return list[0]
    }

    /**
     * Handles the word-info reply, passing the captured word and display arguments to
     * showWordInfo.
     */
    private inner class WordInfoObserver(
        private val word: Model_Dictation.Word,
        private val mode: Int,
        private val startTime: Long,
        private val wrongReason: String,

        view: BaseParentView
    ) : LoadRetryObserver<PB_DictPractice.LoadChineseDictWordResp>(view) {

        override fun onNext(data: PB_DictPractice.LoadChineseDictWordResp) {
            handleWordInfos(data)

        }

        private fun handleWordInfos(data: PB_DictPractice.LoadChineseDictWordResp) {
            HLogger.tag("module-chinesewords").i { "ChineseWordsPracticeActivityPresenter getChineseWordInfo onNext wordString:${word.word}" }
            showWordInfo(data.wordInfos, word, mode, startTime, wrongReason)
        }

        /**
         * Besides the base handling, shows a fixed error toast and logs the failed word. Nothing
         * is shown in the view itself.
         */
        override fun onError(tr: Throwable) {
            super.onError(tr)
            val errorStr = NCAppContext.getAppContext().getString(R.string.chinesewords_watch_answer_error)
            HToast.show(errorStr)
            HLogger.tag("module-chinesewords").e(tr) { "ChineseWordsPracticeActivityPresenter getChineseWordInfo onError wordString:${word.word}" }
        }
    }

    /**
     * Combines the timer tick with the recommendation response. The Long from the timer is dropped
     * and the response passes through unchanged.
     */
    private object LoadPracticeZipper : BiFunction<Long, PB_DictPractice.RecommendDictPracticeItemsResp, PB_DictPractice.RecommendDictPracticeItemsResp> {
        override fun apply(t: Long, u: PB_DictPractice.RecommendDictPracticeItemsResp): PB_DictPractice.RecommendDictPracticeItemsResp {
            return selectResult(t, u)
        }

        private fun selectResult(t: Long, u: PB_DictPractice.RecommendDictPracticeItemsResp): PB_DictPractice.RecommendDictPracticeItemsResp {
            return u
        }
    }

    /**
     * Delivers recommended items to the view for loadPractice. textId and dimension are kept only
     * for the log lines.
     */
    private inner class LoadPracticeObserver(
        private val textId: Long,
        private val dimension: Int,
        view: BaseParentView
    ) : LoadRetryObserver<PB_DictPractice.RecommendDictPracticeItemsResp>(view) {
        override fun onNext(data: PB_DictPractice.RecommendDictPracticeItemsResp) {
            handleRecommendations(data)
        }

        private fun handleRecommendations(data: PB_DictPractice.RecommendDictPracticeItemsResp) {
            view.showWordItems(data.recommendItems)
            HLogger.tag("module-chinesewords").i { "ChineseWordsPracticeActivityPresenter loadPractice onNext textId:$textId dimension:$dimension" }
        }

        /**
         * Passes the error message to the view after the base class handles the error.
         */
        override fun onError(errorMsg: String, tr: Throwable) {
            super.onError(errorMsg, tr)
            view.showError(errorMsg)
            HLogger.tag("module-chinesewords").e(tr) { "ChineseWordsPracticeActivityPresenter loadPractice onError textId:$textId dimension:$dimension" }
        }
    }

    /**
     * Reports the outcome of submitRecord. It keeps the submitted record so the view can show it
     * once the server accepts it.
     */
    private inner class SubmitRecordObserver(
        private val textId: Long,
        private val record: Model_DictPractice.UserDictPracticeRecord,
        view: BaseParentView
    ) : LoadRetryObserver<PB_DictPractice.SubmitUserDictPracticeRecordResp>(view) {
        override fun onNext(data: PB_DictPractice.SubmitUserDictPracticeRecordResp) {
            handleSubmitResult(data)
        }

        private fun handleSubmitResult(data: PB_DictPractice.SubmitUserDictPracticeRecordResp) {
            HLogger.tag("module-chinesewords").i { "ChineseWordsPracticeActivityPresenter submitDimensionProgress onNext textId:$textId" }
            view.showPracticeRecord(record)
        }

        /**
         * The toast text depends on whether any network is available at failure time. This lets
         * the user tell a missing connection from other failures.
         */
        override fun onError(errorMsg: String, tr: Throwable) {
            super.onError(errorMsg, tr)
            if (NetworkUtils.isNetworkAvailable(CtAuth.mContext)) {
                HToast.show(R.string.chinesewords_request_fail_others)
            } else {
                HToast.show(R.string.chinesewords_request_fail_without_internet)
            }
            HLogger.tag("module-chinesewords").e(tr) { "ChineseWordsPracticeActivityPresenter submitDimensionProgress onError textId:$textId" }
        }
    }

    /**
     * Works like LoadPracticeZipper: the timer value is ignored and the recommendation response is
     * returned.
     */
    private object RefreshPracticeZipper : BiFunction<Long, PB_DictPractice.RecommendDictPracticeItemsResp, PB_DictPractice.RecommendDictPracticeItemsResp> {
        override fun apply(t: Long, u: PB_DictPractice.RecommendDictPracticeItemsResp): PB_DictPractice.RecommendDictPracticeItemsResp {
            return selectResult(t, u)
        }

        private fun selectResult(t: Long, u: PB_DictPractice.RecommendDictPracticeItemsResp): PB_DictPractice.RecommendDictPracticeItemsResp {
            return u
        }
    }

    /**
     * Delivers the recommendations fetched after a refresh. Its success and error handling match
     * LoadPracticeObserver, including the log text.
     */
    private inner class RefreshPracticeObserver(
        private val textId: Long,
        private val dimension: Int,
        view: BaseParentView
    ) : LoadRetryObserver<PB_DictPractice.RecommendDictPracticeItemsResp>(view) {
        override fun onNext(data: PB_DictPractice.RecommendDictPracticeItemsResp) {
            handleRecommendations(data)
        }

        private fun handleRecommendations(data: PB_DictPractice.RecommendDictPracticeItemsResp) {
            view.showWordItems(data.recommendItems)
            HLogger.tag("module-chinesewords").i { "ChineseWordsPracticeActivityPresenter loadPractice onNext textId:$textId dimension:$dimension" }
        }

        /**
         * Shows the error message in the view whether the refresh call or the recommendation call
         * failed, since both feed this one observer.
         */
        override fun onError(errorMsg: String, tr: Throwable) {
            super.onError(errorMsg, tr)
            view.showError(errorMsg)
            HLogger.tag("module-chinesewords").e(tr) { "ChineseWordsPracticeActivityPresenter loadPractice onError textId:$textId dimension:$dimension" }
        }
    }

}
