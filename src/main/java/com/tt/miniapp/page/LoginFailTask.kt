package com.tt.miniapp.page

import com.bytedance.bdp.appbase.BdpBaseApp
import com.bytedance.bdp.appbase.service.protocol.share.ShareService
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.tt.miniapphost.util.AnimationUtils2
import com.welsato.android.h.parent.R

/**
 * Run on the main thread when the anchor's share info failed for lack of login or permission:
 * the user is told to log in.
 */
class LoginFailTask(listener: ShareService.OnGetShareInfoListener) : Runnable {
    override fun run() {
        BdpManager.getInst().getService(BdpHostBaseUIService::class.java)?.showToast(
            BdpBaseApp.getApplication(), null,
            AnimationUtils2.getString(R.string.microapp_m_anchor_login_fail), 0, null
        )
    }
}
