// Stand-in for the view accessors that Kotlin Android Extensions made from layout tapread_activity_tap_record
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("TapreadActivityTapRecordKt")

package kotlinx.android.synthetic.main.tapread_activity_tap_record

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.button.FlatButton
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView

val Activity.fb_consecutive: FlatButton
    get() = findViewById(R.id.fb_consecutive)

val Activity.fb_to_dict_page: FlatButton
    get() = findViewById(R.id.fb_to_dict_page)

val Activity.iv_back: ImageView
    get() = findViewById(R.id.iv_back)

val Activity.iv_playcontrol: ImageView
    get() = findViewById(R.id.iv_playcontrol)

val Activity.labelview: LabelView
    get() = findViewById(R.id.labelview)

val Activity.ll_bottom: LinearLayout
    get() = findViewById(R.id.ll_bottom)

val Activity.ll_top: LinearLayout
    get() = findViewById(R.id.ll_top)

val Activity.tv_feedback: TextView
    get() = findViewById(R.id.tv_feedback)

val Activity.tv_setting: TextView
    get() = findViewById(R.id.tv_setting)
