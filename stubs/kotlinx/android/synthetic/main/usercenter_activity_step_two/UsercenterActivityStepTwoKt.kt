// Stand-in for the view accessors that Kotlin Android Extensions made from layout usercenter_activity_step_two
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("UsercenterActivityStepTwoKt")

package kotlinx.android.synthetic.main.usercenter_activity_step_two

import android.app.Activity
import android.widget.Button
import com.welsato.android.h.parent.R

val Activity.fb_next_step: Button
    get() = findViewById(R.id.fb_next_step)
