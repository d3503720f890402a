/*
 * Runs an online practice session in which each question is a fragment in a ViewPager, answers and
 * correction results sit in two maps keyed by Long, and the presenter does the loading, timing,
 * scoring and submission. Callers start it through the companion functions with a Practice; if
 * that Practice has no items, fetchData asks the presenter to load them and showPractice later
 * rebuilds the pages. The toolbar title, the next/submit button text and tracking follow the
 * selected page, and the answer card dialog, the feedback dialog and the alert dialogs pause and
 * resume the presenter's timer. Submission ends in showCorrectInfo, which opens the report screen,
 * sets RESULT_OK and finishes. Almost every method first calls PatchProxy.proxy and, when the
 * returned object reports isSupported, returns its result instead of running its own body.
 */
package com.welsato.parent.module.practicerecommend.online

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.adapter.CommonPagerAdapter
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CommonToolbar
import com.welsato.h.model_practice.proto.Model_Practice.AnswerInfoPack
import com.welsato.h.model_practice.proto.Model_Practice.CorrectInfoPack
import com.welsato.h.model_practice.proto.Model_Practice.Practice
import com.welsato.h.model_practice.proto.Model_Practice.RecommendPointInfo
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.store.sp.PracticeSp
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionDismiss
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.actionShow
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.practicerecommend.feedback.FeedbackDialog
import com.welsato.parent.module.practicerecommend.onlinereport.NewOnlinePracticeReportActivity
import kotlinx.android.synthetic.main.practicerecommend_activity_online_practice.*
import java.io.Serializable

/**
 * The activity acts as its own click listener, page-change listener and view callback, so the
 * presenter, the answer card and the ViewPager all call back into this one object.
 */
