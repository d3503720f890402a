package com.welsato.parent.module.im.ui.helper

import android.app.Activity
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.rtc.api.IRtcService

/**
 * Starts a voice call to the selected child's device from the chat page.
 */
object AudioCallLauncher {
    fun launch(activity: Activity) {
        val device = load(IEHAccountService::class.java).getSelectedDevice() ?: return
        load(IRtcService::class.java).callWithType(activity, false, device)
    }
}
