// Stand-in for the view accessors that Kotlin Android Extensions made from layout usercenter_activity_share_app
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("UsercenterActivityShareAppKt")

package kotlinx.android.synthetic.main.usercenter_activity_share_app

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R

val Activity.ivShareImage: SimpleDraweeView
    get() = findViewById(R.id.ivShareImage)

val Activity.iv_qr_code: ImageView
    get() = findViewById(R.id.iv_qr_code)

val Activity.rl_container: View
    get() = findViewById(R.id.rl_container)
