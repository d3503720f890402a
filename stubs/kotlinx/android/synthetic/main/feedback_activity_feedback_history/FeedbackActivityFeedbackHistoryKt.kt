// Stand-in for the view accessors that Kotlin Android Extensions made from layout feedback_activity_feedback_history
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("FeedbackActivityFeedbackHistoryKt")

package kotlinx.android.synthetic.main.feedback_activity_feedback_history

import android.app.Activity
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.rv_feedback: RecyclerView
    get() = findViewById(R.id.rv_feedback)

val Activity.fl_input_question: FrameLayout
    get() = findViewById(R.id.fl_input_question)
