// Stand-in for the view accessors that Kotlin Android Extensions made from layout dali_im_activity_group_setting
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DaliImActivityGroupSettingKt")

package kotlinx.android.synthetic.main.dali_im_activity_group_setting

import android.app.Activity
import android.widget.LinearLayout
import com.welsato.android.h.parent.R

val Activity.ll_container: LinearLayout
    get() = findViewById(R.id.ll_container)
