// Stand-in for the view accessors that Kotlin Android Extensions made from layout dictationtool_activity_check_list
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DictationtoolActivityCheckListKt")

package kotlinx.android.synthetic.main.dictationtool_activity_check_list

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsato.android.h.parent.R

val Activity.cl_message: FrameLayout
    get() = findViewById(R.id.cl_message)

val Activity.fb_complete: TextView
    get() = findViewById(R.id.fb_complete)

val Activity.iv_star: ImageView
    get() = findViewById(R.id.iv_star)

val Activity.new_user_task_guide: View
    get() = findViewById(R.id.new_user_task_guide)

val Activity.rv_dictation: RecyclerView
    get() = findViewById(R.id.rv_dictation)

val Activity.tv_dictation_result: TextView
    get() = findViewById(R.id.tv_dictation_result)
