// Stand-in for the view accessors that Kotlin Android Extensions made from layout devicesetting_activity_device_manage
// (its compiler plugin is gone): one plain accessor per id that the code uses.
@file:JvmName("DevicesettingActivityDeviceManageKt")

package kotlinx.android.synthetic.main.devicesetting_activity_device_manage

import android.app.Activity
import android.view.View
import com.welsato.common.ui.widget.SwitchButton
import com.welsato.uikit.assemble.TitleValueLayout
import com.welsato.android.h.parent.R

val Activity.ll_nickname: TitleValueLayout
    get() = findViewById(R.id.ll_nickname)

val Activity.layout_sn: TitleValueLayout
    get() = findViewById(R.id.layout_sn)

val Activity.sb_allow_student_check: SwitchButton
    get() = findViewById(R.id.sb_allow_student_check)

val Activity.layout_unbind: View
    get() = findViewById(R.id.layout_unbind)
