/*
 * Shows one online practice question, rebuilt from bundle arguments, and lets the host activity
 * collect and submit the answer. initData reads the item and both info packs, then parses the
 * item's question JSON, and initViews renders only if that parse happened. Rendering runs in this
 * order: an optional debug panel, answer-id syncing into answerInfoPack, a widget chosen by
 * itemType, the answer/hint panel and the click wiring. The host activity, when it implements
 * OnlinePracticeView, supplies the answer text, the keyboard and the completion state, and
 * receives submits and index changes.
 */
package com.welsato.parent.module.practicerecommend.online

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.edu.ev.latex.android.LaTeXtView
import com.edu.ev.latex.android.QuestionHtmlFormatter
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.h.model_practice.proto.Model_Practice.AnswerInfo
import com.welsato.h.model_practice.proto.Model_Practice.AnswerInfoPack
import com.welsato.h.model_practice.proto.Model_Practice.CorrectInfoPack
import com.welsato.h.model_practice.proto.Model_Practice.PracticeItem
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.welsato.parent.module.practicerecommend.online.widget.ChoiceQuestionWidget
import com.welsato.parent.module.practicerecommend.online.widget.CompletionWidget
import com.welsato.parent.module.practicerecommend.online.widget.JudgmentQuestionWidget
import com.welsato.uikit.widget.layout.SelectAbleColumnLayout

/**
 * Acts as click listener (any registered view submits) and as the widgets' OnGenerateListener
 * (reports this page's position).
 */
class OnlinePracticeFragment : BaseParentFragment(), View.OnClickListener, OnGenerateListener {
    lateinit var practiceItem: PracticeItem
    /**
     * Assigned only when the raw question text parses, so other code must check isInitialized
     * before using it.
     */
    lateinit var structQuestionModel: StructQuestionModel
    private lateinit var answerInfoPack: AnswerInfoPack
    private lateinit var correctInfoPack: CorrectInfoPack
    /**
     * Kept as a field only for completion items; the choice and judgment branches use locals with
     * the same name that shadow it.
     */
    private var practiceHandler: CompletionWidget? = null
    var position: Int = 0

    companion object {
        /**
         * Each value is stored under a key that initData reads back, so the key strings in both
         * places must stay identical.
         */
        fun newInstance(
            practiceItem: PracticeItem,
            position: Int,
            answerInfoPack: AnswerInfoPack,
            correctInfoPack: CorrectInfoPack
        ): OnlinePracticeFragment {
            val fragment = OnlinePracticeFragment()
            val bundle = Bundle()
            bundle.putSerializable("EXTRA_PRACTICEITEM", practiceItem)
            bundle.putInt("EXTRA_POSITION", position)
            bundle.putSerializable("EXTRA_ANSWER_INFO_PACK", answerInfoPack)
            bundle.putSerializable("EXTRA_CORRECT_PACK", correctInfoPack)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // With null arguments nothing is assigned, and every lateinit field stays uninitialized;
        // initViews then returns at its isInitialized check.
        arguments?.let {
            answerInfoPack = it.getSerializable("EXTRA_ANSWER_INFO_PACK") as AnswerInfoPack
            correctInfoPack = it.getSerializable("EXTRA_CORRECT_PACK") as CorrectInfoPack

            practiceItem = it.getSerializable("EXTRA_PRACTICEITEM") as PracticeItem
            position = it.getInt("EXTRA_POSITION")
            val rawContent = practiceItem.structQuestionModel
            // For example, a raw value of "   " or the literal text "null" skips parsing, which
            // leaves the question empty.
            if (rawContent != null && rawContent.isNotBlank() && "null" != rawContent) {
                structQuestionModel = GsonUtils.from(rawContent, StructQuestionModel::class.java)
                val itemType = practiceItem.itemType
                HLogger.tag("practice")
                    .i { "OnlinePracticeFragment initData position:$position itemType:$itemType itemId:${practiceItem.id}" }
            }
        }

    }

    override fun initViews(view: View) {
        super.initViews(view)
        if (!::structQuestionModel.isInitialized) {
            // 题目内容为空时 structQuestionModel 未被赋值
            return
        }
        // syncAnswers runs inside setupQuestion before any widget is built, so the widgets receive
        // a pack with an entry for every answer uid.
        showDebugInfo()
        setupQuestion()
        showAnswerHints()
        bindClickListeners()
    }

    /**
     * 显示调试信息
     */
    private fun showDebugInfo() {
        if (!DebugPanelSharedPs.openPracticeInfo) {
            return
        }
        requireView().findViewById<LinearLayout>(R.id.ll_practice_debug_info).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_item_id).text =
            practiceItem.id.toString()
        // This is empty when the activity does not implement OnlinePracticeView.
        val answerText = (activity as? OnlinePracticeView)?.getAnswerText() ?: ""
        requireView().findViewById<TextView>(R.id.tv_practice_id).text = answerText
        // 显示题目类型（1: 单选题，2: 填空题，43: 判断题）
        val typeText = when (practiceItem.itemType) {
            1 -> getString(R.string.practicerecommend_single_choice)
            2 -> getString(R.string.practicerecommend_completion)
            43 -> getString(R.string.practicerecommend_judgment)
            else -> getString(R.string.practicerecommend_title_not_support)
        }
        requireView().findViewById<TextView>(R.id.tv_item_type).text = typeText
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        val llContainer: LinearLayout =
            requireView().findViewById<LinearLayout>(R.id.ll_container)
        // Registers this fragment, whose onClick submits through the host activity, for
        // ll_container.
        clickListeners(
            this,
            llContainer
        )
    }

