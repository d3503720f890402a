/*
 * Backs an oral-arithmetic practice screen and drives its view through nested RxJava observer
 * classes that each hold a reference to this presenter. It checks each question's reference answer
 * against configured regexes off the main thread and only logs the results. It also converts
 * server items into local items and finds where to resume, and runs a start countdown. Local
 * answers go out as a correct-practice request, either as a silent save (submit = false) or as a
 * submit followed by a fetch of the practice that feeds the view's result display. The callers'
 * LocalOralPracticeItem list, filled by findLastAnsweredIndex, is what save and submit later read.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.thread.HSchedulers
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.ehp.activity.proto.PB_Ehp_Activity
import com.welsato.h.ehp_api.proto.Pb_Ehp_Api_Service
import com.welsato.h.model_practice.proto.Model_Practice.AnswerInfo
import com.welsato.h.model_practice.proto.Model_Practice.AnswerInfoPack
import com.welsato.h.model_practice.proto.Model_Practice.PracticeItem
import com.welsato.h.practice.proto.PB_Practice
import com.welsato.h.practice.proto.PB_Practice.CorrectPracticeReq
import com.welsato.h.practice.proto.PB_Practice.CorrectPracticeResp
import com.welsato.h.practice.proto.PB_Practice.GetPracticeReq
import com.welsato.h.practice.proto.PB_Practice.GetPracticeResp
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.AnswerCheckConfig
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class OralCalculationPresenter2 : BaseParentPresenter<OralCalculationView2>() {
    /**
     * 校验口算题目答案是否符合规则
     *
     * @param questions 练习题列表
     * @param practiceId 练习ID
     */
    fun checkOralAnswers(
        questions: List<PracticeItem>,
        practiceId: Long
    ) {
        // When the check is switched off in settings, nothing is scheduled and nothing is logged.
        val config = HSettings.oralPracticeCheckConfig()
        if (!config.enabled) {
            return
        }

        val regexList = config.answerCheckRegular
        // An empty regex list stops here, before any thread switch; otherwise every item whose
        // answer has a non-blank segment would fail checkAnswer and be reported.
        if (regexList.isEmpty()) return

        // 在 io 线程上执行答案校验
        val ob: Observable<List<String>> = Observable.just(regexList).subscribeOn(HSchedulers.io())
        // The regex list is emitted once, and the consumer does the whole check inside that single
        // emission.
        bindObservableLifeCycle(ob)
            .subscribe(
                AnswerCheckConsumer(
                    practiceItems = questions,
                    practiceId = practiceId,
                    config = config,
                    presenter = this
                )
            )

    }

    /**
     * Carries the items, config and practiceId into the background check. Its only entry point is
     * accept, which receives the regex list emitted by checkOralAnswers.
     */
    private class AnswerCheckConsumer(
        private val presenter: OralCalculationPresenter2,
        private val config: AnswerCheckConfig,
        private val practiceItems: List<PracticeItem>,
        private val practiceId: Long,
    ) : Consumer<List<String>> {
        override fun accept(regexList: List<String>) {
            checkAllItems(regexList)
        }

        /**
         * Two catch levels: the inner one absorbs a single item's parse failure and moves on,
         * while the outer one catches a bad regex from Pattern.compile (or anything else) and
         * abandons all remaining items with one regular_error event.
         */
        private fun checkAllItems(regexList: List<String>) {
            val regularLabel = config.regularLabel
            try {
                // 解析出所有正则Pattern
                val regexPatternList = regexList.map { Pattern.compile(it) }

                // 核心逻辑：遍历所有 practiceItems，依次校验 answer 合法性

                practiceItems.forEachIndexed { i, item ->
                    val practiceItemId: Long = item.id
                    // Defaults declared outside the inner try so the log line below can still use
                    // them after a parse failure; isAnswerLegal stays false, so a failed item is
                    // always reported.
                    var content: String? = null
                    var originalAnswer: String? = null
                    var isAnswerLegal = false
                    try {
                        val structQuestionModel =
                            GsonUtils.from(
                                item.structQuestionModel,
                                StructQuestionModel::class.java
                            )
                        content = structQuestionModel.content
                        // Only the first answer's first answer_res is checked; a null at any step
                        // yields null, and the elvis below turns that into illegal.
                        originalAnswer = structQuestionModel.answers?.getOrNull(0)?.answer_res?.getOrNull(0)
                        // 所有包含 answer 的内容都必须符合 regexPatternList 正则
                        // 如果所有 answer 都能通过正则校验，isAnswerLegal 为 true
                        isAnswerLegal = originalAnswer
                            ?.split("或")
                            ?.filterNot {
                                // Blank segments are dropped (isBlank already covers empty). "3或4"
                                // checks "3" and "4", and both must pass. An empty answer leaves
                                // no segments, and all() over an empty list is true, so it counts
                                // as legal.
                                it.isEmpty() || it.isBlank()
                            }
                            ?.all {
                                // Each segment needs a full match against at least one pattern;
                                // see checkAnswer.
                                presenter.checkAnswer(
                                    regexPatternList,
                                    it
                                )
                            } ?: false
                    } catch (throwable: Throwable) {
                        // On failure the raw JSON string replaces the content so the log and event
                        // show what could not be parsed.
                        content = item.structQuestionModel
                        originalAnswer = "解析失败"
                    }
                    // Logged for every item, legal or not; the index is 1-based to match the
                    // reported event.
                    HLogger.tag("oral_check").i {
                        "practiceId:$practiceId, index:${i + 1}, question_id:$practiceItemId, content:$content, answer:$originalAnswer, isAnswerLegal:$isAnswerLegal"
                    }
                    // Only failing items produce an event, one per item, all sharing the same
                    // regular_label from the config.
                    if (!isAnswerLegal) {
                        // 记录未通过校验的题目
                        log(
                            "oral_practice_answer_check",
                            null,
                            *arrayOf(
                                "regular_label" to regularLabel,
                                "index" to i + 1,
                                "practice_id" to practiceId,
                                "question_id" to practiceItemId,
                                "question_content" to content,
                                "original_answer" to originalAnswer
                            )
                        )
                    }
                }
            } catch (throwable: Throwable) {
                // Reached mainly when a configured regex does not compile; items already checked
                // keep their events.
                HLogger.tag("oral_check").e { "err: $throwable" }
                log(
                    "oral_practice_regular_error",
                    null,
                    *arrayOf(
                        "regular_label" to regularLabel,
                        "error_msg" to throwable.toString()
                    )
                )
            }
        }
    }

    /**
     * OR over the patterns using matches(), which needs the whole string to match. With pattern
     * \d+, "12" passes but "12.5" and " 12" fail. An empty pattern list always returns false.
     */
    private fun checkAnswer(regexPatternList: List<Pattern>, itemAnswer: String): Boolean {
        if (regexPatternList.isEmpty()) {
            return false
        } else {
            for (pattern: Pattern in regexPatternList) {
                if (pattern.matcher(itemAnswer).matches()) {
                    return true
                }
            }
        }
        return false
    }

    // 将题目转换为本地练习项，并计算已作答进度的下标
    fun findLastAnsweredIndex(
        originItems: java.util.ArrayList<PracticeItem>,
        practiceItems: java.util.ArrayList<LocalOralPracticeItem>
    ): Int {
        // Appends one converted item per origin item to practiceItems, keeping the same order, so
        // anything already in the list stays in front of them.
        var lastIndex: Int = -1

        originItems.forEachIndexed { index, data ->
            practiceItems.add(data.convert2LocalPracticeItem())
            if (data.status != 0) {
                // Ends up as the index of the last item with a non-zero status, not the first.
                lastIndex = index
            }
        }
        // If the last non-zero item has status 1 it is returned; otherwise the one before it is.
        // Statuses [1,1,2,0] give lastIndex 2, whose status is not 1, so the result is 1. [2]
        // gives -1, and all zeros give -1.
        if (lastIndex >= 0) {
            if (originItems.get(lastIndex).status == 1) {
                return lastIndex
            }
            return lastIndex - 1
        }
        return -1
    }

    /**
     * Emits immediately, then once a second. With totalSeconds 4, the interval's 0..3 map to
     * 4,3,2,1, and the view receives 3,2,1,0. take() completes the stream after totalSeconds
     * ticks.
     */
    fun beginCountDown(totalSeconds: Long = 4) {
        HLogger.tag("practice").d { "DictationPresenter beginCountDown" }
        bindObservableLifeCycle(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds)
                .map { aLong -> totalSeconds - aLong }
                .observeOn(AndroidSchedulers.mainThread())
        )
            .subscribe(
                CountdownObserver(
                    presenter = this
                )
            )
    }

    /**
     * Forwards each tick to the view on the main thread. Errors are only logged, so the view gets
     * no further ticks after a failure.
     */
    private class CountdownObserver(
        private val presenter: OralCalculationPresenter2
    ) : HObserver<Long>() {
        override fun onNext(t: Long) {
            onTick(t)
        }

        override fun onError(msg: String, t: Throwable) {
            HLogger.tag("practice").e(t) { "OralCalculationPracticePresenter beginCountDown onError " }
        }

        private fun onTick(t: Long) {
            HLogger.tag("practice").d(CountdownCountLog(t))
            // Shifts the count down by one, so the last tick shows 0.
            presenter.view.showPracticeStart(t - 1)
        }
    }

    /**
     * Kotlin Function0 that builds the tick message only when invoked by the logger.
     */
    private class CountdownCountLog(private val count: Long) : Function0<String> {
        override fun invoke(): String {
            return "OralCalculationPracticePresenter beginCountDown onNext count:" + this.count
        }
    }

    /**
     * Sends the current answers with submit = false on the io scheduler. The outcome is only
     * logged, and the view is never called.
     */
    fun saveRecordAndFinish(
        practiceItems: java.util.ArrayList<LocalOralPracticeItem>,
        spendTime: Long,
        practiceId: Long
    ) {
        val request = buildCorrectPracticeRequest(
            practiceItems,
            submit = false,
            spendTime,
            practiceId
        )
        request.subscribeOn(Schedulers.io())
            .subscribe(
                SaveSuccessConsumer(practiceId = practiceId),
                SaveErrorConsumer(practiceId = practiceId)
            )
    }

    /**
     * Error path of saveRecordAndFinish: logs the practiceId and the throwable, nothing else.
     */
    private class SaveErrorConsumer(private val practiceId: Long) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            onCorrectPracticeError(t)
        }

        private fun onCorrectPracticeError(t: Throwable?) {
            HLogger.tag("practice").e { "OralCalculationPracticePresenter saveRecordAndFinish practiceId=$practiceId err:$t" }
        }
    }

    /**
     * Success path of saveRecordAndFinish: the response body is ignored and only a log line is
     * written.
     */
    private class SaveSuccessConsumer(private val practiceId: Long) :
        Consumer<CorrectPracticeResp> {
        override fun accept(t: CorrectPracticeResp?) {
            onCorrectPracticeSuccess(t)
        }

        private fun onCorrectPracticeSuccess(t: CorrectPracticeResp?) {
            HLogger.tag("practice").d { "OralCalculationPracticePresenter saveRecordAndFinish practiceId=$practiceId success" }
        }
    }

    /**
     * Two chained calls: correct with submit = true, then fetch the practice by id so the view can
     * show the recommendation and evaluation. A failure in either call lands in
     * SaveRecordObserver.onError.
     */
    fun submitAndFetchResult(
        practiceItems: java.util.ArrayList<LocalOralPracticeItem>,
        spendTime: Long,
        practiceId: Long
    ) {
        val request = buildCorrectPracticeRequest(
            practiceItems,
            submit = true,
            spendTime,
            practiceId
        )
        val observable = bindObservableLifeCycle(
            request
                .flatMap(
                    CorrectResultMapper(
                        practiceId = practiceId
                    )
                )
                .ioMain()
        )
        observable.subscribe(
            SaveRecordObserver(
                presenter = this,
                practiceId = practiceId,
                spendTime = spendTime
            )
        )
    }

    /**
     * Ignores the correct-practice response's content and uses only the constructor's practiceId
     * to request the practice.
     */
    private class CorrectResultMapper(private val practiceId: Long) :
        Function<CorrectPracticeResp, ObservableSource<GetPracticeResp>?> {
        @Throws(Exception::class)
        override fun apply(t: CorrectPracticeResp): ObservableSource<GetPracticeResp> {
            return fetchPractice(t!!)
        }

        private fun fetchPractice(t: CorrectPracticeResp): Observable<GetPracticeResp> {
            val req = GetPracticeReq()
            req.practiceId = practiceId
            return Pb_Service.getPracticeRxJava(req)
        }
    }

    /**
     * Ends the flow on the view either way: with the recommendation on success, or with the plain
     * end screen and the same spendTime on error.
     */
    private class SaveRecordObserver(
        private val presenter: OralCalculationPresenter2,
        private val practiceId: Long,
        private val spendTime: Long,
    ) :
        HObserver<GetPracticeResp>() {
        override fun onNext(t: GetPracticeResp) {
            onPracticeFetched(t!!)
        }

        override fun onError(msg: String, t: Throwable) {
            HLogger.tag("practice")
                .e { "OralCalculationPracticePresenter saveRecordAndFinish practiceId=$practiceId msg:$msg, err:" + t.localizedMessage }
            // Any failure in the correct or fetch step still moves the view to the end state, just
            // without the recommendation.
            presenter.view.showPracticeEnd(spendTime)
        }

        private fun onPracticeFetched(t: GetPracticeResp) {
            HLogger.tag("practice").d(SaveSuccessLog(practiceId))
            // recommendInfo and evaluate both come from the freshly fetched practice, not from the
            // correct response.
            presenter.view.showRecommendPoint(spendTime, t.practice.recommendInfo, t.practice.evaluate)
        }
    }

    /**
     * Lazy message builder for the success log in SaveRecordObserver.
     */
    private class SaveSuccessLog(private val practiceId: Long) : Function0<String> {
        override fun invoke(): String {
            return "OralCalculationPracticePresenter saveRecordAndFinish practiceId=" + this.practiceId + " success"
        }
    }

    /**
     * 构建提交批改的请求体
     */
    private fun buildCorrectPracticeRequest(
        localPracticeItems: java.util.ArrayList<LocalOralPracticeItem>,
        submit: Boolean,
        spendTime: Long,
        practiceId: Long
    ): Observable<PB_Practice.CorrectPracticeResp> {
        // 构建答案映射
        val answerMap = mutableMapOf<Long, AnswerInfoPack>()
        // Keyed by practice item id; if two local items share an id, the later one overwrites the
        // earlier.
        localPracticeItems.forEach { localItem ->
            val practiceItemId = localItem.practiceItem.id
            answerMap[practiceItemId] = buildAnswerInfoPack(localItem)
        }
        // 构建批改请求
        val correctRequest = CorrectPracticeReq().apply {
            this.submit = submit
            this.spendTime = spendTime
            this.practiceId = practiceId
            this.answerMap = answerMap
        }
        // Both saveRecordAndFinish and submitAndFetchResult go through here; they differ only in
        // the submit flag and in how they subscribe.
        return Pb_Service.correctPracticeRxJava(correctRequest)
    }

    /**
     * 单条本地答案项 -> 接口答案格式 转换
     */
    private fun buildAnswerInfoPack(localItem: LocalOralPracticeItem): AnswerInfoPack {
        // Each pack holds exactly one AnswerInfo, and its answerId reuses the practice item id.
        val answerInfoList = arrayListOf<AnswerInfo>()
        val practiceItemId = localItem.practiceItem.id
        val userAnswer = localItem.userAnswer

        val answerInfo = AnswerInfo().apply {
            answerId = practiceItemId
            text = userAnswer
        }
        answerInfoList.add(answerInfo)

        return AnswerInfoPack().apply {
            this.answerInfoList = answerInfoList
            // The item's local result is sent as its value alongside the text answer.
            result = localItem.result.value
        }
    }

    fun reportNewbieAction() {
        val req = PB_Ehp_Activity.ReportNewbieActionReq()
        // Fixed mission type value; the activity id is whatever NewUserTaskSp currently stores.
        req.newbieMissionType = 2
        req.activityId = NewUserTaskSp.newUserTaskActivityId
        val refreshCommand = Pb_Ehp_Api_Service.reportNewbieActionRxJava(req)
            .ioMain()
        // Subscribed directly, unlike the countdown and submit streams, which go through
        // bindObservableLifeCycle.
        refreshCommand.subscribe(NewbieActionObserver())
    }

    /**
     * Only logs the report outcome under the oral_check tag; the view is never touched.
     */
    private class NewbieActionObserver : HObserver<PB_Ehp_Activity.ReportNewbieActionResp>() {
        override fun onNext(t: PB_Ehp_Activity.ReportNewbieActionResp) {
            onReportResult(t!!)
        }

        override fun onError(msg: String, t: Throwable) {
            HLogger.tag("oral_check").e("%s %s", msg, t.toString())
        }

        private fun onReportResult(
            result: PB_Ehp_Activity.ReportNewbieActionResp,
        ) {
            HLogger.tag("oral_check").i(result.toString())
        }
    }

    companion object
}
