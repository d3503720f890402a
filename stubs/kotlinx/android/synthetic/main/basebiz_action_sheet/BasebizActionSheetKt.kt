// Stand-in for the view accessors that Kotlin Android Extensions made from layout basebiz_action_sheet
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BasebizActionSheetKt")

package kotlinx.android.synthetic.main.basebiz_action_sheet

import android.app.Dialog
import android.widget.LinearLayout
import com.welsato.android.h.parent.R

val Dialog.ll_action_sheet: LinearLayout
    get() = findViewById(R.id.ll_action_sheet)
