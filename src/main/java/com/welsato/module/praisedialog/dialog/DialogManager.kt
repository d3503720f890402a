/*
 * Shows the praise dialog through the injected PraiseDialogManager and turns its listener events
 * into stored state and DialogCallbacks calls. HAlert is locked before the dialog is requested and
 * unlocked only in onClose. onShow stamps the last show time, onPraiseClick sets the praised flag,
 * and onFeedbackClick and onCancel both increment the not-praised counter that the condition
 * checks read.
 */
package com.welsato.module.praisedialog.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welsato.common.base.log.HLogger
import com.welsato.module.praisedialog.api.callback.DialogCallbacks
import com.welsato.parent.module.basebiz.store.sp.PraiseDialogSp
import com.welsato.parent.module.commonui.alert.alertbase.HAlert

class DialogManager(private val sdkAdapter: com.welsato.module.praisedialog.event.PraiseDialogManager) {

    /**
     * Created on first use and bound to the main thread's looper.
     */
    private val uiHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun showDialog(context: Context, from: String, action: DialogCallbacks) {
        // This lock pairs with the unlock in onClose; no other path in this class unlocks.
        updateAlertLock(true)
        sdkAdapter.show(context, from, object : PraiseDialogListener {
            override fun onShow() {
                HLogger.tag("module-praisedialog").d("DialogManager.showDialog() onShow()")
                PraiseDialogSp.lastShowTime = System.currentTimeMillis()
                action.invokeOnDialogShow()
            }

            override fun onPraiseClick() {
                HLogger.tag("module-praisedialog").d("DialogManager.showDialog() onPraiseClick()")
                PraiseDialogSp.hasClickedPraiseBtn = true
                action.invokeOnSubmit()
            }

            override fun onFeedbackClick() {
                HLogger.tag("module-praisedialog").d("DialogManager.showDialog() onFeedbackClick()")
                PraiseDialogSp.notPraisedCount++
                if (PraiseDialogSp.notPraisedCount >= 2) {
                    PraiseDialogSp.continuousNotPraised = true
                }
                action.invokeOnSkip()
            }

            override fun onCancel() {
                HLogger.tag("module-praisedialog").d("DialogManager.showDialog() onCancel()")
                PraiseDialogSp.notPraisedCount++
                if (PraiseDialogSp.notPraisedCount >= 2) {
                    PraiseDialogSp.continuousNotPraised = true
                }
                action.invokeOnRetry()
            }

            override fun onClose() {
                HLogger.tag("module-praisedialog").d("DialogManager.showDialog() onClose()")
                updateAlertLock(false)
                // Posted to the main looper, so the close callback runs on the main thread in a
                // later message rather than inside onClose.
                uiHandler.post {
                    action.invokeOnDialogClose()
                }
            }
        }

        )
    }

    private fun updateAlertLock(lock: Boolean) {
        if (lock) {
            HAlert.lock()
        } else {
            HAlert.unlock(true)
        }
    }
}
