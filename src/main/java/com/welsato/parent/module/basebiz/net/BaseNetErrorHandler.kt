/*
 * Answers network-layer error callbacks with toasts, alerts and follow-up service calls. Update
 * checks, login and deep-link jumps use services obtained through load, and alerts are queued
 * through HAlert for the current activity's class. State kept on the singleton drops a repeated
 * toast within two seconds. It also keeps the session-expired alert to one until resetExpiredFlag
 * clears the flag.
 */
package com.welsato.parent.module.basebiz.net

import android.os.SystemClock
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.net.ttnet.NetErrorHandler
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.update.api.UpdateService

object BaseNetErrorHandler : NetErrorHandler {
    /**
     * Together with lastToastTime, this lets showToast drop a repeat of the same text.
     */
    private var lastToastMessage: String? = null
    private var lastToastTime: Long = 0
    // Keeps the session-expired alert from being queued more than once
    private var sessionExpiredHandled = false

    /**
     * Clears the flag so that the next qualifying sessionExpired call can queue its alert again.
     */
    @JvmStatic
    fun resetExpiredFlag() {
        sessionExpiredHandled = false
    }

    /**
     * The version message goes through showToast, so it shares the two-second repeat filter;
     * UpdateService.checkUpdate is then called with true as its second argument.
     */
    public override fun forceUpdate() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11613).isSupported) {
            return
        }
        val context = NCAppContext.getAppContext()
        val message = context.getString(R.string.basebiz_version_too_old)
        showToast(message)
        load<UpdateService>(UpdateService::class.java).checkUpdate(context, true)
    }

    /**
     * Does nothing when there is no current activity or the user is not logged in. User info is
     * cleared on every qualifying call, but the alert is queued only while the flag is unset, and
     * its right button starts login from the activity captured here.
     */
    public override fun sessionExpired() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11615).isSupported) {
            return
        }
        val activity = ActivityManager.getInstance().currentActivity
        if (activity != null) {
            val loginService = load<ILoginService>(ILoginService::class.java)
            if (!loginService.isLogin(activity)) {
                return
            }
            loginService.clearUserInfo(activity, null)
            if (!sessionExpiredHandled) {
                sessionExpiredHandled = true
                HAlert.enqueue(activity.javaClass) {
                    if (PatchProxy.proxy(arrayOf<Any?>(this), this@BaseNetErrorHandler, patchRedirect, false, 11609).isSupported) {
                        return@enqueue
                    }
                    // showDialog passes this same number 3 to findAlertRequest before it queues
                    // its own alert.
                    priority = 3
                    titleId = R.string.basebiz_login_invalid
                    messageId = R.string.basebiz_please_login_again
                    buttonRightId = R.string.basebiz_login
                    buttonLeftId = android.R.string.cancel
                    actionRight {
                        if (PatchProxy.proxy(arrayOf<Any?>(it), this@BaseNetErrorHandler, patchRedirect, false, 11608).isSupported) {
                            return@actionRight
                        }
                        load<ILoginService>(ILoginService::class.java).login(activity)
                    }
                }
            }
        }
    }

    public override fun nlg(nlg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(nlg), this, patchRedirect, false, 11617).isSupported) {
            return
        }
    }

    public override fun bindGGK() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, patchRedirect, false, 11612).isSupported) {
            return
        }
        super.bindGGK()
    }

    /**
     * Queues nothing when there is no current activity or when findAlertRequest(3) returns any
     * entry. The cancel button is set only when hasCancelButton is true, and a null cancelText
     * becomes an empty label; the confirm button opens schema through IDeepLinkService.
     */
    public override fun showDialog(title: String, message: String, confirmText: String, schema: String, hasCancelButton: Boolean, cancelText: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(title, message, confirmText, schema, (if (hasCancelButton) 1 else 0).toByte(), cancelText), this, patchRedirect, false, 11616).isSupported) {
            return
        }
        val activity = ActivityManager.getInstance().currentActivity
        if (activity != null && HAlert.findAlertRequest(3).isEmpty()) {
            HAlert.enqueue(activity.javaClass) {
                if (PatchProxy.proxy(arrayOf<Any?>(this), this@BaseNetErrorHandler, patchRedirect, false, 11611).isSupported) {
                    return@enqueue
                }
                priority = 3
                this.title = title
                this.message = message
                this.buttonRight = confirmText
                if (hasCancelButton) {
                    this.buttonLeft = cancelText.orEmpty()
                }
                actionRight {
                    if (PatchProxy.proxy(arrayOf<Any?>(it), this@BaseNetErrorHandler, patchRedirect, false, 11610).isSupported) {
                        return@actionRight
                    }
                    load<IDeepLinkService>(IDeepLinkService::class.java).jump(activity, schema)
                }
            }
        }
    }

    /**
     * For example, "Network error" at 1000 ms is shown; the same text at 2500 ms is dropped (1500
     * is not over 2000), and at 3001 ms it shows again. A different message is always shown and
     * restarts the timer.
     */
    public override fun showToast(message: String) {
        if (!PatchProxy.proxy(arrayOf<Any?>(message), this, patchRedirect, false, 11614).isSupported) {
            var currentTime = SystemClock.elapsedRealtime()
            // The same message is shown again only after two seconds
            if (message != this.lastToastMessage || currentTime - this.lastToastTime > 2000) {
                HToast.show(message)
                this.lastToastMessage = message
                this.lastToastTime = currentTime
            }
        }
    }

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
}
