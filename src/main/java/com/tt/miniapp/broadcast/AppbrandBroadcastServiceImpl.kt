package com.tt.miniapp.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.MiniAppStatusService
import com.bytedance.bdp.appbase.base.log.BdpLogger
import com.tt.miniapp.base.MiniAppContext

/**
 * Listens, while the app lives, for the system's dialogs closing before the home or recent-apps
 * screen shows ("homekey", "recentapps"): the app leaves the foreground for that, which is kept
 * as its stop reason, as a back press or the close button is.
 */
class AppbrandBroadcastServiceImpl(context: MiniAppContext) : AppbrandBroadcastService(context) {
    private var receiver: BroadcastReceiver? = null

    @Synchronized
    override fun onAppCreate() {
        if (receiver != null) return
        val newReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY) ?: return
                BdpLogger.i(TAG, "system dialogs close", reason)
                appContext.getService(MiniAppStatusService::class.java).stopReason = reason
            }
        }
        val filter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.applicationContext.registerReceiver(newReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            appContext.applicationContext.registerReceiver(newReceiver, filter)
        }
        receiver = newReceiver
    }

    @Synchronized
    override fun onDestroy() {
        receiver?.also { appContext.applicationContext.unregisterReceiver(it) }
        receiver = null
    }

    companion object {
        private const val TAG = "AppbrandBroadcastService"
        private const val SYSTEM_DIALOG_REASON_KEY = "reason"
    }
}
