/*
 * Runs one timed oral-arithmetic practice session. Questions arrive as intent extras and are shown
 * one at a time, each with a single shared answer box. The learner answers by handwriting, which
 * is the default, or by an on-screen keyboard; each answer is judged locally against the
 * question's standard answer. initData creates the timer and the start index, and initViews builds
 * the sizes, the answer box, the keyboard, the first question and the handwriting board. Input
 * stays locked until the guide is dismissed and the presenter's countdown reaches zero. Past the
 * last question the presenter submits everything and the result page replaces this screen.
 */
package com.welsato.parent.module.practicerecommend.oralcalculation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.edu.em.android.lib.sdk_common.HttpClient2
import com.bytedance.em.lib.answer.keyboard.handwrite.HandwritingView
import com.bytedance.em.lib.answer.keyboard.handwrite.RecogniseCallback
import com.bytedance.em.lib.answer.keyboard.handwrite.config.RecogniseConfig
import com.bytedance.em.lib.answer.keyboard.handwrite.model.RecogniseResult
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.lib.answer.keyboard.inputview.FontSizeMode
import com.bytedance.em.lib.answer.keyboard.inputview.FormulaContext
import com.bytedance.em.lib.answer.keyboard.inputview.LatexParser
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.bytedance.em.question.interaction.FontScaleResult
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.bytedance.em.question.interaction.TextLayoutMeasurer
import com.edu.ev.latex.android.QuestionHtmlFormatter
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.StructQuestionModel
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.ui.extutils.getColor as getResColor
import com.welsato.common.ui.extutils.getScreenWidth
import com.welsato.common.ui.extutils.sp2px
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.store.sp.NewUserTaskSp
import com.welsato.parent.module.basebiz.store.sp.UserGuideSp
import com.welsato.parent.module.feedback.api.FeedbackService
import com.welsato.parent.module.feedback.api.QrID
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.roundview.RoundFrameLayout
import com.welsato.common.ui.widget.roundview.RoundLinearLayout
import com.welsato.uikit.widget.layout.RoundTextView
import com.ss.android.common.applog.AppLog
import java.lang.ref.WeakReference

class OralCalculationPracticeActivity : BaseMVPParentActivity<OralCalculationView2, OralCalculationPresenter2>(), View.OnClickListener, AnswerViewFactory, PracticeCallback, OralCalculationView2 {
    /**
     * Created in initData, seeded with the seconds already spent from an earlier attempt. It is
     * stopped on pause, on alerts and on destroy, and restarted by resumeQuestion and by the alert
     * callbacks.
     */
    lateinit var timer: CountTimer
    /**
     * Local practice items, read by index throughout. This class never adds to the list itself; it
     * hands it to the presenter in initData and passes it on to the result page, feedback payload
     * and saved record.
     */
    val items = arrayListOf<LocalOralPracticeItem>()
    var practiceId = 0L
    /**
     * Drives the pre-start countdown, the right and wrong sounds and the skip and exit alerts.
     * Both constructor arguments are this activity.
     */
    private val hintController = OralCalculationCountdown(this, this)
    /**
     * Index of the question on screen; -1 means none yet. renderNextQuestion increments before
     * rendering, so the first question rendered is one past the value set here or in initData.
     */
    var currentIndex = -1
    private var fromSyncPractice = false

    // 算式尺寸信息
    private var fontSize = 0f
    /**
     * Side length in pixels of the square answer box for normal questions, read from a dimension
     * resource.
     */
    private var answerWidth = 0
    private var answerMaxWidth = 0
    /**
     * Screen height in pixels, passed to the text fitter as a bound.
     */
    private var screenHeight = 0

    /**
     * The single answer box view reused for every question. It is returned by createAnswerView and
     * is lateinit until initAnswerView runs.
     */
    private lateinit var answerView: AnswerViewData
    var oralTracker = OralCalculationTracker(this)
    /**
     * Last fitted question text size and scale, logged after each render; it starts at 30 with
     * scale 1.
     */
    private var fontSizeResult = FontScaleResult(30f, 1f)

    /**
     * True until the first resumeQuestion, which shows the start countdown instead of restarting
     * the timer.
     */
    private var firstResume = true
    /**
     * Gate for clicks, back presses and handwriting results; it becomes true only once the
     * countdown ends or on a later resume.
     */
    private var questionReady = false
    /**
     * False from the moment an answer is judged until the 600 ms feedback delay ends. Handwriting
     * callbacks and back presses are ignored while it is false, so one answer cannot be judged
     * twice.
     */
    var answerEnabled = true
    /**
     * Total right answers, reported in exit-popup tracking.
     */
    var rightCount = 0
    /**
     * Run of consecutive right answers. onWrong resets it to 0, and onRight uses it to pick a
     * celebration effect.
     */
    var continuousRightCount = 0
    private var handwritingBoardHideAnimator: ObjectAnimator? = null
    private var keyboardHideAnimator: ObjectAnimator? = null
    private var exchangeHideAnimator: ObjectAnimator? = null
    /**
     * Duration, success flag and text of the latest handwriting recognition. judge logs them only
     * while the handwriting view is visible.
     */
    var handwritingDuration = 0L
    var handwritingText = ""
    var handwritingRecognised = false
    /**
     * True while the keyboard's formula sub-editor is open; in that mode the confirm button
     * commits the formula instead of submitting.
     */
    var formulaEditing = false
    /**
     * Set in initData when this session counts as the new-user math task, and passed on to the
     * result page.
     */
    private var isNewUserTask = false
    private var inputView: View? = null
    /**
     * Bubble pointing at the keyboard-exchange button. It is shown once and nulled when it
     * auto-hides.
     */
    var exchangeGuideTip: GuideBubbleHelper? = null

    /**
     * One-based question number for tracking; for example, currentIndex 0 gives "1".
     */
    private val questionNumber: String
        get() = "${currentIndex + 1}"

    /**
     * Server id of the current item as a string, or null when currentIndex is out of range (for
     * example -1 before the first render or after the last question).
     */
    private val practiceItemId: String?
        get() = items.getOrNull(currentIndex)?.practiceItem?.id?.toString()

    /**
     * Looks up the input widget inside the reused answer box. It yields null if the weakly held
     * view has been collected.
     */
    private val answerInputView
        get() = answerView.view.get()?.findViewById<AnswerInputView>(R.id.answer_input_view)

    /**
     * Presenter creation is delegated to createPresenter, so the two always return the same
     * concrete type that the casts elsewhere expect.
     */
    override fun onCreatePresenter(): OralCalculationPresenter2 = createPresenter()

    /**
     * Timer tick callback. It shows the elapsed time while the activity is alive and stops the
     * timer once the activity is finishing or destroyed.
     */
    private fun onTimerUpdate(elapsedSeconds: Long) {
        if (!isFinishing && !isDestroyed) {
            // Posting sets the text on the view's UI thread whatever thread the timer ticks on.
            // The state is checked again inside the posted block because the activity may finish
            // in between.
            findViewById<TextView>(R.id.tv_timer).post {
                if (!isFinishing && !isDestroyed) {
                    findViewById<TextView>(R.id.tv_timer).text = elapsedSeconds.formatTime()
                }
            }
            return
        }
        timer.stop()
    }