    /**
     * The clicked view is ignored; every registered view triggers the same submit, and nothing
     * happens if the host is not an OnlinePracticeView.
     */
    override fun onClick(view: View) {
        (activity as? OnlinePracticeView)?.submitAnswer()
    }

    /**
     * 设置题目内容
     */
    private fun setupQuestion() {
        // If the fragment is detached there is no activity, so nothing is rendered and answers are
        // not synced.
        val activity = activity ?: return

        // 先同步答案
        syncAnswers(structQuestionModel)

        val questionView = requireView().findViewById<InteractiveQuestionView>(R.id.interactive_question)
        // 设置题目文本行距
        questionView.questionView.setLineSpacing(UIUtils.dp2px(activity, 6f).toFloat(), 1.0f)

        // 1: 单选题，2: 填空题，43: 判断题
        when (practiceItem.itemType) {
            1 -> {
                val practiceHandler = ChoiceQuestionWidget(
                    questionView,
                    structQuestionModel,
                    activity,
                    requireView().findViewById<SelectAbleColumnLayout>(R.id.scl_option),
                    answerInfoPack,
                    correctInfoPack
                )
                practiceHandler.show()
                practiceHandler.setAnswerChangeListener(this)
            }
            2 -> {
                // This is a hard cast, unlike the safe casts used elsewhere. A completion item
                // requires the host activity to implement OnlinePracticeView.
                val keyboard = (activity as OnlinePracticeView).getKeyboard()!!
                // The !! throws if the host returns a null keyboard.
                practiceHandler =
                    CompletionWidget(
                        questionView,
                        keyboard,
                        structQuestionModel,
                        activity,
                        answerInfoPack,
                        correctInfoPack
                    )
                // Position is set before renderUI, and the callback is attached only after
                // rendering.
                practiceHandler!!.position = position
                practiceHandler!!.renderUI()
                practiceHandler!!.callback = this
            }
            43 -> {
                val practiceHandler = JudgmentQuestionWidget(
                    questionView,
                    structQuestionModel,
                    activity,
                    requireView().findViewById<SelectAbleColumnLayout>(R.id.scl_judgment),
                    answerInfoPack,
                    correctInfoPack
                )
                practiceHandler.show()
                practiceHandler.setAnswerChangeListener(this)
            }
            else -> {
                // Other types only hand the model to the question view, with no answer widget and
                // no listener attached.
                questionView.setQuestion(structQuestionModel, true)
            }
        }
    }

