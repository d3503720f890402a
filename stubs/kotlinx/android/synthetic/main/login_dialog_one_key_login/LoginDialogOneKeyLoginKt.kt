// Stand-in for the view accessors that Kotlin Android Extensions made from layout login_dialog_one_key_login
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("LoginDialogOneKeyLoginKt")

package kotlinx.android.synthetic.main.login_dialog_one_key_login

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uicheck.UICheckBox
import com.welsato.uikit.widget.layout.RoundTextView

val Fragment.fl_container: LinearLayout
    get() = requireView().findViewById(R.id.fl_container)

val Fragment.tv_phone_number: TextView
    get() = requireView().findViewById(R.id.tv_phone_number)

val Fragment.rtv_authentication_type: RoundTextView
    get() = requireView().findViewById(R.id.rtv_authentication_type)

val Fragment.tv_authentication_hint: TextView
    get() = requireView().findViewById(R.id.tv_authentication_hint)

val Fragment.tv_agreement_policy: TextView
    get() = requireView().findViewById(R.id.tv_agreement_policy)

val Fragment.checkbox_agree: UICheckBox
    get() = requireView().findViewById(R.id.checkbox_agree)

val Fragment.checkbox_container: LinearLayout
    get() = requireView().findViewById(R.id.checkbox_container)
