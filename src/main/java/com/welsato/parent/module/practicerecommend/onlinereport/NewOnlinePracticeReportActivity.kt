/*
 * Shows the report for one finished online practice, opened either with a practice and its answer
 * sheets already in hand or with only a practice id, in which case the presenter loads the
 * practice and calls back showPractice. initData reads the intent extras into the shared practice
 * and answerSheets fields. fetchData and onReload ask for a load only while the practice has no
 * items. bindRecommendCard then fills the result data and the question-card grid. The overridden
 * getters derive counts, time, title and rating from those two fields, and card taps, the solve
 * button and the feedback menu each log an event and navigate.
 */
package com.welsato.parent.module.practicerecommend.onlinereport

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.parent.module.practicerecommend.BasePracticeResultActivity
import com.welsato.parent.module.practicerecommend.online.AnswerSheet
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity
import com.welsato.parent.module.practicerecommend.online.QuestionCardAdapter

import kotlinx.android.synthetic.main.practicerecommend_activity_new_online_practice_report.*

import java.io.Serializable
import java.util.ArrayList

class NewOnlinePracticeReportActivity : BasePracticeResultActivity<OnlinePracticeView, OnlinePracticePresenter>(), OnItemClickListener,
        OnlinePracticeView {
    companion object {
        /**
         * Used when answers are already available: the practice and sheets travel in the intent,
         * so no load is needed and the page-from flag is true.
         */
        fun start(
                context: Context,
                practice: Model_Practice.Practice,
                answerSheetList: ArrayList<AnswerSheet>,
                durationTime: Long,
                grade: Int) {
            val intent = Intent(context, NewOnlinePracticeReportActivity::class.java)
            intent.putExtra("EXTRA_PRACTICE", practice as Serializable)
            intent.putParcelableArrayListExtra("EXTRA_ANSWER_SHEET_LIST", answerSheetList)
            intent.putExtra("EXTRA_DURATION_TIME", durationTime)
            intent.putExtra("EXTRA_PAGE_FROM", true)
            intent.putExtra("extra_grade", grade)
            context.startActivity(intent)
        }

        /**
         * Builds a stub practice holding only the id, with evaluate 0 and no items. Empty items
         * make fetchData load the real practice, and evaluate 0 makes getRatingLevel fall back to
         * the score. No answer-sheet extra is put, so initData ends with an empty list.
         */
        fun startById(
                context: Context,
                id: Long,
                durationTime: Long,
                grade: Int) {
            val intent = Intent(context, NewOnlinePracticeReportActivity::class.java)
            val practice = Model_Practice.Practice()
            practice.id = id
            practice.evaluate = 0
            practice.items = arrayListOf()
            intent.putExtra("EXTRA_PRACTICE", practice as Serializable)
            intent.putExtra("EXTRA_DURATION_TIME", durationTime)
            intent.putExtra("EXTRA_PAGE_FROM", false)
            intent.putExtra("extra_grade", grade)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.practicerecommend_activity_new_online_practice_report

    override fun getPointType(): Int = 2

    /**
     * Set in initData and replaced by showPractice; every getter below reads it, so none may run
     * before initData.
     */
    private lateinit var practice: Model_Practice.Practice
    private var answerSheets = arrayListOf<AnswerSheet>()
    private var durationTime: Long = 0
    /**
     * True for start, false for startById, and true when the extra is missing.
     */
    private var fromPage: Boolean = true

    override fun initData() {
        super.initData()
        // Casting a missing extra to this non-null type throws, so both launchers always put
        // EXTRA_PRACTICE.
        practice = intent.getSerializableExtra("EXTRA_PRACTICE") as Model_Practice.Practice
        answerSheets = intent.getParcelableArrayListExtra("EXTRA_ANSWER_SHEET_LIST")
                ?: arrayListOf()
        durationTime = intent.getLongExtra("EXTRA_DURATION_TIME", 0)
        fromPage = intent.getBooleanExtra("EXTRA_PAGE_FROM", true)
    }


    override fun fetchData() {
        super.fetchData()
        // Null or empty items mark the stub from startById; a practice passed with items is shown
        // without a request.
        if (practice.items.isNullOrEmpty()) {
            (presenter as OnlinePracticePresenter).loadPractice(practice.id)
        }
    }

    override fun initViews() {
        super.initViews()
        // Sheets from the intent are bound at once; otherwise binding waits for showPractice after
        // the load.
        if (answerSheets.isNotEmpty()) {
            bindRecommendCard()
        }
        // The button click reaches onClick below, which this activity overrides.
        fb_question_solve.setOnClickListener(this)
    }

    override fun initMenu() {
        // An icon-only item with an empty title, handled in onOptionsItemSelected.
        toolbar?.addMenuItem(R.id.practicerecommend_menu_feedback, "", R.drawable.basebiz_icon_menu_feedback_white)
    }

    override fun onCreatePresenter() = newPresenter()

    fun newPresenter() = OnlinePracticePresenter()

    /**
     * Both fields are replaced before binding, so the grid and all getters use the loaded data.
     */
    override fun showPractice(practice: Model_Practice.Practice, answerSheetList: ArrayList<AnswerSheet>) {
        this.practice = practice
        this.answerSheets = answerSheetList
        bindRecommendCard()
    }

    /**
     * A retry repeats the load only if the practice is still without items.
     */
    override fun onReload() {
        if (practice.items.isNullOrEmpty()) {
            (presenter as OnlinePracticePresenter).loadPractice(practice.id)
        }
    }

    override fun getResultLabel(): String {
        return NCAppContext.getAppContext().getString(R.string.practicerecommend_online_practice_report)
    }

    override fun getCorrectCount(): Int {
        // For example, sheets with correct results true, false, true give 2.
        return answerSheets.count { it.correctResult }
    }

    override fun getTotalCount(): Int {
        return answerSheets.size
    }

    override fun getResultTitle(): String? {
        return practice.name
    }

    override fun getTimeSpent(): Long {
        return durationTime
    }

    override fun getRecommendInfo(): Model_Practice.RecommendPointInfo? {
        return practice.recommendInfo
    }

    override fun getResultView(): View {
        return result_card_layout
    }

    override fun getRecommendCardView(): View {
        return cl_recommend_card
    }

    override fun getRatingLevel(): Int {
        // A nonzero evaluate from the practice is used as is; 0 means no stored rating, so the
        // score decides.
        return if (practice.evaluate == 0) ratingFromScore() else practice.evaluate
    }

    // Maps the score to a rating level: above 90 is 1, 81..90 is 2, 71..80 is 3, anything else is 4.
    private fun ratingFromScore(): Int {
        // For example, a score of 85 gives 2 and a score of 70 gives 4.
        val ratingLevel: Int = when {
            score > 90 -> 1
            score in 81..90 -> 2
            score in 71..80 -> 3
            else -> 4
        }
        return ratingLevel
    }


    private fun bindRecommendCard() {
        bindData()
        bindCardList()

    }

    private fun bindCardList() {
        // Lays out six question cards per row.
        val layoutManager = GridLayoutManager(this, 6)
        val cardAdapter = QuestionCardAdapter(R.layout.practicerecommend_item_question_card, false, answerSheets)
        cardAdapter.setOnItemClickListener(this)
        rv_results.adapter = cardAdapter
        rv_results.layoutManager = layoutManager
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped card's adapter position becomes the question index the practice opens at.
        openPracticeAt(position)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.fb_question_solve) {
            // The solve button always opens the practice at the first question.
            openPracticeAt(0)
        }
    }

    override fun getGradeLevel(): Int {
        // Gives -1 when the intent carries no grade.
        return intent.getIntExtra("extra_grade", -1)
    }

    // Items with no answer slots or with at least one non-blank answer are counted,
    // and that count is subtracted from the total.
    fun getFilledCount(): String {
        // For example, 5 items of which 3 are counted give "2". Null items give "0".
        return ((practice.items?.count { practiceItem ->
            practiceItem.corrects.answer.answerInfoList.let { answerResultList ->
                answerResultList.isEmpty() || answerResultList.any { answerResult ->
                    !answerResult.text.isNullOrBlank()
                }
            }
        } ?: 0).let { (practice.items?.size ?: 0) - it }).toString()
    }

    fun getQuestionCount(): Int {
        return practice.items?.size ?: 0
    }

    private fun openPracticeAt(adapterPosition: Int) {
        // The hint-check event is logged with the current score before the practice screen opens.
        logHintCheck()

        OnlinePracticeActivity.launch(this, practice, false, adapterPosition)
    }

    override fun onResultLoaded() {
        super.onResultLoaded()
        // The detail event is sent only after the base class has finished handling the loaded
        // result.
        logReportDetail()
    }

    override fun getPageInfo(): PageInfo? {
        // Built once and cached, so its values reflect the practice as it stood on the first call.
        if (curPageInfo == null) {
            val info = PageInfo.create("practice_report")
            // Extras from the previous page are copied first, and the exercise keys are put after
            // them.
            info.params.putAllWithReplace(fromPageInfo?.extras)
                    .put("exercise_id", practice.id.toString())
                    .put("exercise_type", practice.type.toString())
            info.extras.putAllWithReplace(fromPageInfo?.extras)
                    .put("exercise_id", practice.id.toString())
            curPageInfo = info
        }
        return curPageInfo
    }

    private fun logReportDetail() {
        // Collects score, time, recommendation name or "no_rec", assessment text and question
        // counts into one event.
        log("practice_report_detail", this,
                "score" to score.toString(),
                "duration_s" to getTimeSpent().toString(),
                "rec_knowledge" to (getRecommendInfo()?.name ?: "no_rec"),
                "assessment" to getResultText(),
                "filled_question_num" to getFilledCount(),
                "question_num" to getQuestionCount()
        )
    }

    private fun logHintCheck() {
        log("practice_hint_check", this, "score" to score.toString())
    }

    private fun logFeedbackClick() {
        log("practice_feedback_clk", this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.practicerecommend_menu_feedback) {
            // Opens the feedback page with a fixed feedback id and tag, logs the click, and
            // returns true so the base class does not handle the item as well.
            load(FeedbackService::class.java).openSubmitFeedbackPage(this, QrID.ONLINE_PRACTICE_FEEDBACK, "math_syn_ending")
            logFeedbackClick()
            return true
        }

        // All other menu items fall through to the base class.
        return super.onOptionsItemSelected(item)
    }

}
