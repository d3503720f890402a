// Stand-in for the view accessors that Kotlin Android Extensions made from layout devicesetting_activity_qingbei_account
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DevicesettingActivityQingbeiAccountKt")

package kotlinx.android.synthetic.main.devicesetting_activity_qingbei_account

import android.app.Activity
import android.widget.TextView
import com.welsato.uikit.assemble.TitleValueLayout
import com.welsato.android.h.parent.R

val Activity.layout_account_nickname: TitleValueLayout
    get() = findViewById(R.id.layout_account_nickname)

val Activity.layout_account_phone_number: TitleValueLayout
    get() = findViewById(R.id.layout_account_phone_number)

val Activity.fb_switch_account: TextView
    get() = findViewById(R.id.fb_switch_account)

val Activity.fb_unbind: TextView
    get() = findViewById(R.id.fb_unbind)
