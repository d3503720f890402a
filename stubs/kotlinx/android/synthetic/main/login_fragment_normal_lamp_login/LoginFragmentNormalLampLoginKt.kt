// Stand-in for the view accessors that Kotlin Android Extensions made from layout login_fragment_normal_lamp_login
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("LoginFragmentNormalLampLoginKt")

package kotlinx.android.synthetic.main.login_fragment_normal_lamp_login

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.uicheck.UICheckBox

val Fragment.et_phone_number: EditText
    get() = requireView().findViewById(R.id.et_phone_number)

val Fragment.et_verification_code: EditText
    get() = requireView().findViewById(R.id.et_verification_code)

val Fragment.tv_send_verification_code: TextView
    get() = requireView().findViewById(R.id.tv_send_verification_code)

val Fragment.fb_login: TextView
    get() = requireView().findViewById(R.id.fb_login)

val Fragment.checkbox_agree: UICheckBox
    get() = requireView().findViewById(R.id.checkbox_agree)

val Fragment.checkbox_container: LinearLayout
    get() = requireView().findViewById(R.id.checkbox_container)

val Fragment.tv_agreement_policy: TextView
    get() = requireView().findViewById(R.id.tv_agreement_policy)
