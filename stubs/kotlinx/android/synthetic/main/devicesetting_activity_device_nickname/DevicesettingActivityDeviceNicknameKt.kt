// Stand-in for the view accessors that Kotlin Android Extensions made from layout devicesetting_activity_device_nickname
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DevicesettingActivityDeviceNicknameKt")

package kotlinx.android.synthetic.main.devicesetting_activity_device_nickname

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.welsato.android.h.parent.R

val Activity.edx_nickname: EditText
    get() = findViewById(R.id.edx_nickname)

val Activity.edx_clear: View
    get() = findViewById(R.id.edx_clear)
