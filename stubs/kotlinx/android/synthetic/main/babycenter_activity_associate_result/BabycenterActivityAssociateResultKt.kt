// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_associate_result
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityAssociateResultKt")

package kotlinx.android.synthetic.main.babycenter_activity_associate_result

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.welsato.android.h.parent.R

val Activity.iv_concern_result: ImageView
    get() = findViewById(R.id.iv_concern_result)

val Activity.tv_concern_title: TextView
    get() = findViewById(R.id.tv_concern_title)

val Activity.tv_concern_tips: TextView
    get() = findViewById(R.id.tv_concern_tips)

val Activity.fb_confirm: TextView
    get() = findViewById(R.id.fb_confirm)
