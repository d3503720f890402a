/*
 * Shows a modal, non-cancelable dialog where the user ticks any of three error boxes or types
 * text, then submits an error report for one practice item. Checkbox and text listeners track the
 * tick count and text length, which together gate the submit button. Submitting sends the request
 * without waiting, toasts, dismisses and logs a tracking event, whose parameters this dialog fills
 * in as an ITrackHandler.
 */
package com.welsato.parent.module.practicerecommend.feedback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.h.feedback.proto.PB_Feedback
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.commonui.toast.HToast

class FeedbackDialog(context: Context, private val errorItemId: Long, private val practiceId: Long, private val practiceType: Int) : CustomerDialog(context), TextWatcher,
        CompoundButton.OnCheckedChangeListener, ITrackHandler {

    private var textLength = 0
    /**
     * Number of ticked error boxes, kept in step by onCheckedChanged rather than read from the
     * views.
     */
    private var checkedCount: Int = 0
    private var nextTrackHandler: ITrackHandler? = null

    init {
        this.contentView(R.layout.practicerecommend_dialog_feedback)
                .gravity(Gravity.CENTER)
                .background(ColorDrawable(Color.TRANSPARENT))
                .cancelable(false)
                .listeners(View.OnClickListener { clickEvent ->
                    ClickAgent.onClick(clickEvent)
                    handleClick(clickEvent)
                }, R.id.tvSubmit, R.id.ivClose)
        getView<CheckBox>(R.id.rbQuestionError).setOnCheckedChangeListener(this)
        getView<CheckBox>(R.id.rbAnswerError).setOnCheckedChangeListener(this)
        getView<CheckBox>(R.id.rbAnalyseError).setOnCheckedChangeListener(this)
        getView<EditText>(R.id.etFeedback).addTextChangedListener(this)
    }

    override fun dismiss() {
        // Unregisters the watcher that init added, so later edits to the field no longer reach
        // this dialog.
        getView<EditText>(R.id.etFeedback).removeTextChangedListener(this)
        super.dismiss()
    }

    private fun handleClick(clickEvent: View) {
        when (clickEvent.id) {
            R.id.tvSubmit -> {
                val etFeedback = getView<EditText>(R.id.etFeedback)
                // Repeats the enable rule from updateSubmitEnabled: nothing is sent when no box is
                // ticked and the field is empty.
                if (checkedCount != 0 || etFeedback.text.isNotEmpty()) {
                    submitFeedback()
                }
            }
            R.id.ivClose -> {
                dismiss()
            }
            else -> {
            }
        }
    }

    private fun submitFeedback() {
        val req = PB_Feedback.ErrorReportReq()
        req.itemType = 4
        // Both itemId and itemId2 carry the error item id; itemId3 and itemId4 carry the practice
        // id and the type widened to Long.
        req.itemId = errorItemId
        req.itemId2 = errorItemId
        req.itemId3 = practiceId
        req.itemId4 = practiceType.toLong()
        req.feedbackComment = feedbackText()
        req.options = selectedOptions()
        // The subscription is not kept, and the observer only logs the reply or the error.
        Pb_Service.feedbackErrorReportRxJava(req)
                .ioMain()
                .subscribe(FeedbackSubmitObserver())
        // Runs right after subscribing, without waiting for the server reply.
        HToast.show(R.string.practicerecommend_feedback_success)
        dismiss()
        val event = Event.create("question_feedback")
        // Passes this dialog as the ITrackHandler, whose handleTrackEvent supplies parameters from
        // the views' current state.
        EventLogger.log(this, event)
    }

    class FeedbackSubmitObserver : HObserver<PB_Feedback.ErrorReportResp>() {
        override fun onNext(resp: PB_Feedback.ErrorReportResp) {
            HLogger.tag("practice").v("feedback success")
        }

        override fun onError(msg: String, e: Throwable) {
            HLogger.tag("practice").e("feedback submit error $msg $e")
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(s: Editable) {
        textLength = s.length
        updateSubmitEnabled()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Ticking two boxes gives 2, then unticking one gives 1; the prefix operator's write is
        // overwritten by the same value.
        checkedCount = if (isChecked) {
            ++checkedCount
        } else {
            --checkedCount
        }
        updateSubmitEnabled()
    }

    private fun feedbackText() = getView<EditText>(R.id.etFeedback).text.toString()

    /**
     * Maps each ticked box to a fixed code in layout order, so ticking the first and third gives
     * [1, 3].
     */
    private fun selectedOptions(): List<Int> {
        val options = ArrayList<Int>()
        if (getView<CheckBox>(R.id.rbQuestionError).isChecked) {
            options.add(1)
        }
        if (getView<CheckBox>(R.id.rbAnswerError).isChecked) {
            options.add(2)
        }
        if (getView<CheckBox>(R.id.rbAnalyseError).isChecked) {
            options.add(3)
        }
        return options
    }

    private fun selectedTagsText(): String {
        val selectedTags = mutableListOf<String>()
        val rbQuestionError = getView<CheckBox>(R.id.rbQuestionError)
        if (rbQuestionError.isChecked) {
            selectedTags.add(rbQuestionError.text.toString())
        }
        val rbAnswerError = getView<CheckBox>(R.id.rbAnswerError)
        if (rbAnswerError.isChecked) {
            selectedTags.add(rbAnswerError.text.toString())
        }
        val rbAnalyseError = getView<CheckBox>(R.id.rbAnalyseError)
        if (rbAnalyseError.isChecked) {
            selectedTags.add(rbAnalyseError.text.toString())
        }
        // Uses the boxes' displayed labels instead of codes, in the same order, separated by
        // commas.
        return selectedTags.joinToString(",")
    }

    private fun updateSubmitEnabled() {
        // Enabled when the field has at least one character or at least one box is ticked.
        getView<View>(R.id.tvSubmit).isEnabled = textLength != 0 || checkedCount != 0
    }

    override fun getNextHandler(): ITrackHandler? = nextTrackHandler

    /**
     * Writes into the event's params map the current text, the joined tag labels and the error
     * item id.
     */
    override fun handleTrackEvent(event: Event) {
        event.params.put("feedback_content", feedbackText())
        event.params.put("feedback_tag", selectedTagsText())
        event.params.put("question_id", errorItemId)
    }

    override fun setNextHandler(nextHandler: ITrackHandler) {
        nextTrackHandler = nextHandler
    }
}
