// Stand-in for the view accessors that Kotlin Android Extensions made from layout practicerecommend_activity_new_online_practice_report
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PracticerecommendActivityNewOnlinePracticeReportKt")

package kotlinx.android.synthetic.main.practicerecommend_activity_new_online_practice_report

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.cl_recommend_card: FrameLayout
    get() = findViewById(R.id.cl_recommend_card)

val Activity.fb_question_solve: TextView
    get() = findViewById(R.id.fb_question_solve)

val Activity.practicerecommend_menu_feedback: View
    get() = findViewById(R.id.practicerecommend_menu_feedback)

val Activity.result_card_layout: View
    get() = findViewById(R.id.result_card_layout)

val Activity.rv_results: RecyclerView
    get() = findViewById(R.id.rv_results)
