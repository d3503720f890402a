// Stand-in for the view accessors that Kotlin Android Extensions made from layout activity_em_question_detail
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ActivityEmQuestionDetailKt")

package kotlinx.android.synthetic.main.activity_em_question_detail

import android.app.Activity
import com.bytedance.em.question.interaction.InteractiveQuestionView
import com.edu.ev.latex.android.LaTeXtView
import com.welsato.android.h.parent.R

val Activity.iqv_question: InteractiveQuestionView
    get() = findViewById(R.id.iqv_question)

val Activity.tv_answer_explain: LaTeXtView
    get() = findViewById(R.id.tv_answer_explain)

val Activity.tv_point_explain: LaTeXtView
    get() = findViewById(R.id.tv_point_explain)

val Activity.tv_ai_explain: LaTeXtView
    get() = findViewById(R.id.tv_ai_explain)