    /**
     * 同步答案：将题目中的所有答案ID同步到 answerInfoPack
     * 如果answerInfoPack内缺对应id的答案，则新增；如果有，则更新为最新
     */
    private fun syncAnswers(structQuestionModel: StructQuestionModel) {

        // 遍历所有答案，同步到 answerInfoPack
        val topLevelAnswers = structQuestionModel.answers
        val topLevelQuestions = structQuestionModel.questions
        // New entries are appended to the pack's own list, so the widgets built afterwards share
        // them.
        val answerInfoList = answerInfoPack.answerInfoList as MutableList<AnswerInfo>

        // 遍历顶层答案列表
        topLevelAnswers?.forEach { answer ->
            val existingAnswer: AnswerInfo? =
                this.findAnswerInfo(answer.uid, answerInfoList)
            // For example, answer uids 11 and 12 with an existing entry for 12 add one AnswerInfo
            // for 11; 12 keeps its entry, since reassigning the same id changes nothing. A
            // repeated uid is found on its second pass and is not added twice.
            if (existingAnswer == null) {
                // 如果不存在，则新增
                val newAnswerInfo = AnswerInfo()
                newAnswerInfo.answerId = answer.uid
                answerInfoList.add(newAnswerInfo)
            } else {
                // 如果存在，则更新
                existingAnswer.answerId = answer.uid
            }
        }

        // 遍历所有问题中的答案
        topLevelQuestions?.forEach { question ->
            question.answers?.forEach { answer ->
                val existingAnswer: AnswerInfo? =
                    this.findAnswerInfo(answer.uid, answerInfoList)
                if (existingAnswer == null) {
                    // 如果不存在，则新增
                    val newAnswerInfo = AnswerInfo()
                    newAnswerInfo.answerId = answer.uid
                    answerInfoList.add(newAnswerInfo)
                } else {
                    // 如果存在，则更新
                    existingAnswer.answerId = answer.uid
                }
            }
        }
    }

    /**
     * 根据 answerId 在 answerInfoList 中查找对应的 AnswerInfo
     */
    private fun findAnswerInfo(answerId: Long, answerInfoList: List<AnswerInfo>): AnswerInfo? {
        // Returns the first entry with a matching id, or null; each lookup scans the whole list.
        return answerInfoList.find { it.answerId == answerId }
    }

    override fun getLayoutId(): Int {
        return R.layout.practicerecommend_fragment_online_practice
    }

    /**
     * 显示答案和提示
     */
    private fun showAnswerHints() {
        // 检查答案是否已完成
        val answer = (activity as? OnlinePracticeView)?.isAnswerComplete() ?: false
        if (answer) {
            return // 已完成时不显示答案和提示
        }

        // 格式化答案和提示内容
        val answerContent = QuestionHtmlFormatter.formatQuestionContent(structQuestionModel)
        val hintContent = QuestionHtmlFormatter.formatHints(structQuestionModel)

        // 如果答案和提示都为空，则不显示
        if (answerContent.isBlank() && hintContent.isBlank()) {
            return
        }

        // 显示答案和提示容器
        val llAnswerHintContainer =
            requireView().findViewById<LinearLayout>(R.id.ll_answer_hint_container)
        llAnswerHintContainer.visibility = View.VISIBLE

        // 显示答案内容（如果有）
        if (answerContent.isNotBlank()) {
            requireView().findViewById<LaTeXtView>(R.id.latex_answer).setLaTeXText(answerContent)
        } else {
            // Hides only the answer section, so the hint can still show alone.
            requireView().findViewById<LinearLayout>(R.id.ll_answer_container).visibility = View.GONE
        }

        // 显示提示内容（如果有）
        if (hintContent.isNotBlank()) {
            requireView().findViewById<LaTeXtView>(R.id.latex_hint).setLaTeXText(hintContent)
        } else {
            // Likewise hides only the hint section when the formatted hint is blank.
            requireView().findViewById<LinearLayout>(R.id.ll_hint_container).visibility = View.GONE
        }
    }

    /**
     * Called by the choice and judgment widgets on an answer change and by the completion widget
     * as its callback. It tells the host which page is active.
     */
    override fun onGenerate() {
        (activity as? OnlinePracticeView)?.setCurrentIndex(position)
    }

    /**
     * Only delegates to the base class; widget references are not released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
