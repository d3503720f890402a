/*
 * Renders a fill-in-the-blank question into an InteractiveQuestionView, supplying its own inflated
 * input view for each blank, and moves one shared OnlinePracticeKeyboard between those blanks.
 * renderUI must run first: it reads the editable flag, installs the answer-view provider and
 * keyboard callbacks, then hands over the question model. Each blank's views are kept in viewMap
 * under "resourceId:answerIndex" keys, and its uId is kept in answerStates. Clicks and keyboard
 * entry find them through the index stored in the input view's tag. Entered text is written into
 * the matching AnswerInfo of answerInfoPack, while read-only blanks take their right/wrong marks
 * from correctInfoPack.
 */
package com.welsato.parent.module.practicerecommend.online.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.edu.ev.latex.android.data.AnswerUnderlineType
import com.edu.ev.latex.android.data.AnswerViewData
import com.edu.ev.latex.android.data.StructQuestionModel
import com.edu.ev.latex.android.span.Alignment
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.h.model_practice.proto.Model_Practice
import com.welsato.parent.module.practicerecommend.online.OnGenerateListener
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeKeyboard
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeView
import java.lang.ref.WeakReference

/**
 * Acts as the click listener for every editable blank's input view; because the keyboard is
 * shared, only one blank is active at a time.
 */
