/*
 * Shows a bottom-anchored dialog for typing feedback, with a back button and a commit button. Back
 * tells the listener and dismisses the dialog. Commit passes non-empty text to onValidCommit and
 * dismisses, but empty text only shows a toast and leaves the dialog open. show() opens the soft
 * keyboard for the input field and dismiss() hides it.
 */
package com.welsato.parent.module.basebiz.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.EditText

import com.welsato.android.h.parent.R
import com.welsato.common.thread.HExecutors
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.commonui.toast.HToast

class FeedbackForInputDialog(context: Context): CustomerDialog(context) {
    lateinit var editText: EditText

    init {
        contentView(R.layout.basebiz_dialog_feedback_for_input)
            .gravity(Gravity.BOTTOM)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .customerMargin(0)
            .listeners(
                {
                    when(it.id) {
                        R.id.iv_feedback_other_back -> onBackClick()
                        R.id.rtv_commit -> onCommitClick()
                    }
                }, R.id.iv_feedback_other_back, R.id.rtv_commit
            )
        // This is looked up once, after the layout is set, so show, dismiss and commit can all use
        // it.
        editText = getView<EditText>(R.id.et_feedback_content)
    }
    private var feedbackListener: FeedbackListener? = null

    interface FeedbackListener {
        fun onBack()
        fun onValidCommit(content: String)
    }

    fun listener(listener: FeedbackListener): FeedbackForInputDialog {
        feedbackListener = listener
        return this
    }

    private fun onBackClick() {
        feedbackListener?.onBack()
        dismiss()
    }

    private fun onCommitClick() {
        val content = editText.text.toString()
        // Only an empty string is rejected, so whitespace-only text is still sent to the listener.
        if (content.isEmpty()) {
            HToast.show(R.string.basebiz_please_enter_feedback_info)
        } else {
            feedbackListener?.onValidCommit(content)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // The keyboard request is posted to the main thread 200 ms after show, so it runs once the
        // dialog is already showing.
        HExecutors.main().postDelayed({
            UIUtils.showSoftInput(context, editText)
        }, 200)
    }

    override fun dismiss() {
        super.dismiss()
        // This runs on every dismiss, including those triggered by back and by commit.
        UIUtils.hideSoftInput(context, editText)
    }
}
