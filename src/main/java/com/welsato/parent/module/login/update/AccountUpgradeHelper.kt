/*
 * Checks whether the logged-in account still has the passport-account agreement unsigned, and if
 * so asks the user to sign it or log out. A query starts from checkAgreementStatus, or one second
 * after a check_in_event. QueryAgreementCallback then shows an in-place alert on the top activity
 * when that activity's superclass is named HFlutterActivity, and opens UpgradeActivity otherwise.
 * The alert's buttons lead to signAgreement or to logout, each blocked by an in-progress flag
 * while its request is pending. currentAlert stops a second dialog from opening until dismissAlert
 * clears it.
 */
package com.welsato.parent.module.login.update

import android.app.Activity
import com.h.edu.account.AccountManager
import com.h.edu.account.api.model.AgreementEnum
import com.h.edu.account.api.model.UserAgreementInfo
import com.h.edu.account.api.result.SignAgreementCallback
import com.h.edu.account.api.result.UnsignedAgreementCallback
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.Event
import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.account.activity.UpgradeActivity
import com.welsato.parent.module.account.tracking.AccountUpgradeTracker
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventListener
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.api.LoginOutAction
import com.welsato.uikit.module.toast.HToast

object AccountUpgradeHelper : ITrackHandler {
    /**
     * Each flag is set before its request and cleared only in that request's callback; until then
     * further taps just show a toast.
     */
    private var logoutInProgress = false
    private var upgradeInProgress = false
    /**
     * Non-null makes showUpgradeDialog return at once; only dismissAlert sets it back to null.
     */
    private var currentAlert: AlertRequest? = null
    private val checkInListener = CheckInListener()

    /**
     * Runs once, on first access to the singleton, so the listener is registered once for the life
     * of the process.
     */
    init {
        HEventPool.addListener("check_in_event", checkInListener)
    }
    /**
     * Skips the network query when nobody is logged in; the callback checks login again because
     * the reply arrives later.
     */
    fun checkAgreementStatus() {
        val accountService = load(IEHAccountService::class.java)
        if (accountService.isLogin()) {
            requestAgreementUpdate()
        }
    }

    private fun requestAgreementUpdate() {
        // Only DALI_PASSPORT_ACCOUNT is queried, so the callback only needs to look for that
        // entry.
        val agreementList = ArrayList<UserAgreementInfo>()
        agreementList.add(UserAgreementInfo(AgreementEnum.DALI_PASSPORT_ACCOUNT))
        AccountManager.getInfoApi().getUnsignedAgreementList(agreementList, QueryAgreementCallback())
    }

    /**
     * Tracker events are attributed to the page when it is a track handler; otherwise they go to
     * this object, whose handler methods do nothing.
     */
    private fun resolveTrackHandler(activity: Activity): ITrackHandler {
        return if (activity is ITrackHandler) activity else this
    }

    private fun upgradeAccount(activity: Activity) {
        // Stops a second sign request while one is pending; UpgradeCallback clears the flag on
        // both success and error.
        if (upgradeInProgress) {
            HToast.show(R.string.account_upgradeing)
            return
        }
        upgradeInProgress = true
        val agreementService = UserAgreementInfo(AgreementEnum.DALI_PASSPORT_ACCOUNT)
        AccountManager.getInfoApi().signAgreement(agreementService, UpgradeCallback(activity))
    }

    private fun logout(activity: Activity) {
        if (logoutInProgress) {
            HToast.show(R.string.account_upgrade_logouting)
            return
        }
        logoutInProgress = true
        val loginService = load(ILoginService::class.java)
        loginService.logout(activity, LogoutCallback(activity))
    }

    /**
     * If the home activity is already in the stack, every other activity is finished and the
     * Flutter side is told to select the home tab; otherwise the main activity is started on
     * "home".
     */
    private fun navigateHome(activity: Activity) {
        val homeService = load(IHomeService::class.java)
        val activityList = ActivityManager.getInstance().activityList
        var disable = false
        for (activityItem in activityList) {
            if (activityItem.javaClass == homeService.getHomeActivityClz()) {
                disable = true
                break
            }
        }
        if (disable) {
            //finish other activity
            for (activityItem in activityList) {
                if (activityItem.javaClass != homeService.getHomeActivityClz()) {
                    activityItem.finish()
                }
            }
            val map: HashMap<String, Any> = hashMapOf(
                Pair("tab", "home"),
                Pair("selected", true),
            )

            val flutterService = load(IFlutterService::class.java)
            flutterService.notifyFlutter("update_main_tab", map)
        } else {
            load(IHomeService::class.java).toMainActivity(activity, "home")
        }
    }

