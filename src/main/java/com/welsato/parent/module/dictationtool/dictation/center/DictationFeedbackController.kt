/*
 * Drives the pop-ups shown around a dictation session and reports each user choice back through
 * the DictationController it wraps. Feedback starts in a cached bottom sheet of four labels. Each
 * label leads either to a numbered reportWordError call or, for the last one, to a bottom input
 * dialog whose text goes to submitWordFeedback. Dialogs are built on first show and reused. Each
 * show is paired with onDialogOpened, and dismiss listeners call onDialogDismissed, with
 * otherOptionSelected keeping the sheet and the input dialog from both reporting one dismissal.
 * The count-down dialog, the end-of-list alerts and the setting guide use the same controller, and
 * release drops posted work and the running animator.
 */
package com.welsato.parent.module.dictationtool.dictation.center

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.extutils.dp2px
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.store.sp.DictationToolPreferences
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.actionCancel
import com.welsato.parent.module.commonui.alert.alertbase.actionMiddle
import com.welsato.parent.module.commonui.alert.alertbase.iconStyle
import com.welsato.parent.module.commonui.bottomsheet.ActionSheetTitle
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheetBuilder
import com.welsato.parent.module.commonui.bottomsheet.BottomActionSheet
import com.welsato.parent.module.dictationtool.dictation.listener.DictationController

/**
 * Holds the activity used for every dialog and alert and forwards user actions to dictationAction;
 * dialogs, views and the animator are cached on the instance between calls.
 */