class CompletionWidget(
    private val interactiveQuestionView: InteractiveQuestionView,
    private val keyboard: OnlinePracticeKeyboard,
    private val structQuestionModel: StructQuestionModel,
    private val activity: Activity,
    private val answerInfoPack: Model_Practice.AnswerInfoPack,
    private val correctInfoPack: Model_Practice.CorrectInfoPack
) : View.OnClickListener {

    @JvmField
    val logTag: String = "practice"
    /**
     * activeIndex and lastIndex are fixed keys of answerInputViews, not blank indices: slot 1
     * holds the focused input view and slot 0 the one focused before it.
     */
    @JvmField
    val activeIndex: Int = 1
    private var lastIndex: Int = 0
    /**
     * position is only written into log lines here.
     */
    var position: Int = 0

    /**
     * Set in renderUI from isAnswerComplete(); when true, blanks get click listeners and are
     * pre-filled for editing, and when false they show the stored answer with a right/wrong mark.
     */
    private var isEditable = false
    private lateinit var answerViewProvider: AnswerViewFactory
    /**
     * Keyed by blank index; an entry is created only once, so the first uId and answerType seen
     * for an index stay even if the provider is asked again.
     */
    @JvmField
    val answerStates = HashMap<Int, CompletionAnswer>()
    /**
     * Keys join a view resource id and a blank index, e.g. the container id followed by ":2";
     * re-inflating a blank overwrites its three entries.
     */
    private val viewMap = HashMap<String, View>()
    @JvmField
    val answerInputViews = HashMap<Int, AnswerInputView?>()

    var callback: OnGenerateListener? = null
    private fun initAnswerViewProvider() {
        answerViewProvider = AnswerViewProvider()
    }

    fun renderUI() {
        // Falls back to false when the activity is not an OnlinePracticeView.
        isEditable = (activity as? OnlinePracticeView)?.isAnswerComplete() ?: false
        initAnswerViewProvider()
        // The keyboard is shared, so these callbacks are bound here and bound again on every click
        // to point back at this widget.
        bindKeyboardCallbacks()
        // answerViewProvider must already be set at this point, because it is passed in here.
        interactiveQuestionView.setQuestion(
            structQuestionModel, false, answerViewProvider
        )
        interactiveQuestionView.apply {
            this.answerUnderlineType = AnswerUnderlineType.LINE
            this.alignment = Alignment.CENTER
        }
        HLogger.tag(logTag).i { "CompletionWidget renderCompletionUI position：$position" }
    }

    inner class AnswerViewProvider : AnswerViewFactory {
        override fun createAnswerView(
            answerId: String,
            uId: Long,
            answerIndex: Int,
            answerType: Int,
            filled: Boolean,
            marked: Boolean
        ): AnswerViewData {
            // Only the first call for an index records state.
            if (answerStates[answerIndex] == null) {
                answerStates[answerIndex] = CompletionAnswer(uId, answerType)
            }
            HLogger.tag(logTag).i {
                "CompletionWidget getQuestionAnswerView answerType:$answerType uId:$uId answerIndex:$answerIndex $position"
            }
            val view = inflateAnswerView(answerIndex, uId)
            // The view is held weakly here; the strong references stay in viewMap.
            return AnswerViewData(WeakReference(view))
        }
    }

    override fun onClick(v: View) {
        ClickAgent.onClick(v)
        bindKeyboardCallbacks()
        val tag: Any? = v.tag
        // A tag that is not an Int falls back to blank 0.
        val answerIndex: Int = (tag as? Int) ?: 0
        // Before switching, the previously active view is copied into slot 0 so it can be
        // deselected once the new view is stored in slot 1.
        answerInputViews[lastIndex] = answerInputViews[activeIndex]
        HLogger.tag(logTag).i { "CompletionWidget onClick answerIndex:$answerIndex" }
        // 点击编辑框
        val ll_answer_container =
            viewMap["${R.id.ll_answer_container}:$answerIndex"] ?: throw NullPointerException()
        val answerInputVIew = viewMap["${R.id.answer_input_view}:$answerIndex"] as AnswerInputView
        val ll_answer_container_wrap =
            viewMap["${R.id.ll_answer_container_wrap}:$answerIndex"] ?: throw NullPointerException()

        answerInputViews[activeIndex] = answerInputVIew
        ll_answer_container.isSelected = true
        ll_answer_container_wrap.isSelected = true
        // 重置多题共用的keyboard
        keyboard.getInputView().onInputCallback = null
        keyboard.requestFocus()
        keyboard.visibility = View.VISIBLE
        // 代表的是之前的内容
        val laTexString = answerInputVIew.getLaTexString()
        keyboard.getInputView().setLaTexString(laTexString)
        // Clicking the same blank twice leaves the same view in both slots, so it is not
        // deselected.
        val isSameView =
            answerInputViews[activeIndex] == answerInputViews[lastIndex]
        unSelectView(answerInputViews[lastIndex], isSameView)
    }

    private fun bindKeyboardCallbacks() {
        // Hiding the keyboard deselects the active blank and its containers; passing false forces
        // this even with only one blank.
        keyboard.onVisibilityChanged = { visibility ->
            if (visibility == View.GONE) {
                answerInputViews[activeIndex]?.isSelected = false
                unSelectView(answerInputViews[activeIndex], false)
            }
        }
        // Order on enter: write the input into the active blank and the answer pack, check
        // completion against the updated pack, then hide the keyboard.
        keyboard.onEnterClickAction = { input ->
            setKeyboardInput(answerInputViews[activeIndex], input)
            notifyIfAllBlank()
            hideKeyboard()
        }
    }

    private fun hideKeyboard() {
        keyboard.visibility = View.GONE
    }

    private fun notifyIfAllBlank() {
        // The callback fires only when no answer info has null or blank text; an empty list also
        // fires, since firstOrNull then returns null.
        val anyNotFullyCompleted =
            answerInfoPack.answerInfoList.firstOrNull { it.text.isNullOrBlank() }
        if (anyNotFullyCompleted == null) {
            callback?.onGenerate()
        }
    }

    private fun setKeyboardInput(focusView: View?, input: String) {
        // A null focus or a view that is not an AnswerInputView is only logged.
        val answerInputView = focusView as? AnswerInputView
        if (answerInputView != null) {
            val tag: Any? = answerInputView.tag
            val answerIndex: Int = (tag as? Int) ?: 0
            HLogger.tag(logTag)
                .i {
                    "CompletionWidget setKeyboardInput answerIndex:$answerIndex input:$input"
                }
            answerInputView.setLaTexString(input)
            // The visible text is set first, then the answer pack is updated for the same index.
            fillAnswer(answerIndex, input)
        } else {
            HLogger.tag(logTag)
                .i { "CompletionWidget setKeyboardInput focusView is null" }
        }
    }

    private fun fillAnswer(
        answerIndex: Int,
        latexString: String
    ) {
        // Lookup chain is blank index to uId to AnswerInfo; a missing state or an unknown uId
        // leaves the pack unchanged.
        val complete = answerStates[answerIndex]
        if (complete != null) {
            val uid = complete.uId
            val answerInfo = findAnswerInfo(uid)
            if (answerInfo != null) {
                // The answer info is changed in place, and notifyIfAllBlank reads it right after.
                answerInfo.text = latexString
            }
            HLogger.tag(logTag).i {
                "CompletionWidget fillAnswer is not empty uid:$uid"
            }
        } else {
            HLogger.tag(logTag).i {
                "CompletionWidget fillAnswer completionAnswer is empty"
            }
        }
    }

    private fun fillInitAnswer(
        answerId: Long, answerInputView: AnswerInputView,
        ll_answer_container: View, iv_completion_status: ImageView, ll_answer_container_wrap: View
    ) {
        HLogger.tag(logTag).i { "CompletionWidget fillInitAnswer answerId:$answerId" }

        val answerInfo = findAnswerInfo(answerId)
        // Without a matching answer info, the views stay as inflated.
        if (answerInfo != null) {
            //初始化要状态
            ll_answer_container_wrap.isSelected = false
            // Read-only: shows the stored answer and status icon, puts a 6dp margin on all sides,
            // and picks the background by correctness.
            if (!isEditable) { // 不能编辑
                val latexString: String = answerInfo.text ?: ""
                HLogger.tag(logTag).i {
                    "CompletionWidget fillInitAnswer answerId:$answerId latexString:$latexString"
                }
                answerInputView.setLaTexString(latexString)
                iv_completion_status.visibility = View.VISIBLE
                val lp =
                    ll_answer_container.layoutParams as ViewGroup.MarginLayoutParams
                val marginRight =
                    UIUtils.dp2px(NCAppContext.getAppContext(), 6.0f)
                lp.setMargins(
                    marginRight, marginRight, marginRight,
                    marginRight
                )
                // An answer with no correct info counts as wrong.
                if (isAnswerCorrect(answerId)) {
                    ll_answer_container.setBackgroundResource(R.drawable.practicerecommend_select_input_right)
                    iv_completion_status.setBackgroundResource(R.drawable.practicerecommend_online_right)
                } else {
                    ll_answer_container.setBackgroundResource(R.drawable.practicerecommend_select_input_wrong)
                    iv_completion_status.setBackgroundResource(R.drawable.practicerecommend_online_wrong)
                }
                ll_answer_container.isSelected = true
            } else if (answerInfo.text.isNullOrEmpty()) {
                //待作答
            } else {
                // Editable with existing text: pre-filled and left unselected; editable with empty
                // text gets nothing.
                answerInputView.setLaTexString(answerInfo.text)
                ll_answer_container.isSelected = false
            }
        }
    }

    private fun isAnswerCorrect(uid: Long): Boolean {
        // Uses the first entry with this answerId; if none is found, the answer is not correct.
        return correctInfoPack.correctInfoList.firstOrNull { it.answerId == uid }?.correctResult
            ?: false
    }

    /**
     * 在当前答案信息列表里 寻找 answerId 为 uid 的答案
     */
    private fun findAnswerInfo(uid: Long): Model_Practice.AnswerInfo? {
        // With duplicate ids, the first match wins.
        return answerInfoPack.answerInfoList.firstOrNull { it.answerId == uid }
    }

    private fun unSelectView(
        answerInputView: AnswerInputView?,
        isSameView: Boolean
    ) {
        // Deselection is skipped when the old and new active views are the same.
        if (!isSameView) {
            if (answerInputView != null) {
                val tag: Any? = answerInputView.tag
                val answerIndex: Int = (tag as? Int) ?: 0
                // 唯一标识
                val ll_answer_container = viewMap["${R.id.ll_answer_container}:$answerIndex"]
                    ?: throw NullPointerException()
                val answerInputVIew = viewMap["${R.id.ll_answer_container_wrap}:$answerIndex"]
                    ?: throw NullPointerException()
                // The text is read only for logging.
                val laTexString = answerInputView.getLaTexString()
                ll_answer_container.isSelected = false
                answerInputVIew.isSelected = false
                HLogger.tag(logTag)
                    .i {
                        "CompletionWidget unSelectView answerIndex:$answerIndex laTexString:$laTexString"
                    }
            } else {
                HLogger.tag(logTag).i { "CompletionWidget unSelectView answerInputView is null " }
            }
        }
    }

    private fun inflateAnswerView(answerIndex: Int, uId: Long): View {
        val view =
            LayoutInflater.from(activity)
                .inflate(R.layout.practicerecommend_item_completion_input, null)
        val ll_answer_container = view.findViewById<View>(R.id.ll_answer_container)
        val answerInputVIew = view.findViewById<AnswerInputView>(R.id.answer_input_view)
        val iv_completion_status: ImageView =
            view.findViewById(R.id.iv_completion_status)
        val ll_answer_container_wrap = view.findViewById<View>(R.id.ll_answer_container_wrap)
        // The tag carries the blank index that onClick, setKeyboardInput and unSelectView read
        // back.
        answerInputVIew.tag = answerIndex

        viewMap["${R.id.ll_answer_container}:$answerIndex"] = ll_answer_container
        viewMap["${R.id.answer_input_view}:$answerIndex"] = answerInputVIew
        viewMap["${R.id.ll_answer_container_wrap}:$answerIndex"] = ll_answer_container_wrap
        // Only editable blanks respond to clicks and open the keyboard.
        if (isEditable) {
            answerInputVIew.setOnClickListener(this)
        }
        fillInitAnswer(
            uId, answerInputVIew, ll_answer_container, iv_completion_status,
            ll_answer_container_wrap
        )
        return view
    }
}
