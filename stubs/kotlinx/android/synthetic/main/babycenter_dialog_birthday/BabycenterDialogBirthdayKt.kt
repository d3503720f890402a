// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_dialog_birthday
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterDialogBirthdayKt")

package kotlinx.android.synthetic.main.babycenter_dialog_birthday

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.picker.DatePicker

val Fragment.btn_cancel: TextView
    get() = requireView().findViewById(R.id.btn_cancel)

val Fragment.btn_complete: TextView
    get() = requireView().findViewById(R.id.btn_complete)

val Fragment.dp_birthday: DatePicker
    get() = requireView().findViewById(R.id.dp_birthday)
