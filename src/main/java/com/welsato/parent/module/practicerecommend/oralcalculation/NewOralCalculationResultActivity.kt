/*
 * Shows the result report for an oral calculation practice: one card per answered question, a
 * rating level, and an optional new-user task guide. The companion `start` methods pack the items
 * and settings into Intent extras, and `initData` reads them back. `initViews` then renders the
 * cards from `localPracticeItems`. The overrides hand the counts, time, title, grade and rating to
 * `BasePracticeResultActivity`, and `onResultLoaded` sends the report logs around the base
 * handling. `localPracticeItems` is lateinit, so any override that reads it before `initData` has
 * run throws `UninitializedPropertyAccessException`.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.FontSizeMode
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_practice.proto.Model_Practice.PracticeItem
import com.welsato.h.model_practice.proto.Model_Practice.RecommendPointInfo
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.basebiz.widget.TaskGuideView
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.practicerecommend.BasePracticeResultActivity
import java.lang.ref.WeakReference

/**
 * 口算练习结果页
 */
class NewOralCalculationResultActivity : BasePracticeResultActivity<OralCalculationView, OralCalculationPresenter>(), OralCalculationView {

    /**
     * Holds the questions shown on this page, restored from the Intent. The card list, the counts,
     * the feedback payload and the report logs all read it.
     */
    private lateinit var localPracticeItems: ArrayList<LocalOralPracticeItem>

    /**
     * Null when the launcher passed no recommended point; the report log then records "no_rec".
     */
    private var recommendPointInfo: RecommendPointInfo? = null

    /**
     * Only decides which feedback `QrID` the menu button opens.
     */
    private var isFromSyncPractice: Boolean = false



    override fun initData() {
        // The cast checks only for `ArrayList`, not its element type. A missing or differently
        // typed extra gives null, which falls back to an empty list, so the page shows no cards
        // and a total of 0.
        localPracticeItems =
            intent.getSerializableExtra("local_practice_items")
                    as? ArrayList<LocalOralPracticeItem>
                ?: arrayListOf()
        // Null when the extra is absent or is not a `RecommendPointInfo`.
        recommendPointInfo =
            intent.getSerializableExtra("recommend_point_info") as? RecommendPointInfo?
        isFromSyncPractice =
            intent.getBooleanExtra("is_from_sync_practice", false)

    }

    /**
     * `computeScore` inflates every result card into the list, and `bindRecommendCard` may then
     * reveal the task guide.
     */
    override fun initViews() {
        super.initViews()
        bindData()
        computeScore()

        bindRecommendCard()
    }

    /**
     * Adds an icon-only feedback item, since its title is an empty string; `onOptionsItemSelected`
     * matches it by id.
     */
    override fun initMenu() {
        toolbar?.addMenuItem(
            R.id.practicerecommend_menu_feedback,
            "",
            R.drawable.basebiz_icon_menu_feedback_white
        )
    }


    /**
     * Handles only the feedback id and returns true to consume it; every other item goes to the
     * superclass. A missing `practice_id` becomes 0 in the payload. Sync-practice launches use
     * `ORAL_CALCULATION_FEEDBACK`, and all others use `WRONG_ANSWER_PRACTICE`.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.practicerecommend_menu_feedback) {
            val practiceId = intent.getLongExtra("practice_id", 0)
            // 生成content
            val feedbackContent = QuestionPayloadBuilder.buildPayload(practiceId, localPracticeItems, -1)
            load(FeedbackService::class.java).run { openSubmitFeedbackPage(this@NewOralCalculationResultActivity, if(isFromSyncPractice) QrID.ORAL_CALCULATION_FEEDBACK else QrID.WRONG_ANSWER_PRACTICE, "math_cal_ending", feedbackContent, null) }
            logFeedbackClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Despite its name, this computes nothing: it adds one card per item in list order, and
     * `addResultItem` skips items whose result is neither RIGHT nor WRONG.
     */
    private fun computeScore() {
        val inflater = LayoutInflater.from(this)
        for (item in localPracticeItems) {
            addResultItem(inflater, item)
        }
    }

