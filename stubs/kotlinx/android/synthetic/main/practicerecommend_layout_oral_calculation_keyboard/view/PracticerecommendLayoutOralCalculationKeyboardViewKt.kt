// Stand-in for the view accessors that Kotlin Android Extensions made from layout practicerecommend_layout_oral_calculation_keyboard
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PracticerecommendLayoutOralCalculationKeyboardViewKt")

package kotlinx.android.synthetic.main.practicerecommend_layout_oral_calculation_keyboard.view

import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R

val View.answer_input_view: com.bytedance.em.lib.answer.keyboard.inputview.AnswerInputView
    get() = findViewById(R.id.answer_input_view)

val View.keyboard_view: com.bytedance.em.lib.answer.keyboard.keyboard.FormulaKeyboardView
    get() = findViewById(R.id.keyboard_view)

val View.tv_confirm: com.welsato.uikit.widget.layout.RoundTextView
    get() = findViewById(R.id.tv_confirm)

val View.tv_del: TextView
    get() = findViewById(R.id.tv_del)

val View.tv_handwriting_exchange: TextView
    get() = findViewById(R.id.tv_handwriting_exchange)
