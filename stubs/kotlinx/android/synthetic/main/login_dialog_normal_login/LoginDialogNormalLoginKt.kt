// Stand-in for the view accessors that Kotlin Android Extensions made from layout login_dialog_normal_login
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("LoginDialogNormalLoginKt")

package kotlinx.android.synthetic.main.login_dialog_normal_login

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.uikit.widget.view.FlatButton

val Fragment.et_dialog_phone_number: EditText
    get() = requireView().findViewById(R.id.et_dialog_phone_number)

val Fragment.login_dialog_get_code: FlatButton
    get() = requireView().findViewById(R.id.login_dialog_get_code)

val Fragment.tv_agreement_policy: TextView
    get() = requireView().findViewById(R.id.tv_agreement_policy)

val Fragment.checkbox_container: LinearLayout
    get() = requireView().findViewById(R.id.checkbox_container)