    /**
     * Runs only when `display_new_user_task_guide` is true; otherwise the guide keeps whatever
     * visibility the layout gives it. The link is read from `NewUserTaskSp` on each click, not
     * once when the page opens.
     */
    private fun bindRecommendCard() {
        if (intent.getBooleanExtra("display_new_user_task_guide", false)) {
            findViewById<TaskGuideView>(R.id.new_user_task_guide).visibility = View.VISIBLE
            findViewById<TaskGuideView>(R.id.new_user_task_guide).setOnClickListener {
                val link = NewUserTaskSp.newUserTaskH5Link
                load(IDeepLinkService::class.java).jump(this@NewOralCalculationResultActivity,link)
            }
        }
    }

    /**
     * The `when` returns early for any result other than RIGHT or WRONG, so such items get no
     * card. Parsing and rendering errors are caught and reported. The card is still added with its
     * status icon, so a question that fails to render shows up as an empty card rather than a
     * crash.
     */
    private fun addResultItem(inflater: LayoutInflater, item: LocalOralPracticeItem) {
        val statusResId: Int = when (item.result) {
            LocalOralPracticeItem.Result.RIGHT -> R.drawable.practicerecommend_ic_oral_calculation_right
            LocalOralPracticeItem.Result.WRONG -> R.drawable.practicerecommend_ic_oral_calculation_wrong
            else -> return
        }
        // Inflated with no parent, so the layout's own root params are dropped; the margins are
        // supplied at `addView` below.
        val card =
            inflater.inflate(R.layout.practicerecommend_item_oral_calculation_result, null)
        try {
            val questionModel = GsonUtils.from(
                item.practiceItem.structQuestionModel,
                StructQuestionModel::class.java
            )
            val questionContent: InteractiveQuestionView =
                card.findViewById(R.id.interactive_question)
            questionContent.setWidthWrapMode(true)
            questionContent.setQuestion(
                questionModel,
                false,
                object : AnswerViewFactory {
                    // Ignores `answerId`, index, range and size flags. Every answer slot in the
                    // question gets a view showing the same `item.userAnswer`.
                    override fun createAnswerView(
                        answerId: String,
                        visibleIndex: Long,
                        begin: Int,
                        end: Int,
                        isInlineMode: Boolean,
                        isSmallSizedAnswer: Boolean
                    ): AnswerViewData {
                        return this@NewOralCalculationResultActivity.createAnswerView(
                            inflater,
                            item.userAnswer,
                            item.isNormalType()
                        )
                    }
                })
        } catch (throwable: Throwable) {
            // Reports the message together with the item id and raw question JSON, so the failing
            // data can be found from the report.
            ExceptionMonitor.ensureNotReachHere(
                Exception("OralCalculationErr"),
                "OralCalculationResultActivity addResultItem() happend err:"
                        + throwable.localizedMessage + ", PracticeItem id is " + item.practiceItem.id + ", structQuestionModel is " + item.practiceItem.structQuestionModel
            )
        }
        card.findViewById<ImageView>(R.id.iv_status).setImageResource(statusResId)

        // Each card gets 8dp above and below and wraps its content in both directions.
        val layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.bottomMargin = itemMarginPx
        layoutParams.topMargin = itemMarginPx
        findViewById<ResultListLayout>(R.id.rv_results).addView(card, layoutParams)
    }


