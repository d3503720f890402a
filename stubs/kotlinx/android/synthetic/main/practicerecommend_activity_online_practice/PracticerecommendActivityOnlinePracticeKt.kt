// Stand-in for the view accessors that Kotlin Android Extensions made from layout practicerecommend_activity_online_practice
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("PracticerecommendActivityOnlinePracticeKt")

package kotlinx.android.synthetic.main.practicerecommend_activity_online_practice

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welsato.android.h.parent.R
import com.welsato.parent.module.practicerecommend.online.OnlinePracticeKeyboard

val Activity.fb_next: TextView
    get() = findViewById(R.id.fb_next)

val Activity.keyboard: OnlinePracticeKeyboard
    get() = findViewById(R.id.keyboard)

val Activity.ll_answer_sheet: LinearLayout
    get() = findViewById(R.id.ll_answer_sheet)

val Activity.ll_target_view: LinearLayout
    get() = findViewById(R.id.ll_target_view)

val Activity.practicerecommend_menu_feedback: View
    get() = findViewById(R.id.practicerecommend_menu_feedback)

val Activity.vp_subject: ViewPager
    get() = findViewById(R.id.vp_subject)
