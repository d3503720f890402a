/*
 * Shows the practice pause dialog and turns its three buttons into PauseDialogListener calls. show
 * keeps the activity and listener in fields, then builds an HAlert from a layout stub; once the
 * stub view is available, onStubView wires up continue, restart and exit. Each button dismisses
 * the alert only while it is showing and the activity is still usable, and then notifies the
 * listener in either case. Every method first lets PatchProxy take the call.
 */
package com.welsato.parent.module.chinesewords.practice

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionShow
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.commonui.button.FlatButton

class PauseDialog {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    /**
     * The button handlers read this field at click time, so replacing it after show redirects
     * later clicks; the onShow callback instead keeps the listener that was passed to show.
     */
    var listener: PauseDialogListener? = null

    /**
     * Used only by the isActivityAlive checks, and it stays set after the dialog closes.
     */
    private var activity: Activity? = null

    fun show(activity: Activity, listener: PauseDialogListener) {
        if (PatchProxy.proxy(
                arrayOf(activity, listener),
                this,
                changeQuickRedirect,
                false,
                13887
            ).isSupported
        ) {
            return
        }

        this@PauseDialog.activity = activity

        this@PauseDialog.listener = listener

        HAlert.show(activity) {

            viewStubTopId = R.layout.chinesewords_dialog_practice_pause
            windowStyle {
                background = PaintDrawable(Color.TRANSPARENT)
            }

            // Fires when the alert is actually shown, not when show is called.
            actionShow { listener.onShow() }

            closeIconShown = false
            viewStubCallback(::onStubView)
        }
        HLogger.tag("module-chinesewords").i("ChineseWordsPracticePauseDialog show")
    }

    private fun onStubView(
        request: AlertRequest,
        view: View,
        stubInflated: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(request, view, (if (stubInflated) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                13885
            ).isSupported
        ) {
            return
        }
        // If any of the three views is missing or isn't a FlatButton, the method returns and none
        // of the buttons get handlers.
        val fbContinue = view.findViewById<View>(R.id.fb_continue) as? FlatButton ?: return
        val fbRestart = view.findViewById<View>(R.id.fb_restart) as? FlatButton ?: return
        val fbExit = view.findViewById<View>(R.id.fb_exit) as? FlatButton ?: return

        fbContinue.setOnClickListener {
            ClickAgent.onClick(it)
            // The dismiss is skipped for a finishing or destroyed activity, but the listener is
            // still called so the screen can react.
            if (request.isShowing && isActivityAlive()) {
                request.dismiss()
            }
            listener?.onContinue()
        }

        fbRestart.setOnClickListener {
            ClickAgent.onClick(it)
            if (request.isShowing && isActivityAlive()) {
                request.dismiss()
            }
            listener?.onRestart()
        }

        fbExit.setOnClickListener {
            ClickAgent.onClick(it)
            HLogger.tag("module-chinesewords").i("ChineseWordsPracticePauseDialog dismiss and exit")

            if (request.isShowing && isActivityAlive()) {
                request.dismiss()
            }
            listener?.onExit()
        }
    }

    private fun isActivityAlive(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            13888
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A null activity counts as alive, so the dismiss guard blocks only when an activity is
        // known to be finishing or destroyed.
        return activity == null || !activity!!.isFinishing && !activity!!.isDestroyed
    }
}