    /**
     * Normal-type answers are clipped to a rectangle with 4dp corners, and all others to an oval.
     * The returned data declares a square of `answerMaxSizePx` (27dp) per side, matching the input
     * view's max width and height.
     */
    private fun createAnswerView(
        inflater: LayoutInflater,
        answer: String?,
        isNormalType: Boolean
    ): AnswerViewData {
        val view: View =
            inflater.inflate(R.layout.practicerecommend_item_oral_calculation_result_answer, null)
        val flContainer: AnswerWrapLayout = view.findViewById(R.id.fl_container)
        if (isNormalType) {
            flContainer.setRectRadius(dp2pxFloat(4f))
            flContainer.setClipStyle(AnswerWrapLayout.ClipStyle.RECT)
        } else {
            flContainer.setClipStyle(AnswerWrapLayout.ClipStyle.OVAL)
        }

        val answerInputView = view.findViewById<AnswerInputView>(R.id.answer_input_view)
        // AUTO font sizing with both maxima set to 27dp lets long answers shrink to fit the square
        // box.
        answerInputView.fontSizeMode = FontSizeMode.AUTO
        answerInputView.viewMaxWidth = answerMaxSizePx
        answerInputView.viewMaxHeight = answerMaxSizePx

        // With a null answer the input view is left empty.
        if (answer != null) {
            (view.findViewById<View>(R.id.answer_input_view) as AnswerInputView).setLaTexString(answer)
        }
        // The view is passed as a `WeakReference`, so the view hierarchy it is attached to must
        // keep it alive.
        return AnswerViewData(
            WeakReference(view),
            answerMaxSizePx,
            answerMaxSizePx
        )
    }

    /**
     * Elapsed time in the unit the launcher passed as `spendTimeMs`; 0 when the extra is missing.
     */
    override fun getTimeSpent(): Long {
        return intent.getLongExtra("spend_time", 0)
    }

    override fun getResultView(): View {
        return findViewById<View>(R.id.result_card_layout)
    }

    override fun getRecommendInfo(): RecommendPointInfo? {
        return recommendPointInfo
    }

    override fun getRecommendCardView(): View {
        return findViewById<View>(R.id.cl_recommend_card)
    }


    /**
     * `getRankPercentile` only constructs a fresh presenter.
     */
    override fun onCreatePresenter(): OralCalculationPresenter {
        return getRankPercentile()
    }

    fun getRankPercentile(): OralCalculationPresenter {
        return OralCalculationPresenter()
    }

    /**
     * Only RIGHT counts as correct, while `getTotalCount` includes every item, even those with no
     * card.
     */
    override fun getCorrectCount(): Int {
        return localPracticeItems.count { it.result == LocalOralPracticeItem.Result.RIGHT }
    }

    override fun getTotalCount(): Int {
        return localPracticeItems.size
    }

    /**
     * The key is spelled "nwe" in both places; it must stay identical to the one written in
     * `start`.
     */
    override fun getResultTitle(): String? {
        return intent.getStringExtra("extra_nwe_sync_practice_title")
    }

    /**
     * `start` stores a null `evaluate` as 0, so 0 means no rating was given and the level is
     * computed locally.
     */
    override fun getRatingLevel(): Int {
        val evaluate = intent.getIntExtra("evaluate", 0)
        // 未传入评价时根据得分和平均用时计算
        return if (evaluate == 0) bindResultViews() else evaluate
    }

    /**
     * Per-question time is total time divided by item count, using float division. Above 90, under
     * 15 gives level 1, and 15 to 20 or anything higher stays at 2. Scores 81 to 90 give 2, and 80
     * or below gives 3. For example, with a score of 95, a time of 100 and 10 items, the
     * per-question time is 10, giving level 1. An empty list yields NaN or Infinity, and neither
     * meets the under-15 test, so a score above 90 then stays at 2.
     */
    private fun bindResultViews(): Int {
        val timePerQuestion = 1.0f * getTimeSpent() / getTotalCount()
        var level = 2
        if (score > 90) {
            when {
                timePerQuestion < 15 -> level = 1
                timePerQuestion in 15.0..20.0 -> level = 2

            }
        } else if (score !in 81..90) {
            level = 3
        }

        return level
    }

    /**
     * -1 when no grade was passed.
     */
    override fun getGradeLevel(): Int {
        return intent.getIntExtra("extra_grade", -1)
    }

    fun getSumOfQuestion(): Int {
        return localPracticeItems.size
    }


