/*
 * Builds a two-item chooser whose choice starts a call to the given device.
 */
package com.welsato.parent.module.rtc.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.welsato.android.h.parent.R
import com.welsato.h.model_user.proto.Model_User
import com.welsato.parent.module.rtc.RtcService

/**
 * The dialog that calls a device: video call or voice call.
 */
object CallDialogFactory {
    fun create(context: Context, userDevice: Model_User.UserDevice): Dialog {
        val items = arrayOf(context.getString(R.string.rtc_call_video), context.getString(R.string.rtc_call_voice))
        // which is the tapped item's index. 0, the first item (video), starts a video call, and 1
        // starts a voice call. Each tap uses a new RtcService.
        return AlertDialog.Builder(context)
            .setItems(items) { _, which -> RtcService().callWithType(context, which == 0, userDevice) }
            .create()
    }
}
