/*
 * Shows a host-supplied loading dialog for an activity only when a task outlasts one second.
 * showLoadingDialog schedules a shared runnable on a main-looper handler, the runnable builds and
 * shows the dialog, and hideLoadingDialog cancels that runnable and dismisses the dialog.
 */
package com.bytedance.bdp.app.minigame.business.center.score.v2.ui

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.serviceapi.defaults.ui.BdpHostBaseUIService
import com.welsato.android.h.parent.R
import com.tt.miniapphost.util.AnimationUtils2

class TaskLoadingDialog(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    private var loadingDialog: Dialog? = null
    /**
     * Reuses the cached dialog if one exists, otherwise builds an uncached one; returns null while
     * the activity is finishing.
     */
    fun getLoadingDialog(): Dialog? {
        if (this.loadingDialog != null) {
            return this.loadingDialog
        }
        if (!this.activity.isFinishing) {
            val tip =
                AnimationUtils2.getString(R.string.microapp_g_more_game_loading)
            val dialog = BdpManager.getInst()
                .getService(BdpHostBaseUIService::class.java)
                .getLoadingDialog(this.activity, tip)
            dialog?.setCanceledOnTouchOutside(false)
            return dialog!!
        }
        return null
    }

    private val runnable: Runnable = object : java.lang.Runnable {
        override fun run() {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                return
            }
            // Caching here lets later runs and hideLoadingDialog act on this same dialog.
            loadingDialog = getLoadingDialog()
            if (loadingDialog == null) {
                return
            }

            loadingDialog?.setCancelable(true)
            loadingDialog?.show()
        }
    }

    fun showLoadingDialog() {
        // Clearing any pending run first means repeated calls restart the one-second countdown
        // instead of queuing several shows.
        handler.removeCallbacks(runnable)

        if (this.loadingDialog != null && this.loadingDialog?.isShowing == true) {
            return
        } else {
            // The dialog only appears if the task is still running after a second.
            handler.postDelayed(runnable, 1000L)
        }
    }

    fun hideLoadingDialog() {
        // Posting to the main thread lets callers hide from any thread.
        BdpPool.postMain {
            handler.removeCallbacks(runnable)
            if (this.loadingDialog != null && this.loadingDialog?.isShowing == true) {
                this.loadingDialog?.dismiss()
            }
        }
    }
}
