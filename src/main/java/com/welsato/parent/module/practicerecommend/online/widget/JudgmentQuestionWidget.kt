/*
 * Renders a true/false question. The stem, prefixed with a judgment label, is bound to an
 * InteractiveQuestionView with empty blank views, and two rows, right then wrong, are added to a
 * SelectAbleColumnLayout. The stored answer is "1" for right and "0" for wrong, kept in the first
 * entry of the shared AnswerInfoPack. getSelectedIndex turns it into a row index, and saveJudgment
 * writes it back when a row is checked. Checking a row also restyles it and notifies the optional
 * OnGenerateListener, while the row that loses its check is reset. The host's isAnswerComplete
 * decides whether rows can be clicked and whether a right or wrong mark appears.
 */
package com.welsato.parent.module.practicerecommend.online.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.android.h.parent.R
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.practicerecommend.online.OnGenerateListener
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeView
import com.welsato.uikit.widget.divider.RoundViewDelegate
import com.welsato.uikit.widget.layout.RoundTextView
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout
import java.lang.ref.WeakReference

class JudgmentQuestionWidget(
    private val interactiveQuestion: InteractiveQuestionView, private val structQuestionModel: StructQuestionModel,
    private val activity: Activity, private val scl_judgment: SelectAbleColumnLayout, private val answerInfoPack: Model_Practice.AnswerInfoPack,
    private val correctInfoPack: Model_Practice.CorrectInfoPack
): SelectAbleColumnLayout.OnCheckedListener {


    private var answerChangeListener: OnGenerateListener? = null
    private lateinit var answerViewProvider: AnswerViewFactory
    private var selectedIndex = -1


    fun setAnswerChangeListener(answerChangeListener: OnGenerateListener) {
        this.answerChangeListener = answerChangeListener
    }

    fun show() {
        bindQuestion()
        scl_judgment.visibility = View.VISIBLE
        // Both rows are inflated from the same layout, so the add order alone fixes the mapping:
        // the first row is index 0 (right) and the second is index 1 (wrong). getSelectedIndex and
        // saveJudgment rely on this.
        var judgmentT = LayoutInflater.from(activity).inflate(R.layout.practicerecommend_layout_item_judgment, null)
        var judgmentR = LayoutInflater.from(activity).inflate(R.layout.practicerecommend_layout_item_judgment, null)
        var rightRoundTextView = judgmentT.findViewById<RoundTextView>(R.id.rtv_judgment)
        var wrongRoundTextView = judgmentR.findViewById<RoundTextView>(R.id.rtv_judgment)
        rightRoundTextView.text = activity.getString(R.string.practicerecommend_right)
        wrongRoundTextView.text = activity.getString(R.string.practicerecommend_wrong)
        scl_judgment.addView(judgmentT)
        scl_judgment.addView(judgmentR)
        scl_judgment.checkedListener = this
        // The rows are already children at this point; an empty or unrecognised stored answer
        // passes -1.
        scl_judgment.selectedItem = getSelectedIndex()
        // Unless the host is an OnlinePracticeView whose isAnswerComplete returns true, click
        // handling on the rows is disabled.
        var practiceView = activity as? OnlinePracticeView
        if (practiceView?.isAnswerComplete() != true) {
            scl_judgment.enableClick = false
        }

    }

    private fun bindQuestion() {

        initAnswerViewProvider()
        // Edits the shared model in place, so each call adds another copy of the label in front of
        // the content.
        structQuestionModel.content = "（${activity.getString(R.string.practicerecommend_judgment)}）" + structQuestionModel.content
        interactiveQuestion.setQuestion(structQuestionModel, true, answerViewProvider)
    }

    private fun initAnswerViewProvider() {
        answerViewProvider = object : AnswerViewFactory {
            override fun createAnswerView(
                answerId: String,
                answerType: Long,
                answerIndex: Int,
                choiceCount: Int,
                singleChoice: Boolean,
                requireEvenSpan: Boolean
            ): AnswerViewData {
                // Each blank is a bare TextView with no text, because the answer is given through
                // the two rows.
                val textView = TextView(activity)
                return AnswerViewData(WeakReference(textView))
            }
        }
    }

    /**
     * first() throws on an empty answerInfoList, so at least one entry is required. Any text other
     * than "1" or "0" gives -1.
     */
    private fun getSelectedIndex(): Int {
        var selectedIndex = -1
        val answerInfo = answerInfoPack.answerInfoList.first()
        if (!answerInfo.text.isNullOrBlank()) {
            // "1" is the "right" item at index 0, "0" the "wrong" item at index 1
            when (answerInfo.text) {
                "1" -> selectedIndex = 0
                "0" -> selectedIndex = 1
            }
        }

        return selectedIndex
    }


    private fun saveJudgment(selectedIndex: Int) {
        // Only index 0 is stored as right: index 1 stores "0", and so would -1 if indexOfChild did
        // not find the view.
        answerInfoPack.answerInfoList.first().text = if (selectedIndex == 0) "1" else "0"
    }

    override fun onViewCheckedChanged(buttonView: View, isChecked: Boolean, tagIdentity: String) {
        if (isChecked) {
            selectedIndex = scl_judgment.indexOfChild(buttonView)
            saveJudgment(selectedIndex)
            applyResultStyle(buttonView)
            answerChangeListener?.onGenerate()
        } else {
            applyUnselectedStyle(buttonView)
        }
    }

    /**
     * When complete is true the row is filled blue. Otherwise the status icon is shown and the
     * fill is green or orange depending on isCorrect. A stroke width of 0 drops the outline,
     * leaving the fill to mark the row.
     */
    private fun applyResultStyle(view: View) {
        var practiceView = activity as? OnlinePracticeView
        var complete = practiceView?.isAnswerComplete() ?: false
        var rtvJudgment = view.findViewById<RoundTextView>(R.id.rtv_judgment)
        var quanDelegate: RoundViewDelegate = rtvJudgment.delegate
        var color: Int
        if (complete) {
            color = activity.resources.getColor(R.color.practicerecommend_color_38b5ff)
        } else {
            val judgmentStatusImageView = view.findViewById<ImageView>(R.id.iv_judgment_status)
            judgmentStatusImageView.visibility = View.VISIBLE
            if (isCorrect()) {
                color = activity.resources.getColor(R.color.practicerecommend_color_04c890)
                judgmentStatusImageView.setBackgroundResource(R.drawable.practicerecommend_online_right)
            } else {
                color = activity.resources.getColor(R.color.practicerecommend_color_f36921)
                judgmentStatusImageView.setBackgroundResource(R.drawable.practicerecommend_online_wrong)
            }
        }
        quanDelegate.setStrokeWidth(0)
        quanDelegate.setBackgroundColor(color)
        quanDelegate.backgroundPressColor = color
        rtvJudgment.setTextColor(activity.resources.getColor(R.color.white))
    }

    /**
     * Restores the outlined look: stroke width 1, white fill, blue text and a hidden status icon.
     */
    private fun applyUnselectedStyle(view: View) {
        var practiceView = activity as? OnlinePracticeView
        var complete = practiceView?.isAnswerComplete() ?: false
        var rtvJudgment = view.findViewById<RoundTextView>(R.id.rtv_judgment)
        var judgmentStatusImageView = view.findViewById<ImageView>(R.id.iv_judgment_status)
        var quanDelegate: RoundViewDelegate = rtvJudgment.delegate
        quanDelegate.setStrokeWidth(1)
        quanDelegate.setBackgroundColor(activity.resources.getColor(R.color.white))
        quanDelegate.backgroundPressColor = activity.resources.getColor(R.color.white)
        rtvJudgment.setTextColor(activity.resources.getColor(R.color.practicerecommend_color_38b5ff))
        judgmentStatusImageView.visibility = View.GONE
    }

    /**
     * Returns true only if every CorrectInfoPack entry has correctResult set, whichever row is
     * checked; an empty list counts as correct.
     */
    private fun isCorrect(): Boolean {
        correctInfoPack.correctInfoList.forEach {
            if (!it.correctResult) {
                return false
            }
        }
        return true
    }
}
