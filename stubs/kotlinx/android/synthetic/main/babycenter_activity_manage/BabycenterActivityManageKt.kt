// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_manage
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityManageKt")

package kotlinx.android.synthetic.main.babycenter_activity_manage

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton

val Activity.et_edit_input: EditText
    get() = findViewById(R.id.et_edit_input)

val Activity.et_edit_clear: ImageView
    get() = findViewById(R.id.et_edit_clear)

val Activity.fb_remove_baby: FlatButton
    get() = findViewById(R.id.fb_remove_baby)