    fun createPresenter(): OralCalculationPresenter2 {
        return OralCalculationPresenter2()
    }

    /**
     * Called by the presenter for each countdown tick. Only the final tick with remainingTime 0
     * hides the countdown, starts the session timer and per-question timing, unlocks input through
     * questionReady and may show the exchange guide.
     */
    override fun showPracticeStart(remainingTime: Long) {
        hintController.showCountTick(remainingTime)
        if (remainingTime == 0L) {
            hintController.dismissCountdown()
            timer.start()
            questionReady = true
            // 开始题目计时
            startTimeTrack()
            showExchangeGuide()
        }
    }

    /**
     * Both end paths open the result page. This one carries a recommended point and its index, and
     * showPracticeEnd passes nulls for both.
     */
    override fun showRecommendPoint(pointIndex: Long, info: Model_Practice.RecommendPointInfo?, recommendPointPracticeIndex: Int) {
        openResultPage(pointIndex, info, recommendPointPracticeIndex)
    }

    override fun showPracticeEnd(spendTime: Long) {
        openResultPage(spendTime, null, null)
    }

    /**
     * Clears the per-question extras from the page info so later events are not tagged with a
     * stale question. It then forwards the session data and the original intent's title, grade and
     * source flags, and finishes this activity.
     */
    private fun openResultPage(spendTime: Long, point: Model_Practice.RecommendPointInfo?, pointIndex: Int?) {
        curPageInfo?.extras?.apply {
            remove("question_id")
            remove("question_order")
        }

        NewOralCalculationResultActivity.start(this, spendTime, practiceId, items, point, pointIndex, intent.getStringExtra("extra_nwe_sync_practice_title"), intent.getIntExtra("extra_grade", -1), fromSyncPractice, isNewUserTask)
        finish()
    }

    /**
     * While the handwriting guide has never been dismissed, only the guide overlay is shown and
     * nothing resumes. Dismissing it in onClick then calls resumeQuestion.
     */
    override fun onResume() {
        super.onResume()
        if (!UserGuideSp.ifShowHandwritingGuide) {
            findViewById<FrameLayout>(R.id.fl_handwriting_guide).visibility = View.VISIBLE
        } else {
            resumeQuestion()
        }
    }

    /**
     * The first call starts the presenter-driven countdown. Later calls, after a pause has stopped
     * the timer, restart it at once and unlock answering.
     */
    private fun resumeQuestion() {
        if (firstResume) {
            hintController.showCountdown()
            firstResume = false
        } else {
            // 开始答题计时
            questionReady = true
            timer.start()
        }
    }

    /**
     * Advances to the next question. Past the last item it ends the session: it stops the timer,
     * logs completion and asks the presenter to submit all items with the elapsed seconds.
     */
    private fun renderNextQuestion() {
        currentIndex++
        if (currentIndex >= items.size) {
            // Elapsed seconds are read before stopping so the value submitted and the value logged
            // are the same.
            val timerElapsedSeconds = timer.getElapsedSeconds()
            timer.stop()
            oralTracker.logPracticeEnd("complete", timerElapsedSeconds, items.size)
            (presenter as OralCalculationPresenter2).submitAndFetchResult(items, timerElapsedSeconds, practiceId)
            oralTracker.logNumShift(pageInfo, items.size)
            return
        }

        val item = items.getOrNull(currentIndex)
        val practiceItem = item?.practiceItem
        val structQuestionModel = practiceItem?.structQuestionModel
        // A missing item or an empty question JSON is reported and the method returns. The screen
        // keeps the previous question while currentIndex has already moved on.
        if (item == null || practiceItem == null || structQuestionModel.isNullOrEmpty()) {
            reportError("OralCalculationPracticeActivity renderNextQuestion(), structQuestionModel is null, PracticeItem id is ${practiceItem?.id}")
            return
        }

        // The title shows the one-based position; for example, index 2 of 10 items gives the
        // arguments 3 and 10.
        toolbar?.setToolbarTitle(buildTitle(currentIndex))
        // Types 1 and 2 both get the oval answer box at compare size with the hint shown,
        // differing only in the hint string. Every other type gets the rectangular box at
        // answerWidth with no hint.
        when (practiceItem.oralMathType) {
            1 -> updateHintAndStyle(true, true, R.string.practicerecommend_hint_for_compare)
            2 -> updateHintAndStyle(true, true, R.string.practicerecommend_hint_for_operator)
            else -> updateHintAndStyle(false, false)
        }
        try {
            // Parsing, rendering and answer extraction share one try, so any failure, including a
            // Gson parse error, is only reported and leaves the question unanswerable.
            val model = GsonUtils.from(structQuestionModel, StructQuestionModel::class.java)
            renderQuestion(model, practiceItem.version)
            // The standard answer is the first answer_res entry of the first answer. If either
            // list is missing or empty it is null, which is reported but not fatal.
            item.standardAnswer = model.answers?.getOrNull(0)?.answer_res?.getOrNull(0)
            if (item.standardAnswer.isNullOrEmpty()) {
                reportError("OralCalculationPracticeActivity renderNextQuestion(), standardAnswer from structQuestionModel is null or empty" + " PracticeItem id is ${practiceItem.id}, structQuestionModel is ${structQuestionModel}")
            }
            showDebugAnswer(item.standardAnswer)

            // Per-question timing restarts here for every question after the first. The first
            // question's timing is started by showPracticeStart when the countdown ends.
            oralTracker.logQuestionDetail(questionNumber, practiceItemId)
            // 开始题目计时
            startTimeTrack()
        } catch (e: Throwable) {
            reportError("OralCalculationPracticeActivity renderNextQuestion(), structQuestionModel from gson is err:${e.localizedMessage}," + " PracticeItem id is ${practiceItem.id}, structQuestionModel is ${structQuestionModel}")
        }
    }

    private fun startTimeTrack() {
        TimeTracker.startTrack("oral_calc_practice")
    }

    /**
     * Returns the elapsed time for the key started by startTimeTrack; submit and onSkip report it
     * as the question's duration.
     */
    private fun stopTimeTrack(): Long {
        return TimeTracker.endTrack("oral_calc_practice")
    }

    /**
     * Items whose version is 3 or 4 cap the question text width at answerMaxWidth, and every other
     * version is unbounded. Sizing runs before setQuestion so the text is fitted first.
     */
    private fun renderQuestion(structQuestionModel: StructQuestionModel, version: Int) {
        if (version == 3 || version == 4) {
            findViewById<InteractiveQuestionView>(R.id.interactive_question).questionView.maxWidth = answerMaxWidth
        } else {
            findViewById<InteractiveQuestionView>(R.id.interactive_question).questionView.maxWidth = Int.MAX_VALUE
        }

        renderQuestionView(structQuestionModel)
        // Passing this as the factory makes the question view embed the shared answer box through
        // createAnswerView.
        findViewById<InteractiveQuestionView>(R.id.interactive_question).setQuestion(structQuestionModel, false, this)
    }

