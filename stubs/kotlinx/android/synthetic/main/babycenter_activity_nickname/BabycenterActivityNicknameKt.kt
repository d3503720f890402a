// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_nickname
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityNicknameKt")

package kotlinx.android.synthetic.main.babycenter_activity_nickname

import android.app.Activity
import android.widget.EditText
import com.welsato.android.h.parent.R

val Activity.et_edit_input: EditText
    get() = findViewById(R.id.et_edit_input)
