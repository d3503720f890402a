// Stand-in for the view accessors that Kotlin Android Extensions made from layout tapread_activity_tap_record
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("TapreadActivityTapRecordKt")

package kotlinx.android.synthetic.main.tapread_activity_tap_record

import android.app.Dialog
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R

val Dialog.fb_consecutive: TextView
    get() = findViewById(R.id.fb_consecutive)

val Dialog.fb_to_dict_page: TextView
    get() = findViewById(R.id.fb_to_dict_page)

val Dialog.iv_back: ImageView
    get() = findViewById(R.id.iv_back)

val Dialog.iv_playcontrol: ImageView
    get() = findViewById(R.id.iv_playcontrol)

val Dialog.ll_bottom: LinearLayout
    get() = findViewById(R.id.ll_bottom)

val Dialog.ll_top: LinearLayout
    get() = findViewById(R.id.ll_top)

val Dialog.tv_feedback: TextView
    get() = findViewById(R.id.tv_feedback)

val Dialog.tv_setting: TextView
    get() = findViewById(R.id.tv_setting)
