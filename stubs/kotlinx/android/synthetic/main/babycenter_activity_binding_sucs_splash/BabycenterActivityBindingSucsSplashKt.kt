// Stand-in for the view accessors that Kotlin Android Extensions made from layout babycenter_activity_binding_sucs_splash
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("BabycenterActivityBindingSucsSplashKt")

package kotlinx.android.synthetic.main.babycenter_activity_binding_sucs_splash

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.welsato.android.h.parent.R

val Activity.tv_skip: TextView
    get() = findViewById(R.id.tv_skip)

val Activity.btn_invite: Button
    get() = findViewById(R.id.btn_invite)

val Activity.tv_bind_sucs_tip: TextView
    get() = findViewById(R.id.tv_bind_sucs_tip)

val Activity.tv_bind_sucs_tip0: TextView
    get() = findViewById(R.id.tv_bind_sucs_tip0)

val Activity.tv_bind_sucs_tip1: TextView
    get() = findViewById(R.id.tv_bind_sucs_tip1)

val Activity.tv_bind_sucs_tip2: TextView
    get() = findViewById(R.id.tv_bind_sucs_tip2)

val Activity.ll_invite: LinearLayout
    get() = findViewById(R.id.ll_invite)