    /**
     * Clearing currentAlert lets a later query show the dialog again; finishing UpgradeActivity
     * closes the standalone page together with its dialog.
     */
    private fun dismissAlert(activity: Activity) {
        currentAlert?.dismiss()
        currentAlert = null
        if (activity is UpgradeActivity) {
            activity.finish()
        }
    }

    class CheckInListener :  HEventListener() {

        override fun callback(event: HEvent): Boolean {
            // The query is posted 1000 ms after the check-in event rather than run at once.
            HExecutors.main().postDelayed(AgreementCheckRunnable, 1000L)
            return false
        }

        object AgreementCheckRunnable : Runnable {
            override fun run() {
                requestAgreementUpdate()
            }
        }
    }

    class LogoutCallback(private val activity: Activity) : LoginOutAction {
        override fun onLoginOutSuccess() {
            logoutInProgress = false
            // Queued alerts are dropped before the dialog is dismissed and the user is sent home
            // after logging out.
            HAlert.removePendingAlert(-1, null)
            dismissAlert(activity)
            navigateHome(activity)
        }

        override fun onLoginOutFail() {
            logoutInProgress = false
            HLogger.tag("AccountUpgradeHelper").e("logout fail")
        }
    }

    class UpgradeCallback(private val activity: Activity): SignAgreementCallback {
        override fun onSuccess(response: UserAgreementInfo) {
            // The dialog is closed only on success; on error it stays open so the user can try
            // again or log out.
            dismissAlert(activity)
            HToast.show(R.string.account_upgrade_dialog_success)
            upgradeInProgress = false
        }

        override fun onError(error: SignAgreementCallback.Failure) {
            HLogger.tag("AccountUpgradeHelper").e("login ${error.getThrowable()?.message ?: error.getErrorMessage()}")
            upgradeInProgress = false
        }
    }

    class QueryAgreementCallback: UnsignedAgreementCallback {
        override fun onSuccess(response: List<UserAgreementInfo>) {
            var needUpgrade = false
            // Any matching entry sets the flag, so duplicate entries give the same result.
            for (item in response) {
                if (item.agreement == AgreementEnum.DALI_PASSPORT_ACCOUNT) {
                    needUpgrade = true
                }
            }
            if (!needUpgrade) { //no need to upgrade
                return
            }
            //check login status, show upgrade dialog
            val accountService = load(IEHAccountService::class.java)
            if (!accountService.isLogin()) {
                return
            }
            val topActivity = ActivityManager.getInstance().currentActivity
            topActivity?.let { activity ->
                // Flutter pages get the in-place dialog, others open the upgrade page
                if (activity.javaClass.superclass?.simpleName == "HFlutterActivity") {
                    showUpgradeDialog(activity)
                } else {
                    UpgradeActivity.startUpgrade(activity)
                }
            }

        }

        override fun onError(error: UnsignedAgreementCallback.Failure) {
            HLogger.tag("AccountUpgradeHelper").e(error.getThrowable()?.message ?: error.getErrorMessage())
        }

    }

    fun showUpgradeDialog(activity: Activity) {
        // While an alert is tracked, repeated successful queries do not stack further dialogs.
        if (currentAlert != null) {
            return
        }
        val builder = StringBuilder()
        // The four protocol lines are joined with CRLF and have no trailing break after the last
        // one.
        builder.append(NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_protocol1)).append("\r\n")
        builder.append(NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_protocol2)).append("\r\n")
        builder.append(NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_protocol3)).append("\r\n")
        builder.append(NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_protocol4))
        HAlert.enqueue(activity.javaClass) {
            val request = this
            request.priority = 2
            request.title = NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_title)
            request.message = builder
            request.buttonRight = NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_update)
            request.buttonLeft = NCAppContext.getAppContext().getString(R.string.account_upgrade_dialog_logout)
            request.closeIconShown = false
            // Other action codes do nothing, and the lambda returns true for every code.
            request.action { _, action ->
                // 4: right button (upgrade), 1: left button (logout)
                when (action) {
                    4 -> {
                        AccountUpgradeTracker.logPopClick(resolveTrackHandler(activity), "upgrade")
                        upgradeAccount(activity)
                    }
                    1 -> {
                        AccountUpgradeTracker.logPopClick(resolveTrackHandler(activity), "exit")
                        logout(activity)
                    }
                }
                true
            }
        }.also {
            currentAlert = it
        }
        // Logged once for each enqueue that passes the guard, at enqueue time.
        AccountUpgradeTracker.logPopShow(resolveTrackHandler(activity))
    }

    /**
     * This fallback handler ignores any next handler and always reports none, so events sent to it
     * stop here.
     */
    override fun setNextHandler(nextHandler: ITrackHandler) {
    }

    override fun getNextHandler(): ITrackHandler? {
        return null
    }

    override fun handleTrackEvent(event: Event) {
    }
}