class OnlinePracticeActivity : BaseMVPParentActivity<PracticeRecommendView, OnlinePracticePresenter>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, OnlinePracticeView, OnlineAnswerCallback,
    PracticeRecommendView {

    companion object Launcher {
        /**
         * Passed to every PatchProxy.proxy call in the companion and the activity; the int in each
         * call differs per method and is passed through unchanged.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Intent keys shared by the launch functions and initData; initData falls back to practice
         * mode true and position 0 when a key is missing.
         */
        private const val EXTRA_PRACTICE = "EXTRA_PRACTICE"
        private const val EXTRA_PRACTICE_MODE = "EXTRA_PRACTICE_MODE"
        private const val EXTRA_POSITION = "extra_position"
        /**
         * Only startWithId writes this key, so showCorrectInfo gets the default -1 for sessions
         * started through launch or launchForResult.
         */
        private const val EXTRA_LM_GRADE = "extra_grade"

        /**
         * Starts the session from an id alone by sending a Practice that holds only that id and an
         * empty item list, so fetchData sees no items and calls presenter.loadPractice with the
         * id.
         */
        fun startWithId(
            activity: Activity,
            practiceId: Long,
            requestCode: Int = -1,
            lmGrade: Int
        ) {
            // If PatchProxy reports the call as supported, nothing is started.
            if (PatchProxy.proxy(
                    arrayOf(activity, practiceId, requestCode, lmGrade),
                    this,
                    changeQuickRedirect,
                    false,
                    24044
                ).isSupported
            ) {
                return
            }
            activity.startActivityForResult(
                Intent(activity, OnlinePracticeActivity::class.java).apply {
                    putExtra(EXTRA_PRACTICE, Practice().apply {
                        id = practiceId
                        items = arrayListOf()
                    } as Serializable)
                    putExtra(EXTRA_LM_GRADE, lmGrade)
                }, requestCode
            )
        }

        fun launch(
            context: Context, practice: Practice, practiceMode: Boolean, position: Int
        ) {
            // The boolean goes into the proxy argument array as a Byte of 1 or 0 and the position
            // as an Integer.
            if (PatchProxy.proxy(
                    arrayOf(
                        context,
                        practice,
                        java.lang.Byte.valueOf((if (practiceMode) 1 else 0).toByte()),
                        Integer.valueOf(position)
                    ), this, changeQuickRedirect, false, 24043
                ).isSupported
            ) {
                return
            }
            // Uses startActivity, so no result comes back to the caller even though
            // showCorrectInfo sets RESULT_OK.
            context.startActivity(Intent(
                context, OnlinePracticeActivity::class.java
            ).apply {
                putExtra(EXTRA_PRACTICE, practice as Serializable)
                putExtra(EXTRA_PRACTICE_MODE, practiceMode)
                putExtra(EXTRA_POSITION, position)
            })
        }

        /**
         * Sets neither the mode nor the position, so the session opens in practice mode on page 0
         * and the result goes to the given fragment's onActivityResult with requestCode.
         */
        fun launchForResult(
            fragment: Fragment, context: Context, practice: Practice, requestCode: Int
        ) {
            if (PatchProxy.proxy(
                    arrayOf(fragment, context, practice, Integer.valueOf(requestCode)),
                    this,
                    changeQuickRedirect,
                    false,
                    24045
                ).isSupported
            ) {
                return
            }
            fragment.startActivityForResult(
                Intent(
                    context, OnlinePracticeActivity::class.java
                ).apply {
                    putExtra(EXTRA_PRACTICE, practice as Serializable)
                }, requestCode
            )
        }
    }

    /**
     * Set from the intent in initData and replaced by the loaded Practice in showPractice; the
     * menu, feedback, submit and save paths all read its items, id and spendTime.
     */
    private lateinit var practice: Practice

    /**
     * Page requested by the caller; in review mode showPractice also uses it as the page to show
     * after loading.
     */
    private var startPosition: Int = 0
    /**
     * Written only by buildTitle, and read by progressText and currentItemId for the exit dialog
     * tracking.
     */
    private var currentPosition: Int = 0
    /**
     * Same list instance is passed to the presenter to fill and to the pager adapter, so filling
     * it and calling notifyDataSetChanged is enough to refresh the pages.
     */
    private val fragments: ArrayList<OnlinePracticeFragment> = arrayListOf()

    /**
     * Answers per question, filled outside this class; isAllAnswered, countAnswered,
     * submitPractice and saveRecord all read this map.
     */
    private val answerInfos: HashMap<Long, AnswerInfoPack> = hashMapOf()

    /**
     * Correction results; showCorrectInfo clears and refills this same map rather than assigning a
     * new one, so the instance given to buildPracticeFragments holds the results.
     */
    private var correctInfos: HashMap<Long, CorrectInfoPack> = hashMapOf()

    private val tracker: PracticeTracker = PracticeTracker(this)

    /**
     * True means answering and submitting; false means review, where the last page's button
     * finishes the activity and back presses skip the exit dialog.
     */
    private var practiceMode: Boolean = true

    /**
     * Non-null only while a feedback dialog exists; showFeedbackDialog refuses to build a second
     * one until the dismiss listener clears this.
     */
    private var feedbackDialog: FeedbackDialog? = null

    /**
     * Answer card dialog; it reports back through onQuestionSelected and onSubmitRequested.
     */
    private val answerSheet: QuestionCardDialog = QuestionCardDialog(this, this)

    override fun onCreatePresenter(): OnlinePracticePresenter {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24091
        )
        if (result.isSupported) {
            return (result.result as OnlinePracticePresenter)
        }
        return OnlinePracticePresenter()
    }

    /**
     * Reads the launch extras and builds the first set of question fragments from whatever items
     * came in the intent, which is an empty list for startWithId.
     */
    override fun initData() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24109
            ).isSupported
        ) {
            return
        }
        // The cast assumes every launcher put a Practice under EXTRA_PRACTICE; all three companion
        // functions do.
        practice = intent.getSerializableExtra(EXTRA_PRACTICE) as Practice
        practiceMode = intent.getBooleanExtra(EXTRA_PRACTICE_MODE, true)
        startPosition = intent.getIntExtra(EXTRA_POSITION, 0)

        presenter.buildPracticeFragments(
            fragments,
            practice.items,
            answerInfos,
            correctInfos
        )

        tracker.setPracticeMode(practiceMode)
    }

    /**
     * Title for page 0; buildTitle returns an empty string while no fragments exist.
     */
    override fun getNavigationBarTitle(): String {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24062
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        return buildTitle(0)
    }

    /**
     * Sets up the toolbar, starts the presenter's timer, then binds the pager, click listeners and
     * keyboard.
     */
    override fun initViews() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24064
            ).isSupported
        ) {
            return
        }
        super.initViews()
        // Turns off slide-back on this screen through setSlideable from the base activity.
        setSlideable(false)
        // The toolbar's back icon goes through onBackPressed so it gets the same keyboard, dialog
        // and exit-confirmation handling as the system back key.
        toolbar?.setOnBackPressed(R.drawable.basebiz_cancel_black, object : CommonToolbar.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(
                        arrayOf(view),
                        this,
                        changeQuickRedirect,
                        false,
                        24048
                    ).isSupported
                ) {
                    return
                }
                this@OnlinePracticeActivity.onBackPressed()
            }
        })
        presenter.startTiming()

        setupViewPager()
        setupClickListeners()
        setupKeyboard()

        // Gives the keyboard's input view a white background from resources.
        keyboard.getInputView().setBackgroundColor(resources.getColor(R.color.white))
    }

    override fun obtainLoadTargetView(): View? {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24098
        )
        if (result.isSupported) {
            return (result.result as View?)
        }
        return ll_target_view
    }

    /**
     * Either requests the practice from the presenter or, when items already came with the intent,
     * marks the presenter as loaded so back presses can show the exit dialog.
     */
    override fun fetchData() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24065
            ).isSupported
        ) {
            return
        }
        if (practice.items.isNullOrEmpty()) {
            presenter.loadPractice(practice.id)
        } else {
            presenter.loaded = true
            // Setting the pager to page 0 while it is already on page 0 does not call
            // onPageSelected, so the first question's detail is logged here directly.
            if (startPosition == 0) {
                trackQuestionDetail(0)
            }
        }
    }

    private lateinit var onlinePracticeAdapter: CommonPagerAdapter

    /**
     * The adapter wraps the shared fragments list; the listener is added before the current item
     * is set so later page changes reach onPageSelected.
     */
    private fun setupViewPager() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24070
            ).isSupported
        ) {
            return
        }
        onlinePracticeAdapter = CommonPagerAdapter(supportFragmentManager, fragments)
        vp_subject.adapter = onlinePracticeAdapter
        vp_subject.addOnPageChangeListener(this)
        // For startPosition 3 with five pages, the pager opens on the fourth question and
        // onPageSelected updates title and button.
        vp_subject.currentItem = startPosition
    }

    /**
     * Adds the feedback menu item with an empty title and hides it while there are no items;
     * showPractice shows it once a practice has loaded.
     */
    override fun initMenu() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24100
            ).isSupported
        ) {
            return
        }
        toolbar?.let {
            it.addMenuItem(
                R.id.practicerecommend_menu_feedback,
                "",
                R.drawable.basebiz_icon_menu_feedback_black
            )
            it.showMenu(R.id.practicerecommend_menu_feedback, !practice.items.isNullOrEmpty())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_activity_online_practice
    }

    override fun setImmerse() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24066
            ).isSupported
        ) {
            return
        }
        StatusBarUtils.quickWhiteStatusWithLightMode(window)
    }

    /**
     * Enter on the custom keyboard hides it; switching keyboards is only logged through the
     * tracker.
     */
    private fun setupKeyboard() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24081
            ).isSupported
        ) {
            return
        }
        keyboard.onEnterClickAction = {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(it),
                    this,
                    OnlinePracticeActivity.changeQuickRedirect,
                    false,
                    24046
                ).isSupported
            ) {
            } else {
                keyboard.visibility = View.GONE
            }
        }
        keyboard.onKeyboardSwitched = {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(it),
                    this,
                    OnlinePracticeActivity.changeQuickRedirect,
                    false,
                    24047
                ).isSupported
            ) {
            } else {
                tracker.logKeyboardSwitch(it)
            }
        }
    }

    /**
     * The answer card button goes through an AntiShakeClickListener that wraps this activity,
     * while fb_next is bound to the activity directly; both end in onClick.
     */
    private fun setupClickListeners() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24071
            ).isSupported
        ) {
            return
        }
        clickListeners(
            AntiShakeClickListener(this),
            ll_answer_sheet
        )
        clickListeners(this, fb_next)
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false,
                24107
            ).isSupported
        ) {
            return
        }
        // ClickAgent.onClick is reported before dispatching by view id.
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.ll_answer_sheet -> openAnswerSheet("click")
            R.id.fb_next -> onNextClicked()
        }
    }

    /**
     * Opens feedback for the question on the current page and cancels the presenter's timer; the
     * result of super.onOptionsItemSelected is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(item),
            this,
            changeQuickRedirect,
            false,
            24111
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        if (item.itemId == R.id.practicerecommend_menu_feedback) {
            if (!practice.items.isNullOrEmpty()) {
                // Uses the pager's current index into practice.items, so feedback is tied to the
                // visible question's id.
                showFeedbackDialog(practice.items[vp_subject.currentItem].id)
                presenter.cancelTimer()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Any scroll state change, including the start of a drag, cancels the presenter's timer and
     * hides the custom keyboard.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (PatchProxy.proxy(
                arrayOf(state),
                this,
                changeQuickRedirect,
                false,
                24063
            ).isSupported
        ) {
            return
        }
        presenter.cancelTimer()
        hideKeyboard()
    }

    /**
     * Left empty; only state changes and selection matter here.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Keeps the title and the next/submit button in step with the page, then logs the question
     * detail for it.
     */
    override fun onPageSelected(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                24117
            ).isSupported
        ) {
            return
        }
        updateNavigation(position)
        trackQuestionDetail(position)
    }

    /**
     * Reloads only while the practice still has no items; a loaded practice is not fetched again.
     */
    override fun onReload() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24074
            ).isSupported
        ) {
            return
        }
        if (practice.items.isNullOrEmpty()) presenter.loadPractice(practice.id)
    }

    /**
     * Called from the answer card: the card is dismissed and the pager scrolls to the chosen
     * question.
     */
    override fun onQuestionSelected(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                24104
            ).isSupported
        ) {
            return
        }
        answerSheet.dismiss()
        vp_subject.setCurrentItem(position, true)
    }

    /**
     * Called from the answer card's submit action; submitOrConfirm decides between submitting and
     * asking first.
     */
    override fun onSubmitRequested() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24077
            ).isSupported
        ) {
            return
        }
        answerSheet.dismiss()
        submitOrConfirm()
    }

    override fun onNextPractice() {}

    override fun onKeyboardShown() {}

    /**
     * Receives the loaded practice: records the item count in page info, rebuilds the fragments,
     * notifies the adapter, then moves to the chosen page.
     */
    override fun showPractice(targetPractice: Practice) {
        if (PatchProxy.proxy(
                arrayOf(targetPractice),
                this,
                changeQuickRedirect,
                false,
                24118
            ).isSupported
        ) {
            return
        }
        practice = targetPractice
        val items = targetPractice.items
        // The same item count is written to both extras and params of the page info, under the key
        // "num".
        pageInfo?.extras?.put("num", items.size)
        pageInfo?.params?.put("num", items.size)

        presenter.buildPracticeFragments(
            fragments,
            items,
            answerInfos,
            correctInfos
        )

        // In practice mode the session resumes at the first unanswered question as found by the
        // presenter; in review mode it opens at the caller's startPosition.
        val foundPosition = if (practiceMode) {
            presenter.findFirstUnanswered(practice)
        } else {
            startPosition
        }
        // The adapter is notified before setting currentItem so the pager knows the new page count
        // when it moves.
        onlinePracticeAdapter.notifyDataSetChanged()
        vp_subject.currentItem = foundPosition
        updateTitle(foundPosition)

        toolbar?.showMenu(R.id.practicerecommend_menu_feedback, true)

        // As in fetchData, staying on page 0 does not call onPageSelected, so the detail is logged
        // here.
        if (foundPosition == 0) {
            trackQuestionDetail(0)
        }
    }

    /**
     * End of a successful submission: stores the results, opens the report screen with answers and
     * total time, logs the score, sets RESULT_OK and finishes.
     */
    override fun showCorrectInfo(
        correctInfoPacks: Map<Long, CorrectInfoPack>,
        recommendPointInfo: RecommendPointInfo?
    ) {
        if (PatchProxy.proxy(
                arrayOf(correctInfoPacks, recommendPointInfo),
                this,
                changeQuickRedirect,
                false,
                24068
            ).isSupported
        ) {
            return
        }

        correctInfos.clear()
        correctInfos.putAll(correctInfoPacks)

        // The presenter gets the answers, the fresh correction packs and the practice before the
        // answer sheets are built from both maps.
        presenter.attachResults(answerInfos, correctInfoPacks, practice)

        val answers = presenter.buildAnswerSheets(answerInfos, correctInfos)

        // Total seconds combine this session with time saved earlier, e.g. getElapsedTime 95000
        // and spendTime 30 give 95 + 30 = 125.
        val spendTime = presenter.getElapsedTime() / 1000 + practice.spendTime
        practice.recommendInfo = recommendPointInfo
        NewOnlinePracticeReportActivity.start(
            this,
            practice,
            answers,
            spendTime,
            intent.getIntExtra(EXTRA_LM_GRADE, -1)
        )
        // The presenter's score result is split into the right-answer count and the score, both
        // logged with the answer count and total time.
        val (rightCount, score) = presenter.computeScore(answers)
        tracker.logAnswerSubmit(answers.size, rightCount, spendTime, score)
        setResult(Activity.RESULT_OK)
        // Calls PracticeSp.setPracticeEnabled(true) only when the stored practice code equals this
        // practice's id.
        val code = PracticeSp.getPracticeCode()
        if (code == practice.id) {
            PracticeSp.setPracticeEnabled(true)
        }
        // finish() only schedules the close, so the tracking call after it still runs.
        finish()
        tracker.logNumResult(pageInfo, answers.size)
    }

    /**
     * Moves to the next page when one exists; on the last page it does nothing.
     */
    override fun showEmpty() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24093
            ).isSupported
        ) {
            return
        }
        val i = vp_subject.currentItem
        if (i < fragments.size - 1) {
            vp_subject.setCurrentItem(i + 1, true)
        }
    }

    /**
     * The presenter sees a complete answer whenever the activity is in practice mode.
     */
    override fun isAnswerComplete(): Boolean {
        return practiceMode
    }

    /**
     * Called with a page position: before the last page with answers still missing it schedules
     * the presenter's timer; otherwise it opens the answer card once.
     */
    override fun setCurrentIndex(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                24116
            ).isSupported
        ) {
            return
        }
        if (position != fragments.size - 1 && !presenter.isAllAnswered(answerInfos)) {
            presenter.scheduleTimer()
        } else if (!presenter.retryNeeded) {
            presenter.retryNeeded = true
            openAnswerSheet("auto")
        }
    }

    override fun getAnswerText(): String {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24115
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        // Gives the practice id as a decimal string.
        return practice.id.toString()
    }

    override fun getKeyboard(): OnlinePracticeKeyboard {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24067
        )
        if (result.isSupported) {
            return (result.result as OnlinePracticeKeyboard)
        }
        return keyboard
    }

    /**
     * Submitting an answer only hides the custom keyboard here.
     */
    override fun submitAnswer() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24084
            ).isSupported
        ) {
            return
        }
        hideKeyboard()
    }

    /**
     * Builds the answer sheet list from both maps and takes the entry at position, so position
     * must be within that list.
     */
    private fun trackQuestionDetail(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                24089
            ).isSupported
        ) {
            return
        }
        val result = presenter.buildAnswerSheets(answerInfos, correctInfos)[position].correctResult
        tracker.logQuestionDetail(practiceMode, practice.items, position, buildTitle(position), result)
    }

    /**
     * Submits at once when the presenter finds every question answered; otherwise the
     * incomplete-answers dialog asks first.
     */
    private fun submitOrConfirm() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24095
            ).isSupported
        ) {
            return
        }
        if (presenter.isAllAnswered(answerInfos)) {
            submitPractice()
        } else {
            showIncompleteDialog()
        }
    }

    /**
     * The left button submits anyway and the right button only dismisses; showing the dialog
     * pauses the presenter's timer and dismissing it calls stopTiming.
     */
    private fun showIncompleteDialog() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24106
            ).isSupported
        ) {
            return
        }
        // The builder block runs with the alert as receiver, which is why it goes into the proxy
        // array as this and the activity is named with a label.
        HAlert.show(this) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this),
                    this@OnlinePracticeActivity,
                    OnlinePracticeActivity.changeQuickRedirect,
                    false,
                    24060
                ).isSupported
            ) {
                return@show
            }
            // Strings come from the application context from NCAppContext rather than from the
            // activity.
            title = NCAppContext.getAppContext().getString(R.string.practicerecommend_prompt)
            message = NCAppContext.getAppContext().getString(R.string.practicerecommend_un_complete)
            buttonLeft = NCAppContext.getAppContext().getString(R.string.practicerecommend_confirm)
            buttonRight = NCAppContext.getAppContext().getString(R.string.practicerecommend_cancel)
            closeIconShown = true
            dismissTouchOutside = true
            actionLeft {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24056
                    ).isSupported
                ) {
                    return@actionLeft
                }
                submitPractice()
            }
            actionRight {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24057
                    ).isSupported
                ) {
                    return@actionRight
                }
                it.dismiss()
            }
            actionShow {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24058
                    ).isSupported
                ) {
                    return@actionShow
                }
                presenter.pauseTiming()
            }
            actionDismiss {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24059
                    ).isSupported
                ) {
                    return@actionDismiss
                }
                presenter.stopTiming()
            }
        }
    }

    /**
     * Sends the answers with total seconds, computed the same way as in showCorrectInfo and
     * saveProgress.
     */
    private fun submitPractice() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24082
            ).isSupported
        ) {
            return
        }
        presenter.submitPractice(
            practice.id,
            answerInfos,
            practice.spendTime + presenter.getElapsedTime() / 1000
        )
    }

    /**
     * The action string is "click" from the button and "auto" from setCurrentIndex and is passed
     * to logAnswerCardAction.
     */
    private fun openAnswerSheet(action: String) {
        if (PatchProxy.proxy(
                arrayOf(action),
                this,
                changeQuickRedirect,
                false,
                24087
            ).isSupported
        ) {
            return
        }
        // The timer is cancelled before the card shows, and the card gets sheets built fresh from
        // both maps.
        presenter.cancelTimer()
        answerSheet.show(presenter.buildAnswerSheets(answerInfos, correctInfos), practiceMode)
        tracker.logAnswerCardAction(action)
    }

    /**
     * Advances one page, or on the last page submits in practice mode or closes in review mode.
     */
    private fun onNextClicked() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24075
            ).isSupported
        ) {
            return
        }
        // With no fragments the last index is -1 and current item 0 matches neither branch, so the
        // click does nothing.
        var currentItem = vp_subject.currentItem
        if (currentItem < fragments.size - 1) {
            val vpSubject = vp_subject
            currentItem++
            vpSubject.setCurrentItem(currentItem)
        } else if (currentItem == fragments.size - 1) {
            if (practiceMode) {
                submitOrConfirm()
            } else {
                finish()
            }
        }
    }

    /**
     * Button text is "next" before the last page; on the last page it is the commit string in
     * practice mode and the complete string in review mode.
     */
    private fun updateNavigation(position: Int) {
        if (PatchProxy.proxy(
                arrayOf(position),
                this,
                changeQuickRedirect,
                false,
                24072
            ).isSupported
        ) {
            return
        }
        toolbar?.setToolbarTitle(buildTitle(position))
        fb_next.text = if (position < fragments.size - 1) {
            getString(R.string.practicerecommend_next)
        } else {
            if (practiceMode) {
                getString(R.string.practicerecommend_commit)
            } else {
                getString(R.string.practicerecommend_complete)
            }
        }
    }

    /**
     * Formats the title from the one-based position and the page count and records the position
     * for the exit dialog tracking.
     */
    private fun buildTitle(position: Int): String {
        val result = PatchProxy.proxy(
            arrayOf(position),
            this,
            changeQuickRedirect,
            false,
            24092
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        val count = fragments.size
        // With no pages an empty title is returned and currentPosition is left unchanged.
        if (count == 0) return ""
        // Side effect: currentPosition follows whatever position the last title was built for, via
        // updateNavigation, updateTitle, trackQuestionDetail or getNavigationBarTitle.
        currentPosition = position

        return getString(
            R.string.practicerecommend_title,
            position + 1,
            count
        )
    }

    private fun progressText(): String {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24090
        )
        if (result.isSupported) {
            return (result.result as String)
        }
        // For currentPosition 2 and five pages this gives "3/5".
        return "${currentPosition + 1}/${fragments.size}"
    }

    private fun currentItemId(): String? {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24085
        )
        if (result.isSupported) {
            return (result.result as String?)
        }
        // Returns null when currentPosition is not below practice.items.size.
        return if (currentPosition < practice.items.size) {
            practice.items[currentPosition].id.toString()
        } else {
            null
        }
    }

    /**
     * Asks before leaving a running practice; leaving saves progress, and both choices are tracked
     * with progress, question id and answered count.
     */
    private fun showExitDialog() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24110
            ).isSupported
        ) {
            return
        }
        // Review mode and sessions whose practice has not loaded get no exit dialog.
        if (!practiceMode || !presenter.loaded) return
        tracker.trackExitPopShow(progressText(), currentItemId(), presenter.countAnswered(answerInfos))
        HAlert.show(this) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(this),
                    this@OnlinePracticeActivity,
                    OnlinePracticeActivity.changeQuickRedirect,
                    false,
                    24055
                ).isSupported
            ) {
                return@show
            }
            title = NCAppContext.getAppContext().getString(R.string.practicerecommend_online_practice_exit_dialog_title)
            message = NCAppContext.getAppContext().getString(R.string.practicerecommend_online_practice_exit_dialog_msg)
            buttonLeft = NCAppContext.getAppContext().getString(R.string.practicerecommend_online_practice_exit_dialog_left)
            buttonRight = NCAppContext.getAppContext().getString(R.string.practicerecommend_online_practice_exit_dialog_right)
            closeIconShown = true
            dismissTouchOutside = true

            // Leaving saves the current answers and time through the presenter before the tracking
            // call and finish.
            actionLeft {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24051
                    ).isSupported
                ) {
                    return@actionLeft
                }
                saveProgress()
                tracker.trackExitPopClick("exit", progressText(), currentItemId(), presenter.countAnswered(answerInfos))
                finish()
            }
            // Continuing only logs; the dialog's own dismissal then triggers the dismiss action
            // below.
            actionRight {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24052
                    ).isSupported
                ) {
                    return@actionRight
                }
                tracker.trackExitPopClick("continue", progressText(), currentItemId(), presenter.countAnswered(answerInfos))
            }
            // Show pauses the presenter's timer and dismiss calls stopTiming, as in the
            // incomplete-answers dialog.
            actionShow {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24053
                    ).isSupported
                ) {
                    return@actionShow
                }
                presenter.pauseTiming()
            }
            actionDismiss {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(it),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24054
                    ).isSupported
                ) {
                    return@actionDismiss
                }
                presenter.stopTiming()
            }
        }
    }

    /**
     * Opens one feedback dialog for the given question; the constant 2 is passed through to
     * FeedbackDialog unchanged.
     */
    private fun showFeedbackDialog(itemErrorId: Long) {
        if (PatchProxy.proxy(
                arrayOf(itemErrorId),
                this,
                changeQuickRedirect,
                false,
                24080
            ).isSupported
        ) {
            return
        }
        if (feedbackDialog != null) return
        feedbackDialog = FeedbackDialog(
            this,
            itemErrorId,
            practice.id,
            2
        )
        feedbackDialog?.let {
            // On dismiss the soft input is hidden for the dialog's etFeedback view, the field is
            // cleared so a new dialog can be made, and stopTiming is called.
            it.setOnDismissListener { dialog: DialogInterface? ->
                if (PatchProxy.proxy(
                        arrayOf<Any?>(dialog),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24049
                    ).isSupported
                ) {
                    return@setOnDismissListener
                }
                feedbackDialog?.getView<View>(R.id.etFeedback)
                    ?.let { etFeedback ->
                        UIUtils.hideSoftInput(this@OnlinePracticeActivity, etFeedback)
                    }

                feedbackDialog = null
                presenter.stopTiming()
            }
            // The presenter's timer pauses while the dialog is showing.
            it.setOnShowListener { dialog: DialogInterface? ->
                if (PatchProxy.proxy(
                        arrayOf<Any?>(dialog),
                        this@OnlinePracticeActivity,
                        OnlinePracticeActivity.changeQuickRedirect,
                        false,
                        24050
                    ).isSupported
                ) {
                    return@setOnShowListener
                }
                presenter.pauseTiming()
            }
            it.show()
        }
        // The custom keyboard is hidden once the dialog is shown.
        hideKeyboard()
    }

    private fun updateTitle(targetPosition: Int) {
        if (PatchProxy.proxy(
                arrayOf(targetPosition),
                this,
                changeQuickRedirect,
                false,
                24096
            ).isSupported
        ) {
            return
        }
        toolbar?.setToolbarTitle(buildTitle(targetPosition))
    }

    private fun hideKeyboard() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24078
            ).isSupported
        ) {
            return
        }
        keyboard.visibility = View.GONE
    }

    /**
     * In a loaded practice-mode session back first hides the visible keyboard, then closes a
     * showing feedback dialog, and only with no alert showing opens the exit dialog; otherwise the
     * default back behaviour runs.
     */
    override fun onBackPressed() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24101
            ).isSupported
        ) {
            return
        }
        // While the presenter is still loading or has nothing loaded, back closes the activity
        // normally.
        if (practiceMode && !presenter.loading && presenter.loaded) {
            if (keyboard.visibility == View.VISIBLE) {
                hideKeyboard()
            } else if (!dismissDialogs(feedbackDialog) && !HAlert.isShowing(this)) {
                showExitDialog()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Dismisses the first dialog that is showing and returns true; null entries and hidden dialogs
     * are skipped, and false means none was open.
     */
    private fun dismissDialogs(vararg dialogList: Dialog?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf(dialogList),
            this,
            changeQuickRedirect,
            false,
            24102
        )
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        dialogList.forEach { dialog ->
            if (dialog?.isShowing() == true) {
                dialog.dismiss()
                return true
            }
        }
        return false
    }

    /**
     * Stores the answers and the same seconds total as submitPractice through
     * presenter.saveRecord.
     */
    private fun saveProgress() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24112
            ).isSupported
        ) {
            return
        }
        presenter.saveRecord(
            practice.id,
            answerInfos,
            practice.spendTime + presenter.getElapsedTime() / 1000
        )
    }

    /**
     * Leaving the foreground pauses the presenter's timer.
     */
    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24088
            ).isSupported
        ) {
            return
        }
        super.onPause()
        presenter.pauseTiming()
    }

    /**
     * Coming back calls stopTiming and clears focus from the keyboard's input view.
     */
    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24086
            ).isSupported
        ) {
            return
        }
        // ActivityAgent.onTrace is called with true before and false after super.onResume, marking
        // the start and end of that call.
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity", "onResume", true)
        super.onResume()
        presenter.stopTiming()
        keyboard.getInputView().clearFocus()
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity", "onResume", false)
    }

    /**
     * The fragments list is emptied after super.onDestroy.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24103
            ).isSupported
        ) {
            return
        }
        super.onDestroy()
        fragments.clear()
    }

    /**
     * Page info is built once from the practice id and type, then params and extras both take the
     * entries of the previous page's extras, replacing keys that clash.
     */
    override fun getPageInfo(): PageInfo? {
        val result = PatchProxy.proxy(
            arrayOfNulls(0),
            this,
            changeQuickRedirect,
            false,
            24108
        )
        if (result.isSupported) {
            return (result.result as PageInfo?)
        }
        if (curPageInfo == null) {
            curPageInfo = tracker.createPageInfo(practice.id, practice.type)
            curPageInfo?.params?.putAllWithReplace(fromPageInfo?.extras)
            curPageInfo?.extras?.putAllWithReplace(fromPageInfo?.extras)
        }
        return curPageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                24061
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity", "onCreate", false)
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                24097
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(java.lang.Byte.valueOf((if (hasFocus) 1 else 0).toByte())),
                this,
                changeQuickRedirect,
                false,
                24114
            ).isSupported
        ) {
            return
        }
        ActivityAgent.onTrace(
            "com.welsato.parent.module.practicerecommend.online.OnlinePracticeActivity",
            "onWindowFocusChanged",
            true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
