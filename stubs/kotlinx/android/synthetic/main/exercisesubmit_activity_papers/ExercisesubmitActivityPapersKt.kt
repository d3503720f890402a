// Stand-in for the view accessors that Kotlin Android Extensions made from layout exercisesubmit_activity_papers
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("ExercisesubmitActivityPapersKt")

package kotlinx.android.synthetic.main.exercisesubmit_activity_papers

import com.welsato.android.h.parent.R

val android.app.Activity.et_school_name: android.widget.EditText
    get() = findViewById(R.id.et_school_name)

val android.app.Activity.fb_complete: android.widget.TextView
    get() = findViewById(R.id.fb_complete)

val android.app.Activity.rl_province: android.widget.RelativeLayout
    get() = findViewById(R.id.rl_province)

val android.app.Activity.rv_province: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_province)

val android.app.Activity.tv_province: android.widget.TextView
    get() = findViewById(R.id.tv_province)
