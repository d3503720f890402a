/*
 * A debug screen that shows one question from the intent extra, with its answers, hints and
 * remark. While rendering, iqv_question calls answerViewListener once per blank, and each blank is
 * backed by a FrameLayout cached in answerViewMap under its answer index. Tapping a blank stores
 * that index in pendingAnswerIndex and opens a bottom dialog. The choice made in the dialog then
 * replaces the contents of the stored blank's container. initViews reads question, so initData
 * must run first.
 */
package com.welsato.parent.module.debugpanel.questionrender

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.edu.ev.latex.android.data.AnswerUnderlineType
import com.edu.ev.latex.android.data.AnswerViewData
import com.bytedance.em.question.interaction.AnswerViewFactory
import com.edu.ev.latex.android.QuestionHtmlFormatter
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import kotlinx.android.synthetic.main.activity_em_question_detail.*
import java.lang.ref.WeakReference

/**
 * 题目详情界面。
 */
class EmQuestionDetailActivity : BaseParentActivity() {
    private lateinit var question: EmQuestionModel
    private val answerViewMap = HashMap<Int, FrameLayout>()
    private var dialog: CustomerDialog? = null
    /**
     * Holds the index of the blank the open dialog is filling. -1 means no blank is waiting.
     */
    private var pendingAnswerIndex = -1

    private val answerViewListener = object : AnswerViewFactory {
        override fun createAnswerView(
            answerId: String,
            answerType: Long,
            answerIndex: Int,
            format: Int,
            shouldHasOffset: Boolean,
            shouldHasOffsetY: Boolean
        ): AnswerViewData {
            // The container is created once per index and reused after that, so repeated calls for
            // the same blank keep any answer already placed in it.
            if (answerViewMap[answerIndex] == null) {
                answerViewMap[answerIndex] = placeAnswerView(createTextView("点我试试"), null, answerIndex)
            }
            val view = answerViewMap[answerIndex]!!
            return AnswerViewData(WeakReference(view),
                300,
                60
            )
        }
    }

    override fun initData() {
        // A missing extra, or one of another type, makes this cast throw and the screen fails to
        // start.
        question = intent.getSerializableExtra("extra_question") as EmQuestionModel
    }

    override fun initViews() {
        super.initViews()
        toolbar?.activateNavigationBack(this)
        val model = question.model

        // 题面
        iqv_question.setQuestion(model, false, answerViewListener)
        iqv_question.answerUnderlineType = AnswerUnderlineType.LINE

        // 解析
        tv_answer_explain.setLaTeXText(QuestionHtmlFormatter.formatAnswers(model).ifBlank { "(无)" })
        tv_point_explain.setLaTeXText(QuestionHtmlFormatter.formatHints(model).ifBlank { "(无)" })
        tv_ai_explain.setLaTeXText(model.remark.ifBlank { "(无)" })
    }

    /**
     * 创建弹窗
     */
    private fun createDialog(): CustomerDialog {
        return CustomerDialog(this)
                .contentView(R.layout.dialog_em_answer_picker)
                .gravity(Gravity.BOTTOM)
                .customerMargin(0)
                .background(ColorDrawable(Color.TRANSPARENT))
                .cancelable(true)
                .anim(R.style.BottomDialogAnimation)
                .listeners(::onDialogClick, R.id.iv_pick_image, R.id.iv_capture, R.id.iv_pick_a, R.id.iv_pick_b, R.id.iv_pick_c, R.id.iv_pick_d, R.id.btn_ok)
    }

    /**
     * 处理弹窗点击。
     */
    private fun onDialogClick(view: View) {
        // A dialog click that arrives with no pending blank only dismisses the dialog.
        if (pendingAnswerIndex != -1) {
            val targetView = when (view.id) {
                R.id.iv_pick_image -> createImageView(R.drawable.ic_answer_image)
                R.id.iv_capture -> createImageView(R.drawable.ic_answer_capture)
                R.id.iv_pick_a -> createTextView("A")
                R.id.iv_pick_b -> createTextView("B")
                R.id.iv_pick_c -> createTextView("C")
                R.id.iv_pick_d -> createTextView("D")
                R.id.btn_ok -> {
                    val editText = dialog!!.findViewById<EditText>(R.id.et_text)
                    val view = createTextView(editText.text.toString())
                    // The input is cleared after reading, so the next time the reused dialog
                    // opens, the field starts empty.
                    editText.setText("")
                    view
                }
                else -> null
            }
            if (targetView != null) {
                // The existing container is passed in and reused, so the index argument 0 has no
                // effect here.
                placeAnswerView(targetView, answerViewMap[pendingAnswerIndex], 0)
            }
            // The pending index is reset even when no view was picked, so a later click only acts
            // after a new blank is tapped.
            pendingAnswerIndex = -1
        }
        dialog?.dismiss()
    }

    /**
     * 填充答案视图到容器。
     */
    private fun placeAnswerView(view: View, container: FrameLayout?, index: Int): FrameLayout {
        // A new container is built only when none is given. It is tagged with the index that
        // bindAnswerClick reads back, and its click is bound once at creation.
        val target = container ?: FrameLayout(this).apply {
            tag = index
            bindAnswerClick(this)
            setBackgroundColor(resources.getColor(R.color.answer_blank_background))
        }
        // Removing the old child first keeps exactly one answer view in each blank.
        target.removeAllViews()
        // The two -1 values are MATCH_PARENT, so the answer fills the blank.
        target.addView(view, -1, -1)
        return target
    }

    /**
     * 创建图片视图。
     */
    private fun createImageView(drawableId: Int): View {
        return ImageView(this).apply {
            setImageResource(drawableId)
            scaleType = ImageView.ScaleType.CENTER
        }
    }

    /**
     * 创建文本视图。
     */
    private fun createTextView(text: String): View {
        return TextView(this).apply {
            gravity = Gravity.CENTER
            setText(text)
        }
    }

    /**
     * 绑定答案点击。
     */
    private fun bindAnswerClick(answerView: View) {
        answerView.setOnClickListener {
            showToast("点击了第 ${answerView.tag} 个空")
            // The dialog is built on the first tap and reused for every later tap.
            if (dialog == null) {
                dialog = createDialog()
            }
            pendingAnswerIndex = answerView.tag as Int
            dialog!!.show()
        }
    }

    override fun getLayoutId() = R.layout.activity_em_question_detail

    override fun getToolbarTitle() = "题目"

    /**
     * 启动器
     */
    companion object DEFAULT {
        /**
         * The model is passed as a Serializable extra under the key that initData reads.
         */
        fun start(activity: Activity, model: EmQuestionModel) {
            activity.startActivity(Intent(activity, EmQuestionDetailActivity::class.java).apply {
                putExtra("extra_question", model)
            })
        }
    }
}
