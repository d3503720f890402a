/*
 * Shows the answer card as a bottom dialog with a five-column grid of answer sheet entries. User
 * actions go to an optional OnlineAnswerCallback. The CustomerDialog is made on the first show and
 * reused after that, while the adapter is rebuilt from the given list on each show. The showing
 * flag, cleared in onDismiss, blocks a second show while the card is open. Every dismissal fires
 * onNextPractice.
 */
package com.welsato.parent.module.practicerecommend.online

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog

class QuestionCardDialog(
    private val context: Context,
    private val callback: OnlineAnswerCallback?
) :
    DialogInterface.OnDismissListener {
    private var dialog: CustomerDialog? = null
    private var recyclerView: RecyclerView? = null
    private lateinit var questionCardAdapter: QuestionCardAdapter

    private var showing = false
    fun show(
        answerSheetList: List<AnswerSheet>,
        practiceMode: Boolean
    ) {
        // While the card is open, further show calls return at once, and onKeyboardShown is not
        // called again.
        if (showing) return
        showing = true
        if (dialog == null) dialog = createDialog()
        dialog?.run {
            setOnDismissListener(this@QuestionCardDialog)
            setupQuestionList(answerSheetList, practiceMode)
            show()
        }
        callback?.onKeyboardShown()
    }

    fun dismiss() {
         dialog?.dismiss()
    }

    private fun createDialog(): CustomerDialog {
        return CustomerDialog(context)
            .contentView(R.layout.practicerecommend_dialog_question_card)
            .gravity(Gravity.BOTTOM)
            .background(ColorDrawable(Color.TRANSPARENT))
            .cancelable(true)
            .anim(R.style.CommonAnimDialog)
            .customerMargin(0)
            .listeners({
                // Only taps on fl_cancel and fb_submit reach onViewClick.
                onViewClick(it)
            }, R.id.fl_cancel, R.id.fb_submit)
    }

    private fun setupQuestionList(
        answerSheetList: List<AnswerSheet>,
        practiceMode: Boolean
    ) {
        // Outside practice mode the card hides the submit button, leaving only cancel.
        if (!practiceMode) {
            dialog?.getView<View>(R.id.fb_submit)?.visibility = View.GONE
        }
        recyclerView = dialog?.getView<RecyclerView>(R.id.rv_question)
        // toMutableList gives the adapter its own copy, so the caller's list is not changed
        // through the adapter.
        questionCardAdapter = QuestionCardAdapter(
            R.layout.practicerecommend_item_question_card,
            practiceMode, answerSheetList.toMutableList()
        )
        val gridLayoutManager = GridLayoutManager(context, 5)
        recyclerView?.adapter = questionCardAdapter
        recyclerView?.layoutManager = gridLayoutManager
        questionCardAdapter.setOnItemClickListener { _, _, position ->
            onQuestionSelected(position)
        }
    }

    private fun onViewClick(view: View) {
        when(view.id){
            R.id.fl_cancel -> closeDialog()
            // Submit does not close the card here. Closing is left to the callback or to
            // dismiss().
            R.id.fb_submit -> callback?.onSubmitRequested()
        }
    }

    private fun closeDialog() {
        dialog?.dismiss()
    }

    /**
     * Clears showing so the next show can open the card again. This runs for every dismissal,
     * including cancel, so onNextPractice follows each close.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        showing = false
        callback?.onNextPractice()
    }

    private fun onQuestionSelected(pos: Int) {
        // pos is the grid position, which is the index in the list passed to show.
        callback?.onQuestionSelected(pos)
    }
}
