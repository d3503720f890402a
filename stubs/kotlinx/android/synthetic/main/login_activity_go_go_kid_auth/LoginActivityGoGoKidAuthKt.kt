// Stand-in for the view accessors that Kotlin Android Extensions made from layout login_activity_go_go_kid_auth
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("LoginActivityGoGoKidAuthKt")

package kotlinx.android.synthetic.main.login_activity_go_go_kid_auth

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.welsato.android.h.parent.R

val Activity.iv_auth_bind_status: ImageView
    get() = findViewById(R.id.iv_auth_bind_status)

val Activity.tv_auth_title: TextView
    get() = findViewById(R.id.tv_auth_title)

val Activity.tv_hint: TextView
    get() = findViewById(R.id.tv_hint)

val Activity.fb_confirm: TextView
    get() = findViewById(R.id.fb_confirm)

val Activity.fb_complete: TextView
    get() = findViewById(R.id.fb_complete)
