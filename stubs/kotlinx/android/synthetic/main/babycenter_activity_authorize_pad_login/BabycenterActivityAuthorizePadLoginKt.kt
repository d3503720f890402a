// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_authorize_pad_login
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityAuthorizePadLoginKt")

package kotlinx.android.synthetic.main.babycenter_activity_authorize_pad_login

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uicheck.UICheckBox

val Activity.button_authorize: Button
    get() = findViewById(R.id.button_authorize)

val Activity.checkbox_agreement: UICheckBox
    get() = findViewById(R.id.checkbox_agreement)

val Activity.tv_cancel: TextView
    get() = findViewById(R.id.tv_cancel)

val Activity.tv_agreement_policy: TextView
    get() = findViewById(R.id.tv_agreement_policy)
