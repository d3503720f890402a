// Stand-in for the view accessors that Kotlin Android Extensions made from layout activity_em_question_condition_search
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ActivityEmQuestionConditionSearchKt")

package kotlinx.android.synthetic.main.activity_em_question_condition_search

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.et_index: EditText
    get() = findViewById(R.id.et_index)

val Activity.fb_search: View
    get() = findViewById(R.id.fb_search)

val Activity.cb_two: CheckBox
    get() = findViewById(R.id.cb_two)

val Activity.cb_three: CheckBox
    get() = findViewById(R.id.cb_three)

val Activity.cb_four: CheckBox
    get() = findViewById(R.id.cb_four)

val Activity.cb_five: CheckBox
    get() = findViewById(R.id.cb_five)

val Activity.cb_six: CheckBox
    get() = findViewById(R.id.cb_six)

val Activity.cb_chinese: CheckBox
    get() = findViewById(R.id.cb_chinese)

val Activity.cb_math: CheckBox
    get() = findViewById(R.id.cb_math)

val Activity.cb_english: CheckBox
    get() = findViewById(R.id.cb_english)

val Activity.rv_questions: RecyclerView
    get() = findViewById(R.id.rv_questions)
