// Stand-in for the view accessors that Kotlin Android Extensions made from layout usercenter_activity_step_one
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("UsercenterActivityStepOneKt")

package kotlinx.android.synthetic.main.usercenter_activity_step_one

import android.app.Activity
import android.view.View
import com.welsato.android.h.parent.R

val Activity.rv_parent: View
    get() = findViewById(R.id.rv_parent)

val Activity.rv_student: View
    get() = findViewById(R.id.rv_student)