    /**
     * Runs before anything else in initViews because the answer box and the first render read
     * these sizes.
     */
    private fun initSizes() {
        // 78.7% of the screen width, truncated; for example, a 1080 px screen gives 849.96, which
        // becomes 849.
        answerMaxWidth = (getScreenWidth() * 0.787f).toInt()
        answerWidth = NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.practicerecommend_oral_answer_view_width)
        fontSize = 30.sp2px()
        screenHeight = resources.displayMetrics.heightPixels
    }

    /**
     * Sets the base 30 sp size, then lets TextLayoutMeasurer pick a size that fits the formatted
     * text within the answer and screen bounds, and applies that size.
     */
    private fun renderQuestionView(structQuestionModel: StructQuestionModel) {
        findViewById<InteractiveQuestionView>(R.id.interactive_question).questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        val formatedQuestionText = QuestionHtmlFormatter.formatQuestionText(structQuestionModel, true)
        fontSizeResult = TextLayoutMeasurer.fitTextSize(formatedQuestionText, this, fontSize, answerWidth, answerMaxWidth, screenHeight, false)
        findViewById<InteractiveQuestionView>(R.id.interactive_question).questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizeResult.fontSize)
        HLogger.tag("practice").i("FontSizeUtil fontSize: ${fontSizeResult.fontSize}, scaleRate: ${fontSizeResult.scaleRate}")
    }

    /**
     * Writes only when the debug label is visible, which initViews allows in debug builds with the
     * debug-panel flag on.
     */
    private fun showDebugAnswer(standardAnswer: String?) {
        val answerDebug = findViewById<TextView>(R.id.tv_debug)
        if (answerDebug.isVisible) {
            answerDebug.text = "标准答案[${standardAnswer}]\npracticeId=$practiceId"
        }
    }

    /**
     * Wraps the message in a fixed "OralCalculationErr" exception for ExceptionMonitor and carries
     * on without throwing.
     */
    private fun reportError(errorLog: String?) {
        ExceptionMonitor.ensureNotReachHere(Exception("OralCalculationErr"), errorLog.toString())
    }

    /**
     * Every answer slot asked for gets the same prebuilt view. The id and size arguments are
     * ignored; sizing comes from updateHintAndStyle.
     */
    override fun createAnswerView(answerId: String, maxWidth: Long, maxHeight: Int, answerViewHeight: Int, slave: Boolean, xscroll: Boolean): AnswerViewData {
        return answerView
    }

    /**
     * Switches the answer box between the oval compare style and the rectangle. The hint is shown
     * only when requested, a hint string is given and the session is not from sync practice.
     */
    private fun updateHintAndStyle(isCompare: Boolean, showHint: Boolean, hint: Int? = null) {
        val style = if (isCompare) AnswerWrapLayout.ClipStyle.OVAL else AnswerWrapLayout.ClipStyle.RECT
        answerView.view.get()?.findViewById<AnswerWrapLayout>(R.id.fl_container)?.setClipStyle(style)

        val compareSize = NCAppContext.getAppContext().resources.getDimensionPixelSize(R.dimen.practicerecommend_oral_answer_view_width_compare)

        // Both modes give a square box: compare size by compare size, or answerWidth by
        // answerWidth.
        answerView.width = if (isCompare) compareSize else answerWidth
        answerView.height = if (!isCompare) answerWidth else compareSize

        if (showHint && hint != null && !fromSyncPractice) {
            findViewById<ImageView>(R.id.iv_hint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_hint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_hint).setText(hint)
        } else {
            findViewById<ImageView>(R.id.iv_hint).visibility = View.GONE
            findViewById<TextView>(R.id.tv_hint).visibility = View.GONE
        }
    }

    /**
     * Returns the answer to store paired with a correctness flag. A missing or empty input gives
     * (null, false), so nothing is stored. An exact match of the mapped answer wins at once;
     * otherwise the trimmed raw input is compared with every "或"-separated alternative of the
     * standard answer in several rewritten forms.
     */
    private fun judgeAnswer(item: LocalOralPracticeItem): Pair<String?, Boolean> {
        val answerInputView = answerInputView ?: return Pair(null, false)
        val userInputAnswer = answerInputView.getLaTexString()
        if (userInputAnswer.isNullOrEmpty()) {
            return Pair(null, false)
        }

        // 非普通题型需要把latex转成普通符号再比较
        val mappingAnswer = if (item.isNormalType()) userInputAnswer else mapLaTex2NormalOnNotNormal(userInputAnswer)
        if (mappingAnswer.isNullOrEmpty()) {
            return Pair(mappingAnswer, false)
        }
        if (mappingAnswer == item.standardAnswer) {
            return Pair(mappingAnswer, true)
        }

        // The message is built lazily inside the lambda, so nothing is formatted unless debug
        // logging is on.
        HLogger.tag("practice").d {
            "OralCalculationPracticeActivity judge itemIndex=${currentIndex}, userInputAnswer=[${userInputAnswer}]"
        }

        // Once set true this is never reset, so any one matching alternative makes the answer
        // right. return@forEach only moves on to the next alternative.
        var isRight = false
        // For example, a standard answer of "3或-3" splits into "3" and "-3", and an input of " -3
        // " trims to "-3" and matches the second.
        val userInputAnswerRemoveSpace = userInputAnswer.trim()

        // 标准答案可能有多个，用“或”分隔，任意一个匹配即为正确
        item.standardAnswer?.split("或")?.forEach { standardAnswerSplitted ->
            val standardAnswerSplittedRemoveSpace = standardAnswerSplitted.trim()

            // Each alternative is first compared trimmed as written. Alternatives containing
            // \dfrac are then tried with \frac, then without \number wrappers, then without tex
            // tags.
            if (standardAnswerSplittedRemoveSpace == userInputAnswerRemoveSpace) {
                isRight = true
            } else if (standardAnswerSplitted.contains("\\dfrac")) {
                // 如果有\\dfrac, 替换为\\frac
                var standardAnswerFracSplit = standardAnswerSplitted.replace("\\dfrac", "\\frac")
                // 如果等于用户输入，判定为正确
                if (standardAnswerFracSplit.trim() == userInputAnswerRemoveSpace) {
                    isRight = true
                    return@forEach
                }
                // Both markers must be present before stripping. For example,
                // "<tex>\number{12}</tex>" becomes "12".
                if (standardAnswerFracSplit.contains("<tex>\\number{") && standardAnswerFracSplit.contains("}</tex>")) {
                    // 将这段话中的：<tex>\number{去掉，这段话中的内容：}</tex>去掉
                    standardAnswerFracSplit = standardAnswerFracSplit.replace("<tex>\\number{", "").replace("}</tex>", "")
                    if (standardAnswerFracSplit.trim() == userInputAnswerRemoveSpace) {
                        isRight = true
                        return@forEach
                    }
                }
                // 去掉<tex>和</tex>标识后继续比较
                val standardAnswerFracSplitRemoveTex = standardAnswerFracSplit.replace("<tex>", "").replace("</tex>", "")
                if (standardAnswerFracSplitRemoveTex.trim() == userInputAnswerRemoveSpace) {
                    isRight = true
                }
            } else {
                // Alternatives without \dfrac go through the same wrapper and tag stripping. They
                // also get one more attempt with the plain symbols rewritten to LaTeX commands, a
                // step the \dfrac branch does not have.
                var standardAnswerSplittedTemp = standardAnswerSplitted

                if (standardAnswerSplittedTemp.contains("<tex>\\number{") && standardAnswerSplittedTemp.contains("}</tex>")) {
                    // 将这段话中的：<tex>\number{去掉，这段话中的内容：}</tex>去掉
                    standardAnswerSplittedTemp = standardAnswerSplittedTemp.replace("<tex>\\number{", "").replace("}</tex>", "")
                    if (standardAnswerSplittedTemp.trim() == userInputAnswerRemoveSpace) {
                        isRight = true
                        return@forEach
                    }
                }

                // 去掉<tex>和</tex>标识后继续比较
                standardAnswerSplittedTemp = standardAnswerSplittedTemp.replace("<tex>", "").replace("</tex>", "")
                if (standardAnswerSplittedTemp.trim() == userInputAnswerRemoveSpace) {
                    isRight = true
                    return@forEach
                }

                // 把x、÷、>、<换成latex写法后再比较
                standardAnswerSplittedTemp = standardAnswerSplittedTemp.replace("x", """\times""").replace("÷", """\div""").replace(">", """\gt""").replace("<", """\lt""")
                // Each plain symbol becomes its LaTeX command, so a stored "5x3" is compared as
                // "5\times3". Every lowercase x is replaced, whatever its role.
                if (standardAnswerSplittedTemp.trim() == userInputAnswerRemoveSpace) {
                    isRight = true
                }
            }
        }
        // The pair holds the mapped answer even when the match came from the raw input in the
        // loop.
        return Pair(mappingAnswer, isRight)
    }

    /**
     * Splits the LaTeX input on single spaces and swaps each token found in
     * LatexParser.latexToSymbol for its symbol. Unmapped tokens are kept and followed by a space
     * unless they are last, while mapped tokens get no space after them.
     */
    private fun mapLaTex2NormalOnNotNormal(userInputAnswer: String?): String? {
        if (userInputAnswer.isNullOrEmpty()) {
            return null
        }

        val latexToSymbolMap = LatexParser.latexToSymbol
        val newUserInputBuilder = StringBuilder()
        // Worked example, if the map turns "\gt" into ">": "3 \gt 2" gives "3 " then "3 >" then "3
        // >2". A null or empty input returns null before this loop.
        userInputAnswer.split(" ").forEachIndexed { index, inputChar ->
            // 能映射的latex替换成符号，其余片段之间保留一个空格
            if (LatexParser.latexToSymbol.containsKey(inputChar)) {
                newUserInputBuilder.append(latexToSymbolMap[inputChar])
            } else {
                newUserInputBuilder.append(inputChar)
                // The split is recomputed for every token only to find the last index; the result
                // is the same each time.
                if (index < userInputAnswer.split(" ").lastIndex) {
                    newUserInputBuilder.append(" ")
                }
            }
        }
        HLogger.tag("practice").d {
            "OralCalculationPracticeActivity mapLaTex2NormalOnNotNormal input=[${userInputAnswer}], output=[${newUserInputBuilder}]"
        }
        return newUserInputBuilder.toString()
    }

    /**
     * Shows the right mark, plays any streak effect and the right sound, and schedules the move to
     * the next question.
     */
    private fun onRight() {
        continuousRightCount++
        HLogger.tag("practice").d {
            "OralCalculationPracticeActivity onRight continuousRightNum=${continuousRightCount}"
        }

        findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.practicerecommend_ic_oral_calculation_right)

        // No effect plays on streaks of 1 or 2. A streak of 3 and a streak of 4 each have their
        // own effect, and 5 or more all share a third.
        when (continuousRightCount) {
            3 -> {
                playRightEffect(R.drawable.practicerecommend_oral_calculation_right_1)
            }
            4 -> {
                playRightEffect(R.drawable.practicerecommend_oral_calculation_right_2)
            }
            else -> {
                if (continuousRightCount >= 5) {
                    playRightEffect(R.drawable.practicerecommend_oral_calculation_right_3)
                }
            }
        }

        hintController.playRightSound()

        // Runs whether or not an effect was played, so the 600 ms delay before the next question
        // is the same on every right answer.
        onEffectFinished()
    }

    /**
     * The view is shown at once and its animated controller is attached 50 ms later.
     * onEffectFinished hides the view again.
     */
    private fun playRightEffect(drawableResourceId: Int) {
        findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).visibility = View.VISIBLE
        findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).postDelayed({
            findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(drawableResourceId))
                .setAutoPlayAnimations(true)
                .build()
        }, 50)
    }

    /**
     * After 600 ms, if the activity is still alive, it hides the effect and mark, clears the
     * answer, renders the next question and unlocks the keys, the skip button and answering. The
     * answerEnabled reset comes last, after the next question is on screen.
     */
    private fun onEffectFinished() {
        findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).postDelayed({
            if (!isFinishing && !isDestroyed) {
                findViewById<SimpleDraweeView>(R.id.sdv_dynamic_effect).visibility = View.GONE
                clearAnswer()
                findViewById<ImageView>(R.id.iv_status).visibility = View.GONE
                renderNextQuestion()
                findViewById<OralCalculationKeyboard>(R.id.keyboard).setKeysEnabled(true, false)

                findViewById<TextView>(R.id.tv_skip).isEnabled = true
                answerEnabled = true
            }
        }, 600)
    }

    /**
     * isAnserError is true only for skips. A skip advances to the next question after 600 ms,
     * while a wrong submitted answer stays on the same question so it can be tried again.
     */
    private fun onWrong(isAnserError: Boolean) {
        // Any wrong answer or skip ends the streak.
        continuousRightCount = 0
        findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_status).setImageResource(R.drawable.practicerecommend_ic_oral_calculation_wrong)
        hintController.playWrongSound()

        findViewById<OralCalculationKeyboard>(R.id.keyboard).postDelayed({
            if (!isFinishing && !isDestroyed) {
                clearAnswer()
                findViewById<ImageView>(R.id.iv_status).visibility = View.GONE
                // The item keeps WRONG until a later right attempt on the same question overwrites
                // it with RIGHT.
                if (isAnserError) {
                    renderNextQuestion()
                }
                findViewById<OralCalculationKeyboard>(R.id.keyboard).setKeysEnabled(true, false)

                findViewById<TextView>(R.id.tv_skip).isEnabled = true
                answerEnabled = true
            }
        }, 600)

    }

    /**
     * Clears both the shared answer box and the keyboard's own buffer so they stay in step.
     */
    private fun clearAnswer() {
        answerInputView?.setLaTexString("")
        findViewById<OralCalculationKeyboard>(R.id.keyboard).clearInput()
    }

    /**
     * Per-question timing is stopped before judging, so the duration excludes the 600 ms feedback
     * delay.
     */
    private fun submit() {
        val duration = stopTimeTrack()
        judge(false) { result ->
            oralTracker.logQuestionSubmit(questionNumber, practiceItemId, if (result) "right" else "wrong", duration)
        }
    }

    /**
     * A skip is judged like a submit on whatever is in the answer box, but logged as "skip". It
     * always advances, even when the box happens to hold a correct answer.
     */
    private fun onSkip() {
        val duration = stopTimeTrack()
        judge(true) {
            oralTracker.logQuestionSubmit(questionNumber, practiceItemId, "skip", duration)
        }
    }

    /**
     * Locks the confirm button, keys, skip button and answering before judging. The delayed
     * callbacks of onRight and onWrong unlock them again. The item's result and stored answer are
     * overwritten on every attempt.
     */
    private fun judge(isAnserError: Boolean, onSubmit: (Boolean) -> Unit) {
        // Returns without locking anything when there is no current item, for example after the
        // last question.
        val practiceItem = items.getOrNull(currentIndex) ?: return

        val keyboard = findViewById<OralCalculationKeyboard>(R.id.keyboard)
        keyboard.findViewById<RoundTextView>(R.id.tv_confirm).isEnabled = false
        keyboard.findViewById<RoundTextView>(R.id.tv_confirm).delegate.backgroundColor = getResColor(R.color.color_4cadff_40)
        findViewById<OralCalculationKeyboard>(R.id.keyboard).setKeysEnabled(false, false)
        findViewById<TextView>(R.id.tv_skip).isEnabled = false
        answerEnabled = false

        // The input must still be in the box here; clearAnswer runs only in the delayed callbacks.
        val judgeAnswer = judgeAnswer(practiceItem)
        HLogger.tag("practice").d {
            "OralCalculationPracticeActivity judge itemIndex=${currentIndex}, userAnswer=[${judgeAnswer.first}], standardAnswer=[${practiceItem.standardAnswer}]"
        }
        val isRight = judgeAnswer.second
        // 如果当前是手写状态，那么也就是需要上报手写识别的结果
        if (findViewById<HandwritingView>(R.id.handwriting_view).isVisible) {
            oralTracker.logHandwritingRecognize(isRight, questionNumber, practiceItemId, handwritingDuration, handwritingRecognised, handwritingText)
        }
        // An empty judged answer leaves the earlier stored answer in place.
        if (judgeAnswer.first.isNullOrEmpty().not()) {
            practiceItem.userAnswer = judgeAnswer.first
        }

        if (isRight) {
            practiceItem.result = LocalOralPracticeItem.Result.RIGHT
            onRight()
            // Counted after onRight, whose visible work is deferred, so the order has no effect on
            // the display.
            rightCount++
        } else {
            practiceItem.result = LocalOralPracticeItem.Result.WRONG
            onWrong(isAnserError)
        }

        onSubmit(isRight)
    }

    /**
     * Reads the session extras written by launch. It seeds the timer with the time already spent,
     * and lets the presenter check the items and choose the last answered index.
     */
    override fun initData() {
        super.initData()
        practiceId = intent.getLongExtra("practice_id", 0L)
        val lastSpendTimeSeconds = intent.getLongExtra("last_spend_time", 0L)
        // The timer must exist before initMenu and onResume run, since both use it.
        timer = CountTimer.create(this::onTimerUpdate, lastSpendTimeSeconds)
        val practiceItems = intent.getSerializableExtra("practice_items") as? ArrayList<Model_Practice.PracticeItem>
        if (practiceItems != null) {
            (presenter as OralCalculationPresenter2).checkOralAnswers(practiceItems, practiceId)
            // currentIndex is the last answered position, so the first renderNextQuestion resumes
            // at the item after it. If the extra is missing, currentIndex stays -1 and the session
            // starts at item 0.
            currentIndex = (presenter as OralCalculationPresenter2).findLastAnsweredIndex(practiceItems, items)
        }

        val isNewUserFlowFinished = NewUserTaskSp.newUserTaskBannerShowed
        if (isNewUserFlowFinished) {
            (presenter as OralCalculationPresenter2).reportNewbieAction()
        }

        // The debug-panel switch forces the math task to be treated as unfinished.
        val mathTaskFinished = if (DebugPanelSharedPs.isNewUserTaskFinishedDisabled) {
            false
        } else {
            NewUserTaskSp.mathTaskFinished
        }

        // When the new-user flow has finished and the math task has not, this session is flagged
        // as the new-user task. The task is marked finished straight away, so only this one
        // session gets the flag.
        if (!mathTaskFinished && isNewUserFlowFinished) {
            isNewUserTask = if (mathTaskFinished) {
                // 该任务已经做完了
                false
            } else {
                true
            }
            NewUserTaskSp.mathTaskFinished = true
        }
        fromSyncPractice = intent.getBooleanExtra("is_from_sync_practice", false)
    }

    /**
     * Sizes must be set before the answer box is built, and the keyboard must be wired before the
     * first question renders. Handwriting is set up last and is made the visible input.
     */
    override fun initViews() {
        initSizes()
        super.initViews()

        oralTracker.logCalculateStart()
        if (NCAppContext.getInstance().isDebug && DebugPanelSharedPs.isOralPracticeDebugShow) {
            findViewById<TextView>(R.id.tv_debug).visibility = View.VISIBLE
        }
        // Turns off slideable behaviour for this screen.
        setSlideable(false)
        initAnswerView()
        initKeyBoard()
        renderNextQuestion()
        // The guide overlay, skip button and exchange button all route to onClick.
        clickListeners(this, findViewById(R.id.tv_skip), findViewById(R.id.rll_keyboard_exchange), findViewById(R.id.fl_handwriting_guide))

        initHandwriting()
    }

    /**
     * Makes the handwriting board, not the keyboard, the starting input. Recognised text goes into
     * the shared answer box through its input connection.
     */
    private fun initHandwriting() {
        initExchangeAnimators()
        loadGuideGif()

        // Registers a PostRequestClient with HttpClient2 each time this method runs.
        HttpClient2.register(PostRequestClient())
        findViewById<OralCalculationKeyboard>(R.id.keyboard).isVisible = false
        findViewById<RoundFrameLayout>(R.id.rfl_handwriting_board).isVisible = true

        val config = RecogniseConfig()
        config.headers = hashMapOf("x-app" to "ehp")
        config.deviceId = AppLog.getServerDeviceId() ?: ""
        config.userId = AppLog.getUserId().toLong()
        findViewById<HandwritingView>(R.id.handwriting_view).recognizerConfig = config
        findViewById<HandwritingView>(R.id.handwriting_view).inputConnection = findViewById<AnswerInputView>(R.id.answer_input_view).onCreateInputConnection(null)
        findViewById<HandwritingView>(R.id.handwriting_view).setPaintWidth(8)
        // The recognition delay is 250, in the handwriting library's unit, and paint width is 8.
        findViewById<HandwritingView>(R.id.handwriting_view).recogniseDelayPeriod = 250
        findViewById<HandwritingView>(R.id.handwriting_view).enablEturns = false

        // Each recognition outcome triggers submit, so a recognition result counts as an answer
        // without pressing confirm.
        findViewById<HandwritingView>(R.id.handwriting_view).onWritingListener = (object : RecogniseCallback {
            override fun onStart() {
                TimeTracker.startTrack("time_trakcer_key_handwriting_recognize")
            }

            override fun onSuccess(result: RecogniseResult) {
                // Results arriving before the countdown ends or during the 600 ms feedback window
                // are dropped.
                if (!questionReady || !answerEnabled) return
                handwritingDuration = TimeTracker.endTrack("time_trakcer_key_handwriting_recognize")
                handwritingText = result.text ?: ""
                handwritingRecognised = true
                val text = result.text
                // Exactly one slash becomes a LaTeX fraction; for example, "3/4" gives
                // "\frac{3}{4}". Text with two slashes, such as "1/2/3", is left as recognised.
                if (text != null && text.contains("/")) {
                    val split = text.split("/")
                    if (split.size == 2) {
                        val latex = "\\frac{${split[0]}}{${split[1]}}"
                        answerInputView?.setLaTexString(latex)
                        handwritingText = latex
                    }
                }

                submit()
            }

            override fun onError(error: java.lang.Exception) {
                if (!questionReady || !answerEnabled) return
                handwritingDuration = TimeTracker.endTrack("time_trakcer_key_handwriting_recognize")
                handwritingText = ""
                handwritingRecognised = false
                // A "?" answer is non-empty, so judge records a wrong attempt and the question
                // stays on screen. The toast appears only when the network is unavailable.
                answerInputView?.setLaTexString("?")
                if (!NetworkUtils.isNetworkAvailable(this@OralCalculationPracticeActivity)) {
                    showToast(R.string.practicerecommend_oral_calculation_handwriting_error)
                }
                submit()
            }

            override fun onReset() {
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * Calls onTimerUpdate once to show the seeded elapsed time at once, which relies on initData
     * having created the timer.
     */
    override fun initMenu() {
        toolbar?.activateNavigationBack(object : CommonToolbar.OnClickListener {
            override fun onClick(widget: View?) {
                this@OralCalculationPracticeActivity.onBackPressed()
            }
        })
        toolbar?.addMenuItem(R.id.practicerecommend_menu_feedback, "", R.drawable.basebiz_icon_menu_feedback_black)
        toolbar?.setBackgroundColor(getResColor(R.color.color_f8f8f8))
        StatusBarUtils.setColorNoTranslucent(this, getResColor(R.color.color_f8f8f8))
        onTimerUpdate(timer.getElapsedSeconds())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.practicerecommend_menu_feedback) {
            openFeedback()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Sessions from sync practice use the oral-calculation feedback id, and all others use the
     * wrong-answer practice id. The payload is built from the session items and current index.
     */
    private fun openFeedback() {
        oralTracker.logFeedbackClick(curPageInfo, questionNumber, practiceItemId)
        val qrId = if (fromSyncPractice) {
            QrID.ORAL_CALCULATION_FEEDBACK
        } else {
            QrID.WRONG_ANSWER_PRACTICE
        }

        val payload = QuestionPayloadBuilder.buildPayload(practiceId, items, currentIndex)
        load(FeedbackService::class.java).openSubmitFeedbackPage(this, qrId, "math_cal_going", payload, null)
    }

    /**
     * Wires the keyboard into the shared answer box. Outside formula editing each change is
     * mirrored into the box and confirm submits; inside it, confirm commits the sub-editor's
     * formula and closes it.
     */
    private fun initKeyBoard() {
        findViewById<OralCalculationKeyboard>(R.id.keyboard).getConfirmOrSubmitView().setOnClickListener {
            // Committing leaves formula mode without submitting; a second confirm press then
            // submits.
            if (formulaEditing) {
                findViewById<OralCalculationKeyboard>(R.id.keyboard).resetInput()
                val latexString = findViewById<OralCalculationKeyboard>(R.id.keyboard).getLaTexString()
                answerInputView?.setLaTexString(latexString)

                findViewById<OralCalculationKeyboard>(R.id.keyboard).setConfirmTxt(false)
                findViewById<OralCalculationKeyboard>(R.id.keyboard).setAnswerInputViewVisibility(false)
                formulaEditing = false
            } else {
                submit()
            }
        }

        // The keyboard's readiness state controls the confirm button only during formula editing.
        // Outside it, the input callback below decides.
        findViewById<OralCalculationKeyboard>(R.id.keyboard).setInputReadyCallback { ready ->
            if (formulaEditing) {
                val keyboard = findViewById<OralCalculationKeyboard>(R.id.keyboard)
                keyboard.findViewById<RoundTextView>(R.id.tv_confirm).isEnabled = ready
                if (ready) {
                    keyboard.findViewById<RoundTextView>(R.id.tv_confirm).delegate.backgroundColor = getResColor(R.color.color_4cadff)
                } else {
                    keyboard.findViewById<RoundTextView>(R.id.tv_confirm).delegate.backgroundColor = getResColor(R.color.color_4cadff_40)
                }
            }
        }

        findViewById<OralCalculationKeyboard>(R.id.keyboard).setInputInterceptor(object : AnswerInputView.InputInterceptor {
            override fun onInterceptInput(code: Int, text: String, context: FormulaContext): Boolean {
                // Logs every key press with the input type, "handwritten" whenever the keyboard is
                // not visible.
                val inputViewType = if (findViewById<OralCalculationKeyboard>(R.id.keyboard).visibility != View.VISIBLE) {
                    "handwritten"
                } else {
                    "keyboard"
                }

                oralTracker.logKeyboardClick(questionNumber, practiceItemId, inputViewType)
                // 1001：打开公式输入
                if (1001 == code) {
                    formulaEditing = true
                    findViewById<OralCalculationKeyboard>(R.id.keyboard).setAnswerInputViewVisibility(true)
                    findViewById<OralCalculationKeyboard>(R.id.keyboard).setConfirmTxt(true)
                }
                // Returns false for every code, including 1001.
                return false
            }
        })

        // Confirm is enabled only while the mirrored text is non-empty, and dimmed to the 40%
        // colour otherwise.
        findViewById<OralCalculationKeyboard>(R.id.keyboard).setInputCallback {
            if (!formulaEditing) {
                answerInputView?.setLaTexString(it)
                val inputReady = it.length > 0
                val keyboard = findViewById<OralCalculationKeyboard>(R.id.keyboard)
                keyboard.findViewById<RoundTextView>(R.id.tv_confirm).isEnabled = inputReady
                if (inputReady) {
                    keyboard.findViewById<RoundTextView>(R.id.tv_confirm).delegate.backgroundColor = getResColor(R.color.color_4cadff)
                } else {
                    keyboard.findViewById<RoundTextView>(R.id.tv_confirm).delegate.backgroundColor = getResColor(R.color.color_4cadff_40)
                }
            }
        }

        // Deleting the formula down to empty leaves formula mode.
        findViewById<OralCalculationKeyboard>(R.id.keyboard).onEmptyAfterDel = {
            formulaEditing = false
        }

        findViewById<OralCalculationKeyboard>(R.id.keyboard).getHandwritingExchangeView().setOnClickListener {
            switchToHandwriting()
        }
    }

    /**
     * Builds the one answer box that createAnswerView hands out. It is inflated without a parent
     * because the question view adds it later, and is held through a WeakReference in
     * AnswerViewData.
     */
    private fun initAnswerView() {
        // Manual scrolling is turned off.
        findViewById<OralHorizontalScrollView>(R.id.oral_scrollview).canScrollManually = false
        findViewById<InteractiveQuestionView>(R.id.interactive_question).setWidthWrapMode(true)
        findViewById<InteractiveQuestionView>(R.id.interactive_question).questionView.includeFontPadding = false

        inputView = LayoutInflater.from(this).inflate(R.layout.practicerecommend_item_oral_calculation_input, null)
        val view = inputView
        if (view != null) {
            view.findViewById<AnswerWrapLayout>(R.id.fl_container).setRectRadius(dp2pxFloat(12f))

            val answerInputView = view.findViewById<AnswerInputView>(R.id.answer_input_view)
            answerInputView.textSize = 24
            answerInputView.fontSizeMode = FontSizeMode.AUTO
            // The input is capped to the square box and auto-sizes its font from 24.
            answerInputView.viewMaxWidth = answerWidth
            answerInputView.viewMaxHeight = answerWidth

            answerView = AnswerViewData(WeakReference<View>(view), answerWidth, answerWidth)
        }
    }

    /**
     * A tap on the guide overlay is handled even before the countdown ends, since it is what
     * starts the countdown. Skip and exchange taps are ignored until questionReady.
     */
    final override fun onClick(v: View?) {
        if (v?.id == R.id.fl_handwriting_guide) {
            findViewById<FrameLayout>(R.id.fl_handwriting_guide).visibility = View.GONE
            UserGuideSp.ifShowHandwritingGuide = true
            resumeQuestion()
        }

        if (!questionReady) {
            return
        }

        when (v?.id) {
            R.id.tv_skip -> {
                skipCurQuestion()
            }
            R.id.rll_keyboard_exchange -> {
                onExchangeClicked()
            }
        }
    }

    /**
     * Releases the hint controller's resources and stops the timer so no ticks arrive after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        hintController.release()
        timer.stop()
    }

    /**
     * Callback through which the presenter starts the countdown that later calls
     * showPracticeStart.
     */
    override fun onAction() {
        (presenter as OralCalculationPresenter2).beginCountDown()
    }

    /**
     * Returns an empty title when there are no items; otherwise it fills the title resource with
     * the one-based index and the total.
     */
    private fun buildTitle(index: Int): String {
        val size = items.size
        if (size == 0) return ""
        return NCAppContext.getAppContext().getString(R.string.practicerecommend_title, index + 1, size)
    }

    override fun getNavigationBarTitle(): String {
        return buildTitle(0)
    }

    override fun setImmerse() {
        StatusBarUtils.quickWhiteStatusWithLightMode(window)
    }

    /**
     * Stops the timer while in the background. onResume restarts it through resumeQuestion.
     */
    override fun onPause() {
        super.onPause()
        timer.stop()
    }

    /**
     * Formats seconds as zero-padded minutes and seconds; for example, 125 gives "02:05". Minutes
     * are not capped, so 3725 gives "62:05".
     */
    private fun Long.formatTime(): String = buildString {
        val m = this@formatTime / 60
        val s = this@formatTime % 60
        append(buildString {
            if (m < 10) append(0)
            append(m)
        })
        append(":")
        append(buildString {
            if (s < 10) append(0)
            append(s)
        })
    }

    /**
     * The first skip shows a confirmation alert with the timer paused; later skips act at once.
     * The flag is saved as soon as the alert is shown, whichever button is chosen.
     */
    private fun skipCurQuestion() {
        if (DefaultSharedPs.isOralCalculationSkipAlertShowed) {
            // 直接跳过
            onSkip()
        } else {
            timer.stop()
            // A button value of 4 restarts the timer and skips, and 1 only restarts the timer. The
            // callback returns false.
            hintController.showSkipAlert { which ->
                if (which == 4) {
                    timer.start()
                    onSkip()
                }
                if (which == 1) {
                    timer.start()
                }
                false
            }
            DefaultSharedPs.isOralCalculationSkipAlertShowed = true
        }
    }

    /**
     * Back is ignored before the countdown ends and while an answer is being shown. Otherwise the
     * timer pauses and the exit alert opens.
     */
    override fun onBackPressed() {
        if (!questionReady) {
            return
        }
        if (!answerEnabled) {
            return
        }

        timer.stop()
        // A value of 16 logs the popup as shown. A value of 1 saves progress with the elapsed
        // seconds and finishes, logging currentIndex as the count reached. A value of 4 resumes
        // the timer.
        hintController.showExitAlert(intent.getBooleanExtra("is_from_sync_practice", false)) { which ->
            if (which == 16) {
                oralTracker.trackExitPopShow(questionNumber, practiceItemId, rightCount)
            }
            if (which == 1) {
                // 存储
                val timerElapsedSeconds = timer.getElapsedSeconds()
                oralTracker.logPracticeEnd("drop_out", timerElapsedSeconds, currentIndex)
                (presenter as OralCalculationPresenter2).saveRecordAndFinish(items, timerElapsedSeconds, practiceId)
                oralTracker.trackExitPopClick("exit", questionNumber, practiceItemId, rightCount)
                finish()
            }
            if (which == 4) {
                timer.start()
                oralTracker.trackExitPopClick("continue", questionNumber, practiceItemId, rightCount)
            }
            false
        }
    }

    /**
     * Switches from handwriting to keyboard. Using the button once marks the guide as seen, and
     * any partial answer is cleared so it is not carried over.
     */
    private fun onExchangeClicked() {
        if (!UserGuideSp.ifShowKeyboardExchange) {
            UserGuideSp.ifShowKeyboardExchange = true
        }
        hideHandwriting()
        exchangeGuideTip?.hide()
        clearAnswer()

        oralTracker.logTypeModeChange("keyboard", questionNumber, practiceItemId)
    }

    /**
     * Switches from keyboard to handwriting and closes any formula sub-editor view. It does not
     * reset formulaEditing.
     */
    private fun switchToHandwriting() {
        hideKeyboard()
        clearAnswer()
        findViewById<OralCalculationKeyboard>(R.id.keyboard).setAnswerInputViewVisibility(false)

        oralTracker.logTypeModeChange("handwritten", questionNumber, practiceItemId)
    }

    /**
     * Each switch is two-stage: the outgoing panel slides down over 100 ms, and the hide
     * animator's end listener swaps visibility and slides the other panel up. The show animators
     * are locals reached only through those listeners.
     */
    private fun initExchangeAnimators() {
        val exchangeShowAnimator = ObjectAnimator.ofFloat(findViewById<RoundLinearLayout>(R.id.rll_keyboard_exchange), "translationY", dp2pxFloat(510f), 0f).setDuration(100L)
        val handwritingShowAnimator = ObjectAnimator.ofFloat(findViewById<RoundFrameLayout>(R.id.rfl_handwriting_board), "translationY", dp2pxFloat(510f), 0f).setDuration(100L)
        val keyboardShowAnimator = ObjectAnimator.ofFloat(findViewById<OralCalculationKeyboard>(R.id.keyboard), "translationY", dp2pxFloat(350f), 0f).setDuration(100L)

        // The board's hide animator has no listener; hiding the board is left to
        // exchangeHideAnimator's end listener, which starts at the same time.
        handwritingBoardHideAnimator = ObjectAnimator.ofFloat(findViewById<RoundFrameLayout>(R.id.rfl_handwriting_board), "translationY", 0f, dp2pxFloat(510f)).setDuration(100L)
        keyboardHideAnimator = ObjectAnimator.ofFloat(findViewById<OralCalculationKeyboard>(R.id.keyboard), "translationY", 0f, dp2pxFloat(350f)).setDuration(100L)
        keyboardHideAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<RoundLinearLayout>(R.id.rll_keyboard_exchange).isVisible = true
                findViewById<RoundFrameLayout>(R.id.rfl_handwriting_board).isVisible = true
                findViewById<HandwritingView>(R.id.handwriting_view).isVisible = true
                findViewById<OralCalculationKeyboard>(R.id.keyboard).isVisible = false
                exchangeShowAnimator.start()
                handwritingShowAnimator.start()
            }
        })

        // Its end listener hides the exchange button, board and handwriting view, then shows the
        // keyboard and slides it up from 350 dp.
        exchangeHideAnimator = ObjectAnimator.ofFloat(findViewById<RoundLinearLayout>(R.id.rll_keyboard_exchange), "translationY", 0f, dp2pxFloat(510f)).setDuration(100L)
        exchangeHideAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<RoundLinearLayout>(R.id.rll_keyboard_exchange).isGone = true
                findViewById<RoundFrameLayout>(R.id.rfl_handwriting_board).isGone = true
                findViewById<HandwritingView>(R.id.handwriting_view).isGone = true
                findViewById<OralCalculationKeyboard>(R.id.keyboard).isVisible = true
                keyboardShowAnimator.start()
            }
        })
    }

    private fun hideHandwriting() {
        handwritingBoardHideAnimator?.start()
        exchangeHideAnimator?.start()
    }

    private fun hideKeyboard() {
        keyboardHideAnimator?.start()
    }

    /**
     * Shown once, after the countdown ends, only if the exchange button was never used. It hides
     * itself after 3000 ms and marks the guide as seen.
     */
    private fun showExchangeGuide() {
        if (!UserGuideSp.ifShowKeyboardExchange) {
            exchangeGuideTip = GuideBubbleHelper(this)
            exchangeGuideTip?.bindAnchor(findViewById<RoundLinearLayout>(R.id.rll_keyboard_exchange))
            exchangeGuideTip?.show()
            HExecutors.main().postDelayed({
                exchangeGuideTip?.hide()
                exchangeGuideTip = null
                UserGuideSp.ifShowKeyboardExchange = true
            }, 3000)
        }
    }

    /**
     * The guide animation is loaded only while the handwriting guide has not been dismissed,
     * reusing the view's current controller.
     */
    private fun loadGuideGif() {
        if (!UserGuideSp.ifShowHandwritingGuide) {
            findViewById<SimpleDraweeView>(R.id.sdv_guide_gif).controller = Fresco.newDraweeControllerBuilder()
                .setUri(UriUtil.getUriForResourceId(R.drawable.practicerecommend_writing_guide))
                .setOldController(findViewById<SimpleDraweeView>(R.id.sdv_guide_gif).controller)
                .setAutoPlayAnimations(true)
                .build()
        }
    }

    /**
     * Built lazily on first request and then cached in curPageInfo; openResultPage removes its
     * per-question extras later.
     */
    override fun getPageInfo(): PageInfo? {
        if (curPageInfo == null) {
            curPageInfo = oralTracker.createAnswerPageInfo(practiceId, fromSyncPractice, items.size, fromPageInfo)
        }
        return curPageInfo
    }

    /**
     * Every track event from this page also carries subject "math".
     */
    override fun handleTrackEvent(event: Event) {
        super.handleTrackEvent(event)
        event.addParams("subject", "math")
    }

    override fun getLayoutId(): Int = R.layout.practicerecommend_activity_oral_calculation_practice

    companion object {

        /**
         * Extra keys here must match those read in initData and openResultPage. The grade and
         * sync-practice title are passed through unchanged to the result page.
         */
        fun launch(activity: Activity, spendTimeSeconds: Long, practiceId: Long, practiceItems: List<Model_Practice.PracticeItem>, syncPracticeTitle: String?, grade: Int, fromSyncPractice: Boolean) {
            HLogger.tag("practice").d {
                "OralCalculationPracticeActivity launch practiceId=$practiceId"
            }

            val intent = Intent(activity, OralCalculationPracticeActivity::class.java)
            intent.putExtra("practice_id", practiceId)
            intent.putExtra("last_spend_time", spendTimeSeconds)
            intent.putExtra("is_from_sync_practice", fromSyncPractice)
            // Copies into an ArrayList so the items go in as a Serializable extra, which initData
            // reads back with getSerializableExtra.
            val newList = arrayListOf<Model_Practice.PracticeItem>()
            newList.addAll(practiceItems)
            intent.putExtra("practice_items", newList)
            intent.putExtra("extra_grade", grade)
            intent.putExtra("extra_nwe_sync_practice_title", syncPracticeTitle)
            activity.startActivity(intent)
        }
    }
}