    /**
     * Built only on the first call and cached in `curPageInfo`. The incoming page's extras are
     * copied into both `params` and `extras`.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = (
                PageInfo.create(
                    "practice_test_summary"
                ).apply {
                    params.putAllWithReplace(fromPageInfo?.extras)
                    extras.putAllWithReplace(fromPageInfo?.extras)
                }

            )
        }

        return curPageInfo
    }

    /**
     * The report log is sent before the base class handles the loaded result, and the summary log
     * after it.
     */
    override fun onResultLoaded() {
        startRecommendPractice()
        super.onResultLoaded()
        logQuestionSummary()
    }
    /**
     * Despite its name, this only logs. Wrong is counted as total minus RIGHT, so items with any
     * other result count as wrong here.
     */
    private fun startRecommendPractice() {
        val correctCount = localPracticeItems.count { LocalOralPracticeItem.Result.RIGHT == it.result }
        val incorrectCount = localPracticeItems.size - correctCount
        log("practice_report_page", this, "score" to score.toString(), "rec_knowledge" to (getRecommendInfo()?.name ?: "no_rec"), "num" to getSumOfQuestion().toString(),
            "right_num" to correctCount.toString(), "wrong_num" to incorrectCount.toString())
    }

    private fun logQuestionSummary() {
        log("question_summary", this, "score" to score.toString(), "duration" to getTimeSpent().toString())
    }

    private fun logFeedbackClick() {
        log("practice_feedback_clk", this)
    }

    /**
     * A constant 1 for this page's point type.
     */
    override fun getPointType(): Int {
        return 1
    }

    override fun getLayoutId(): Int = R.layout.practicerecommend_activity_new_oral_calculation_result

    override fun getResultLabel(): String {
        return NCAppContext.getAppContext().getString(R.string.practicerecommend_oral_result_report)
    }

    companion object {
        /**
         * Converted once, when the companion object is first initialised.
         */
        private val answerMaxSizePx = dp2px(27f)
        private val itemMarginPx = dp2px(8f)

        /**
         * Copies the list into an `ArrayList` so it can travel as a `Serializable` extra, which
         * `initData` reads back with the matching key. A null `evaluate` is stored as 0, the
         * marker `getRatingLevel` treats as absent.
         */
        fun start(
            activity: Activity,
            spendTimeMs: Long,
            practiceId: Long,
            practiceItems: List<LocalOralPracticeItem>, recommendPointInfo: RecommendPointInfo? = null,
            evaluate: Int?,
            newSyncPracticeTitle: String?,
            gradeLevel: Int,
            isFromSyncPractice: Boolean,
            displayNewUserTaskGuide: Boolean = false
        ) {
            val intent =
                Intent(
                    activity,
                    NewOralCalculationResultActivity::class.java
                )
            val localOralPracticeItemsReceivedByBundle: ArrayList<LocalOralPracticeItem> =
                ArrayList<LocalOralPracticeItem>(practiceItems)

            intent.putExtra(
                "local_practice_items",
                localOralPracticeItemsReceivedByBundle,
            )
            intent.putExtra("practice_id", practiceId)
            intent.putExtra("spend_time", spendTimeMs)
            intent.putExtra(
                "recommend_point_info",
                recommendPointInfo
            )
            intent.putExtra("evaluate", evaluate ?: 0)
            intent.putExtra("extra_grade", gradeLevel)
            intent.putExtra(
                "extra_nwe_sync_practice_title",
                newSyncPracticeTitle
            )
            intent.putExtra("is_from_sync_practice", isFromSyncPractice)
            intent.putExtra(
                "display_new_user_task_guide",
                displayNewUserTaskGuide
            )
            activity.startActivity(intent)
        }

        fun startFromPracticeItems(
            activity: Activity,
            spendTimeMs: Long,
            practiceId: Long,
            practiceItems: List<PracticeItem>,
            recommendPointInfo: RecommendPointInfo? = null,
            evaluate: Int?,
            newSyncPracticeTitle: String?,
            gradeLevel: Int,
            isFromSyncPractice: Boolean,
            displayNewUserTaskGuide: Boolean = false
        ) {
            // Converts the proto items to the local form before delegating to `start`, which does
            // the actual packing.
            val localOralPracticeItems = practiceItems.map {
                it.convert2LocalPracticeItem()
            }
            // displayNewUserTaskGuide is forwarded to start().
            start(activity, spendTimeMs, practiceId, localOralPracticeItems, recommendPointInfo, evaluate, newSyncPracticeTitle, gradeLevel, isFromSyncPractice, displayNewUserTaskGuide)
        }
    }
}