class DictationFeedbackController(
    private val activity: Activity,
    private val dictationAction: DictationController
) {
    private var countDownDialog: CustomerDialog? = null
    private var countDownText: TextView? = null
    private var numberAnimator: AnimatorSet? = null
    private var feedbackSheet: Dialog? = null
    private var feedbackEditText: EditText? = null
    private var feedbackInputDialog: CustomerDialog? = null
    /**
     * Set by handleFeedbackOption: true only after the last label opens the input dialog, false
     * after any other label or a cancel (index -1); read by the sheet's dismiss listener.
     */
    private var otherOptionSelected: Boolean = false
    /**
     * Milliseconds to wait after showing the input dialog before asking for the soft keyboard.
     */
    private val softInputDelay = 200L

    /**
     * Read when feedbackOptions is first built and again on every option click to choose the
     * reportWordError code.
     */
    private var englishMode: Boolean = false

    /**
     * createFeedbackSheet adds these labels in this order, and the sheet hands back the clicked
     * position, which handleFeedbackOption looks up in this same list.
     */
    private val feedbackOptions: List<String> by lazy {
        listOf(
            NCAppContext.getAppContext().getString(R.string.dictationtool_audio_wrong),
            NCAppContext.getAppContext().getString(if (isEnglishMode()) R.string.dictationtool_en_spell_wring else R.string.dictationtool_spell_wrong),
            NCAppContext.getAppContext().getString(if (isEnglishMode()) R.string.dictationtool_en_translate_wrong else R.string.dictationtool_word_wrong),
            NCAppContext.getAppContext().getString(R.string.dictationtool_other_wrong)
        )
    }

    fun setEnglishMode(value: Boolean) {
        this.englishMode = value
    }
    fun isEnglishMode() = this.englishMode

    fun getActivity(): Activity = activity

    fun showFeedbackSheet() {
        if (feedbackSheet == null) {
            // Created once, so the labels and click listener stay fixed for the life of this
            // controller.
            feedbackSheet = createFeedbackSheet()
        }
        feedbackSheet?.show()
        dictationAction.onDialogOpened("feedback")
        // The listener is set again on every show. It resumes through onDialogDismissed only when "other"
        // was not chosen, because the input dialog's own dismiss listener resumes in that case, so
        // onDialogDismissed is not called twice.
        feedbackSheet?.setOnDismissListener {
            if (!otherOptionSelected) {
                dictationAction.onDialogDismissed()
            }
        }
    }

    private fun createFeedbackSheet(): Dialog {
        val mBuilder = BottomActionSheetBuilder(activity)
        feedbackOptions.forEach { label ->
            mBuilder.addSheet(ActionSheetTitle(label))
        }
        mBuilder.addClickListener(object : BottomActionSheet.OnClickListener {
            override fun onClick(index: Int) = handleFeedbackOption(index)
        })
        mBuilder.setCancelText(NCAppContext.getAppContext().getString(R.string.dictationtool_cancel))
        return mBuilder.create()
    }

    private fun showFeedbackInputDialog() {
        if (feedbackInputDialog == null) {
            feedbackInputDialog = createFeedbackInputDialog()
        }
        feedbackInputDialog?.show()
        feedbackEditText?.let {
            it.setText("")
            // Posted with this controller as the token, so release can remove the keyboard request
            // if it is still pending; it runs 200 ms after the current uptime.
            HExecutors.main().postAtTime({ UIUtils.showSoftInput(activity, it) }, this, softInputDelay + SystemClock.uptimeMillis())
        }
        // Replaced on every show; each dismissal of the input dialog, whether from back, commit or
        // cancelling the dialog, resumes through onDialogDismissed and hides the keyboard.
        feedbackInputDialog?.setOnDismissListener {
            dictationAction.onDialogDismissed()
            feedbackEditText?.let { et -> UIUtils.hideSoftInput(activity, et) }
        }
    }

    private fun dismissFeedbackInputDialog() {
        feedbackInputDialog?.dismiss()
    }

    private fun createFeedbackInputDialog(): CustomerDialog {
        val dialog = CustomerDialog(activity)
            .contentView(R.layout.dictationtool_dialog_feedback_other)
            .gravity(Gravity.BOTTOM)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .customerMargin(0)
            .listeners({ view -> handleFeedbackInputClick(view) }, R.id.iv_feedback_other_back, R.id.rtv_commit)
        // Looked up once when the dialog is built; because the dialog is cached, this same
        // EditText is cleared and reused on each later show.
        feedbackEditText = dialog.getView(R.id.et_feedback_content) as EditText
        return dialog
    }

    private fun handleFeedbackOption(position: Int) {
        // -1 is treated as a cancel with no report, and clears the flag so the sheet's dismiss
        // listener resumes dictation.
        if (position == -1) {
            otherOptionSelected = false
            return
        }
        // Matches by label text, not position; an index outside the list gives null, which matches
        // no branch, so nothing is reported. Example: with englishMode false at first use and
        // still false, position 2 yields the word_wrong label and reports 3.
        val selected = feedbackOptions.getOrNull(position)
        when (selected) {
            NCAppContext.getAppContext().getString(R.string.dictationtool_audio_wrong) -> {
                dictationAction.reportWordError(1)
                otherOptionSelected = false
            }
            NCAppContext.getAppContext().getString(R.string.dictationtool_spell_wrong),
            NCAppContext.getAppContext().getString(R.string.dictationtool_en_spell_wring) -> {
                // Each branch accepts both label variants because the cached list holds whichever
                // set was chosen on first use. The index sent to reportWordError follows the
                // current englishMode.
                dictationAction.reportWordError(if (englishMode) 5 else 2)
                otherOptionSelected = false
            }
            NCAppContext.getAppContext().getString(R.string.dictationtool_word_wrong),
            NCAppContext.getAppContext().getString(R.string.dictationtool_en_translate_wrong) -> {
                dictationAction.reportWordError(if (englishMode) 6 else 3)
                otherOptionSelected = false
            }
            NCAppContext.getAppContext().getString(R.string.dictationtool_other_wrong) -> {
                showFeedbackInputDialog()
                otherOptionSelected = true
            }
        }
    }

    private fun handleFeedbackInputClick(view: View) {
        when (view.id) {
            R.id.iv_feedback_other_back -> { }
            R.id.rtv_commit -> {
                feedbackEditText?.let {
                    val content = it.text.toString()
                    // Code 4 is sent with the raw text, which may be empty.
                    val isTrue = dictationAction.submitWordFeedback(4, content)
                    // When submitWordFeedback returns true, the method returns before the dismiss
                    // below and the dialog stays open. The back button always falls through to
                    // dismiss.
                    if (isTrue) return
                }
            }
        }
        // Reached for the back button, or for commit when submitWordFeedback returns false or the
        // EditText is missing.
        dismissFeedbackInputDialog()
    }

    private fun createCountDownDialog(): CustomerDialog {
        // Not cancelable, so it stays until dismissCountDown is called.
        val dialog = CustomerDialog(activity)
            .contentView(R.layout.basebiz_dialog_count_down)
            .gravity(Gravity.CENTER)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(false)
        // Set only here, so animateCountDownNumber does nothing until showCountDown has run once.
        countDownText = dialog.getView(R.id.rtv_count) as TextView
        return dialog
    }

    fun showCountDown() {
        if (countDownDialog == null) {
            countDownDialog = createCountDownDialog()
        }
        // Shown before startCountDown is called; later calls reopen the same dialog.
        countDownDialog?.show()
        dictationAction.startCountDown()
    }

    fun dismissCountDown() {
        countDownDialog?.dismiss()
    }

    /**
     * Sets the number, then plays a fade from 1 to 0 and a grow from 1x to 2x together over 800
     * ms; each call builds a new AnimatorSet and keeps only the latest in numberAnimator, which is
     * the one release cancels.
     */
    fun animateCountDownNumber(count: Long) {
        countDownText?.let { textView ->
            textView.text = count.toString()
            val alpha = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f)
            val scaleX = ObjectAnimator.ofFloat(textView, "scaleX", 1f, 2f)
            val scaleY = ObjectAnimator.ofFloat(textView, "scaleY", 1f, 2f)
            numberAnimator = AnimatorSet()
            numberAnimator?.apply {
                duration = 800
                playTogether(alpha, scaleX, scaleY)
                start()
            }
        }
    }

    /**
     * Example: index 3 of total 10 gives 4/10 = 0.4, under 0.7, so the feedback alert is shown if
     * the stored flag is still false; index 8 gives 0.9 and goes to the exit alert.
     */
    fun handleAnswerResult(index: Int, total: Int) {
        if (isPassingScore(index, total)) {
            showFeedbackAlert()
            dictationAction.reportFeedbackAlert(true, false)
        } else {
            showExitAlert()
        }
    }

    // True when the feedback question was not asked yet and less than 70% of the list was reached
    private fun isPassingScore(index: Int, total: Int): Boolean {
        // When this stored flag is true the result is false, so the exit alert is shown; total 0
        // also gives false and skips the division.
        val needAsk = DictationToolPreferences.showFeedbackAskDialog
        return if (needAsk) false else {
            if (total != 0) ((index + 1).toFloat() / total - 0.7f) < 0 else false
        }
    }

    private fun showExitAlert() {
        // Action 16 reports an opened "stop" dialog and action 1 calls saveAndExit; the handler
        // returns false for every id.
        HAlert.show(activity) {
            closeIconShown = false
            titleId = R.string.dictationtool_exit_or_not
            buttonLeftId = R.string.dictationtool_exit_dictation
            buttonRightId = R.string.dictationtool_continue_dictation
            action { alert, actionId ->
                when (actionId) {
                    16 -> {
                        dictationAction.onDialogOpened("stop")
                    }
                    1 -> {
                        dictationAction.saveAndExit()
                    }
                    64 -> {
                        // Resumes unless the dismiss came from action 1, which has already moved
                        // on through saveAndExit.
                        if (alert.dismissAction() != 1) {
                            dictationAction.onDialogDismissed()
                        }
                    }
                }
                false
            }
        }
    }

    private fun showFeedbackAlert() {
        HAlert.show(activity) {
            closeIconShown = false
            titleId = R.string.dictationtool_what_is_the_problem
            buttonLeftId = R.string.dictationtool_exit_dictation
            buttonRightId = R.string.dictationtool_to_feedback
            // Every branch except 16 logs reportFeedbackAlert with false as first argument; only 4
            // passes true as the second and opens the feedback page, and no branch here calls
            // onDialogDismissed.
            action { _, actionId ->
                when (actionId) {
                    1 -> {
                        dictationAction.reportFeedbackAlert(false, false)
                        dictationAction.saveAndExit()
                    }
                    4 -> {
                        dictationAction.reportFeedbackAlert(false, true)
                        dictationAction.openFeedbackPage()
                    }
                    8 -> {
                        dictationAction.reportFeedbackAlert(false, false)
                    }
                    16 -> {
                        dictationAction.onDialogOpened("stop")
                    }
                }
                false
            }
        }
        // Written right after the alert is shown, so isPassingScore returns false from then on and
        // later results go to the exit alert.
        DictationToolPreferences.showFeedbackAskDialog = true
    }

    fun showSettingGuide() {
        val spanUtils = SpanUtils()
        // The guide text is assembled from three string parts, with the color resource passed
        // right after the center part.
        val guideMessage = spanUtils.a(activity.getString(R.string.dictationtool_setting_guide_content_prefix))
            .a(activity.getString(R.string.dictationtool_setting_guide_content_center)).a(activity.resources.getColor(R.color.dictationtool_color_ff535b))
            .a(activity.getString(R.string.dictationtool_setting_guide_content_postfix))
            .a()

        // Icon size and padding are converted from dp; cancel reports false and the middle button
        // reports true to reportSettingGuideClick.
        HAlert.show(activity) {
            iconId = R.drawable.dictationtool_icon_setting_guide
            iconStyle {
                width = dp2px(95f)
                height = dp2px(125f)
                paddingTop = dp2px(7f)
                paddingBottom = dp2px(24f)
            }
            message = guideMessage
            buttonMiddleId = R.string.dictationtool_to_try
            actionCancel {
                dictationAction.reportSettingGuideClick(false)
            }
            actionMiddle {
                dictationAction.reportSettingGuideClick(true)
            }
        }
    }

    fun release() {
        // Removes only messages posted with this controller as token, such as the delayed keyboard
        // request.
        HExecutors.main().removeCallbacksAndMessages(this)
        numberAnimator?.let {
            it.removeAllListeners()
            it.cancel()
        }
        // Also set here, so after release isPassingScore returns false for the stored flag.
        DictationToolPreferences.showFeedbackAskDialog = true
    }
}
