/*
 * Renders a single-choice question. The stem goes into an InteractiveQuestionView with a bracket
 * placeholder for each blank. Each option of the first option group becomes an inflated row inside
 * a SelectAbleColumnLayout. show builds these rows, restores the stored answer as the selected row
 * and registers the widget as the layout's checked listener; calling it again would append the
 * rows a second time. When a row is checked, its key letter is written into the first entry of the
 * shared AnswerInfoPack, the row is restyled and the optional OnGenerateListener is notified. The
 * host activity's isAnswerComplete decides both whether rows can be clicked and whether a checked
 * row shows a right or wrong mark.
 */
package com.welsato.parent.module.practicerecommend.online.widget

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.StructQuestionModel
import com.edu.ev.latex.android.span.Alignment
import com.welsato.android.h.parent.R
import com.welsato.common.utils.ResUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.practicerecommend.online.OnGenerateListener
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeView
import com.welsato.common.ui.widget.roundview.RoundLinearLayout
import com.welsato.uikit.widget.layout.RoundTextView
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout
import java.lang.ref.WeakReference

class ChoiceQuestionWidget(
    private val interactiveQuestion: InteractiveQuestionView, private val structQuestionModel: StructQuestionModel,
    private val activity: Activity, private val scl_option: SelectAbleColumnLayout, private val answerInfoPack: Model_Practice.AnswerInfoPack,
    private val correctInfoPack: Model_Practice.CorrectInfoPack
) : SelectAbleColumnLayout.OnCheckedListener {


    /**
     * Stays null until setAnswerChangeListener is called; until then, check changes are still
     * saved and styled, but no one is notified.
     */
    private var answerChangeListener: OnGenerateListener? = null
    private lateinit var answerViewProvider: AnswerViewFactory
    private var selectedIndex = -1


    fun setAnswerChangeListener(answerChangeListener: OnGenerateListener) {
        this.answerChangeListener = answerChangeListener
    }

    fun show() {
        bindQuestion()
        scl_option.visibility = View.VISIBLE
        // Only the first entry of options is used, and a null options or null option_values adds
        // no rows. Each entry's key becomes the row's letter label, and its value is rendered as
        // LaTeX.
        structQuestionModel.options?.let { it[0]?.option_values?.let {
            it.forEach {
                var layout = LayoutInflater.from(activity).inflate(R.layout.practicerecommend_layout_item_options, null)
                var roundTextView = layout.findViewById<RoundTextView>(R.id.tv_option_key)
                var latext = layout.findViewById<LaTeXtView>(R.id.latext_option_value)
                roundTextView.text = it.key
                latext.setLaTeXText(it.value)
                scl_option.addView(layout)
            }
        } }
        // The rows are added first so that the restored index below refers to an existing child;
        // for example, a stored "C" selects the third row.
        scl_option.checkedListener = this
        selectedIndex = getSelectedIndex()
        scl_option.selectedItem = selectedIndex
        // If the host is not an OnlinePracticeView, or its isAnswerComplete is not true, click
        // handling is disabled and the restored selection is only displayed.
        var practiceView = activity as? OnlinePracticeView
        if (practiceView?.isAnswerComplete() != true) {
            scl_option.enableClick = false
        }

    }

    private fun bindQuestion() {

        initAnswerViewProvider()
        // The factory must be built before setQuestion, because it is passed in as the source of
        // blank views.
        interactiveQuestion.setQuestion(structQuestionModel, true, answerViewProvider)
        interactiveQuestion.alignment = Alignment.TOP
    }

    private fun initAnswerViewProvider() {
        answerViewProvider = object : AnswerViewFactory {
            // Every blank gets the same fixed bracket text, whatever its answerId, index or choice
            // count; the choice itself is made through the option rows.
            override fun createAnswerView(
                answerId: String,
                answerType: Long,
                answerIndex: Int,
                choiceCount: Int,
                singleChoice: Boolean,
                requireEvenSpan: Boolean
            ): AnswerViewData {
                val textView = TextView(activity)
                textView.text = " (       ) "
                textView.textSize = 14f
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.setTextColor(activity.resources.getColor(R.color.deepestTextColor))
                return AnswerViewData(WeakReference(textView))
            }
        }
    }

    /**
     * Maps the stored letter of the first answer entry to a row index. answerInfoList must hold at
     * least one entry, since first() throws on an empty list. Letters beyond "D", lowercase
     * letters and blank text all give -1.
     */
    private fun getSelectedIndex(): Int {
        var selectedIndex = -1
        val answerInfo = answerInfoPack.answerInfoList.first()
        if (!answerInfo.text.isNullOrBlank()) {
            when (answerInfo.text) {
                "A" -> selectedIndex = 0
                "B" -> selectedIndex = 1
                "C" -> selectedIndex = 2
                "D" -> selectedIndex = 3
            }
        }

        return selectedIndex
    }


    /**
     * Stores the row's displayed key text, so the round trip through getSelectedIndex only works
     * for the keys "A" to "D".
     */
    private fun saveAnswer(view: View) {
        var roundTextView = view.findViewById<RoundTextView>(R.id.tv_option_key)
        answerInfoPack.answerInfoList.first().text = roundTextView.text.toString()
    }

    /**
     * Called for each row separately: the newly checked row is saved and highlighted, and a row
     * that loses its check is reset.
     */
    override fun onViewCheckedChanged(buttonView: View, isChecked: Boolean, tagIdentity: String) {
        if (isChecked) {
            selectedIndex = scl_option.indexOfChild(buttonView)
            saveAnswer(buttonView)
            applySelectedStyle(buttonView)
            answerChangeListener?.onGenerate()
        } else {
            applyUnselectedStyle(buttonView)
        }
    }

    /**
     * When the answer is complete, the row gets the neutral brand highlight. Otherwise it shows
     * the status icon and turns green or orange according to isCorrect. In both cases the key
     * label turns white and the divider is hidden.
     */
    private fun applySelectedStyle(view: View) {
        var practiceView = activity as? OnlinePracticeView
        var borderColor: Int
        var keyStrokeColor: Int
        if (practiceView?.isAnswerComplete() == true) {
            borderColor = ResUtils.color(R.color.brandThemeColor)
            keyStrokeColor = ResUtils.color(R.color.practicerecommend_color_38b5ff)
        } else {
            var statusImageView = view.findViewById<ImageView>(R.id.iv_options_status)
            statusImageView.visibility = View.VISIBLE
            if (isCorrect()) {
                borderColor =  ResUtils.color(R.color.practicerecommend_color_06c890)
                keyStrokeColor =  ResUtils.color(R.color.practicerecommend_color_04c890)
                statusImageView.setBackgroundResource(R.drawable.practicerecommend_online_right)
            } else {
                borderColor =  ResUtils.color(R.color.practicerecommend_color_f36921)
                keyStrokeColor =  ResUtils.color(R.color.practicerecommend_color_f36921)
                statusImageView.setBackgroundResource(R.drawable.practicerecommend_online_wrong)
            }
        }

        var rllContainer = view.findViewById<RoundLinearLayout>(R.id.rll_container)
        rllContainer.delegate.setStrokeColor(borderColor)
        var tvKey = view.findViewById<RoundTextView>(R.id.tv_option_key)
        tvKey.delegate.backgroundColor = keyStrokeColor
        tvKey.delegate.backgroundPressColor = keyStrokeColor
        tvKey.setTextColor(ResUtils.color(R.color.white))
        tvKey.delegate.textPressColor = ResUtils.color(R.color.white)

        var divideLine = view.findViewById<View>(R.id.v_divide_line)
        divideLine.visibility = View.INVISIBLE
    }

    /**
     * Undoes applySelectedStyle: grey border, transparent key background, brand-colored key text,
     * visible divider and the status icon removed.
     */
    private fun applyUnselectedStyle(view: View) {
        var rllContainer = view.findViewById<RoundLinearLayout>(R.id.rll_container)
        rllContainer.delegate.setStrokeColor(activity.resources.getColor(R.color.color_e8e8e8))
        var tvKey = view.findViewById<RoundTextView>(R.id.tv_option_key)
        tvKey.delegate.backgroundColor = ResUtils.color(R.color.color_transparent)
        tvKey.delegate.backgroundPressColor = ResUtils.color(R.color.color_transparent)
        tvKey.setTextColor(ResUtils.color(R.color.brandThemeColor))
        tvKey.delegate.textPressColor = ResUtils.color(R.color.brandThemeColor)

        var divideLine = view.findViewById<View>(R.id.v_divide_line)
        divideLine.visibility = View.VISIBLE

        var statusImageView = view.findViewById<ImageView>(R.id.iv_options_status)
        statusImageView.visibility = View.GONE
    }

    /**
     * Judges the whole CorrectInfoPack rather than the checked row: it returns true only when
     * every entry has correctResult set, and also for an empty list.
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
