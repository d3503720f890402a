/*
 * Runs an onboarding screen that first asks for agreement to a privacy dialog, then lets the user
 * either pick a role or go straight to the home screen. initData reads an optional deep-link Uri
 * from the launching intent and posts LoadChainTask to DeepLinkRouter; initViews then shows the
 * agreement dialog unless it was accepted before. Accepting, either directly or through the detain
 * dialog shown after a refusal, clears the router queue and starts a DeepLinkPresenter, whose
 * showSkipGuide or showError callback decides whether to jump home. Picking a role saves userType
 * and opens StepTwoActivity, while the Skip menu item goes home; both paths release the presenter
 * first through handleInterruptResult.
 */
package com.welsato.parent.module.usercenter.gradeinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.EmptyObserver
import com.welsato.common.rx.ioMain
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.android.h.parent.R
import com.welsato.loadretry.core.LoadManager
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.activity.BaseParentActivity
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.loadstatus.EmptyStatus
import com.welsato.parent.module.basebiz.loadstatus.ErrorStatus
import com.welsato.parent.module.basebiz.loadstatus.LoadingStatus
import com.welsato.parent.module.basebiz.loadstatus.NetErrorStatus
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.init.DeepLinkRouter
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionLink
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.commonui.uibase.listener.AntiShakeClickListener
import com.welsato.parent.module.deeplink.api.SkipGuide
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.usercenter.presenter.DeepLinkContract
import com.welsato.parent.module.usercenter.presenter.DeepLinkPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.usercenter_activity_step_one.*

class StepOneActivity : BaseParentActivity(), View.OnClickListener,
        DeepLinkContract.View {

    // Shared by every instance: the log tag and the quickRedirect handle that each method passes
    // to PatchProxy.proxy.
    companion object {
        /**
         * Used only as the HLogger tag in onActivityResult.
         */
        private var moduleName = "module-usercenter"
        /**
         * Every method below starts by calling PatchProxy.proxy with its arguments, this, this
         * field and a per-method integer. When the result reports isSupported, the method returns
         * at once, with fix.result where it must return a value, and skips its own body.
         */
        var quickRedirect: ChangeQuickRedirect? = null

        /**
         * Launches this screen from any Context. The Uri is forwarded under the "link_uri" key
         * that initData reads back.
         */
        fun start(context: Context, intentOnLaunch: Uri?) {
            val fix = com.bytedance.hotfix.PatchProxy.proxy(arrayOf(context, intentOnLaunch), this, quickRedirect, false, 23006)
            if (fix.isSupported) {
                return
            }

            val parentIntent = Intent(context, StepOneActivity::class.java)
            // The extra is added only for a non-null Uri, so initData gets null and linkUri stays
            // null when nothing was passed.
            if (intentOnLaunch != null) {
                parentIntent.putExtra("link_uri", intentOnLaunch)
            }
            context.startActivity(parentIntent)
        }
    }

    // Set only by initPresenter after the privacy agreement is accepted, and cleared by
    // releasePresenter, so it is null before acceptance and after the flow has moved on.
    private var presenter: DeepLinkContract? = null
    // The deep link this screen was opened with. It is forwarded to StepTwoActivity and the
    // deep-link service, and its nullness picks the toMainActivityHome flag.
    private var linkUri: Uri? = null
    // Scratch holder for the role the user taps; saveUserType copies only its userType into the
    // login service's userData.
    private var userInfo = Model_User.UserInfo()

    override fun getLayoutId(): Int {
        return R.layout.usercenter_activity_step_one
    }

    // Adds the Skip item to the toolbar after the base menu is set up; onOptionsItemSelected
    // handles that item's id.
    override fun initMenu() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23036
        ).isSupported) {
            return
        }
        super.initMenu()
        toolbar?.addMenuItem(R.id.usercenter_menu_skip, getString(R.string.usercenter_menu_skip))
        toolbar?.setMenuTitleColor(
                R.id.usercenter_menu_skip,
                R.color.textContextColor
        )
    }

    // super.onDestroy runs before releasePresenter. releasePresenter unsubscribes and nulls the
    // presenter, so a later call finds null and does nothing.
    override fun onDestroy() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23039
            ).isSupported) {
            return
        }
        super.onDestroy()

        releasePresenter()
    }

    // Creates the "identity_fill" PageInfo on the first call, caches it in curPageInfo and returns
    // the same instance after that.
    override fun getPageInfo(): PageInfo? {
        val fix = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            this,
            quickRedirect,
            false,
            23050
        )
        if (fix.isSupported) {
            return fix.result as PageInfo?
        }

        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("identity_fill")
        }
        return curPageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                quickRedirect,
                false,
                23024
        ).isSupported) {
            return
        }
        // The trace calls bracket super.onCreate with a start flag (true) and an end flag (false),
        // so the traced span covers only the base class's onCreate.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onCreate", false)
    }

    // Runs the base initData before reading the intent, then queues LoadChainTask on
    // DeepLinkRouter; the accept paths later empty that queue with clear().
    override fun initData() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23051
        ).isSupported) {
            return
        }
        super.initData()
        val data = intent.getParcelableExtra<Parcelable>("link_uri")
        // An extra that is missing or is not a Uri leaves linkUri null.
        linkUri = if (data is Uri) data else null
        DeepLinkRouter.instance.post(LoadChainTask)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fix = com.bytedance.hotfix.PatchProxy.proxy(
            arrayOf(item),
            this,
            quickRedirect,
            false,
            23053
    )
            if (fix.isSupported) {
            return fix.result as Boolean
        }

        // Skip is throttled to one action per 5 seconds. lastSkipClickTime starts at 0, so the
        // first tap passes. A tap 3 s later (3000 ≤ 5000) is ignored, but it still moves
        // lastSkipClickTime forward, so steady tapping keeps pushing the window out.
        if (item.itemId == R.id.usercenter_menu_skip) {
            val now = System.currentTimeMillis()
            if (now - lastSkipClickTime > 5 * 1000) {
                // true sends handleInterruptResult down the skip branch: log the skip, then go
                // home.
                relayHandleInterruptResult(true)
            }
            lastSkipClickTime = now
            // The Skip item counts as consumed even when throttled, so the base class never sees
            // it.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // The click listeners are bound before the privacy dialog opens. showNewUserGuide is set to
    // true whether or not the dialog is shown.
    override fun initViews() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23034
        ).isSupported) {
            return
        }
        super.initViews()

        bindClickListeners()
        // If the agreement was already accepted, this returns without a dialog, and initPresenter
        // is not reached from here.
        showInfoGuideDialog()

        DefaultSharedPs.showNewUserGuide = true
    }

    override fun onResume() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23060
        ).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onResume", true)
        super.onResume()

        // Manually adapt dpi
        if (isDensityEnabled()) {
            // Runs only when isDensityEnabled() is true, after super.onResume and before the
            // closing trace.
            DensityHelper.setCustomDensity(this, application, 375f)
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onResume", false)
    }

    // Both role rows share one AntiShakeClickListener wrapping this activity, so taps reach
    // onClick through that listener.
    private fun bindClickListeners() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23058
        ).isSupported) {
            return
        }
        AntiShakeClickListener(this).also { listener ->
            clickListeners(
                listener,
                rv_parent,
                rv_student
            )
        }
    }

    // Each role row writes a fixed userType (rv_parent 3, rv_student 1), saves it locally and
    // moves on to the next step. Any other id is ignored.
    override fun onClick(view: View) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(view),
                this,
                quickRedirect,
                false,
                23048
        ).isSupported) {
            return
        }
        ClickAgent.onClick(view)
        when (view.id) {
            R.id.rv_parent -> {
                userInfo.userType = 3
                saveUserType()
                // false sends handleInterruptResult to StepTwoActivity rather than home.
                relayHandleInterruptResult(false)
            }
            R.id.rv_student -> {
                userInfo.userType = 1
                saveUserType()
                relayHandleInterruptResult(false)
            }
            else -> {}
        }
    }

    // Read-modify-write of the login service's userData: it fetches the object, changes only
    // userType and assigns it back, so the service's setter sees the update.
    private fun saveUserType() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23043
        ).isSupported) {
            return
        }
        val loginService = load(ILoginService::class.java)
        val userData = loginService.userData
        userData.userType = userInfo.userType
        loginService.userData = userData
    }

    // Builds an HTML message from string resources with two links and <br> line breaks, then shows
    // it in an HAlert with no close icon, so the user must pick one of the two buttons.
    private fun showInfoGuideDialog() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23049
        ).isSupported) {
            return
        }
        // The flag is set only by the accept buttons here and in showDetainDialog, so once it is
        // accepted this dialog never appears again.
        if (DefaultSharedPs.isPrivacyDialogShown) {
            return
        }

        // The message alternates plain text with <a href=...> anchors. The anchor text comes from
        // resources, and actionLink below receives the href when an anchor is tapped.
        val message = StringBuilder()
                .append(
                    NCAppContext.getAppContext()!!
                            .getString(R.string.usercenter_dialog_info_guide_1)
                )
                .append(
                    String.format(
                        "<a href=%s>%s</a>",
                        "https://docs.example/agreement.html",
                        NCAppContext.getAppContext()!!
                                .getString(R.string.usercenter_agreement)
                    )
                )
                .append(
                    NCAppContext.getAppContext()!!
                            .getString(R.string.usercenter_dialog_info_guide_2)
                )
                .append(
                    String.format(
                        "<a href=%s>%s</a>",
                        "https://docs.example/privacy.html",
                        NCAppContext.getAppContext()!!
                                .getString(R.string.usercenter_private_policy)
                    )
                )
                .append(
                    NCAppContext.getAppContext()!!
                            .getString(R.string.usercenter_dialog_info_guide_3)
                )
                .append(String.format("<br>%s", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_4)))
                .append(String.format("<br>%s", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_5)))
                .append(String.format("<br>%s", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_6)))
                .append(String.format("<br>%s", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_7)))
                .append(String.format("<br>%s <b>%s</b>", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_8), NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_9)))
                .append(String.format("<br>%s", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_10)))
                .append(String.format("<br>%s", NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_11)))

        HAlert.show(this) {
            titleId = R.string.usercenter_dialog_info_guide_title
            buttonRightId = R.string.usercenter_dialog_agree
            buttonLeftId = R.string.usercenter_dialog_not_use
            closeIconShown = false
            linkUnderLine = false
            this.message = message
            windowStyle {
                messageInsetTop = 8
            }
            contentStyle {
                lineSpacingExtra = dp2pxFloat(8f)
            }
            // Refusing does not close this screen: it opens the detain dialog and logs
            // privacy_reject.
            actionLeft {
                relayShowDetainDialog()
                relayLogPrivacyReject()
            }
            // Accept order: persist the flag, close the dialog, empty the DeepLinkRouter queue,
            // start the presenter's skip-guide lookup, and log privacy_accept about 1 s later.
            actionRight {
                DefaultSharedPs.isPrivacyDialogShown = true
                HAlert.dismiss(this@StepOneActivity)
                relayClearLoadTasks()
                relayInitPresenter()
                relayScheduleAcceptLogging()
            }
            // Any link tapped in the message opens in the WebViewService activity using the href
            // as the URL.
            actionLink { _, _, url ->
                load(WebViewService::class.java).startWebActivity(
                        this@StepOneActivity,
                        url
                )
            }
        }

        // Logged when the dialog is shown, not when the user answers.
        logPrivacyShow()
    }

    // Last time, in ms, that the Skip item was tapped; 0 means never. @JvmField exposes it as a
    // plain field.
    @JvmField
    var lastSkipClickTime: Long = 0

    // Only request code 1 with RESULT_OK leads home; every other code or result is ignored after
    // the base class handles it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(requestCode, resultCode, data),
                this,
                quickRedirect,
                false,
                23040
        ).isSupported) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    HLogger.tag(moduleName).d { "${this.javaClass.simpleName} onActivityResult finish" }
                    navigateToHome()
                }
            }
            else -> {
            }
        }
    }

    // Goes through the PatchProxy check, then calls showInfoGuideDialog. It is used by the detain
    // dialog's link to reopen the agreement dialog.
    private fun relayShowInfoGuideDialog() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23054
        ).isSupported) {
            return
        }
        showInfoGuideDialog()
    }

    // Goes through the PatchProxy check, then calls initPresenter. It is used by both accept
    // buttons.
    private fun relayInitPresenter() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23032
        ).isSupported) {
            return
        }
        initPresenter()
    }

    // Goes through the PatchProxy check, then calls clearLoadTasks. It is used by both accept
    // buttons.
    private fun relayClearLoadTasks() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23062
        ).isSupported) {
            return
        }
        clearLoadTasks()
    }

    // Goes through the PatchProxy check, then calls logPrivacyAccept. It is called from the
    // delayed observer in scheduleAcceptLogging.
    private fun relayLogPrivacyAccept() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23042
        ).isSupported) {
            return
        }
        logPrivacyAccept()
    }

    // Goes through the PatchProxy check, then calls scheduleAcceptLogging. Only the agreement
    // dialog's accept button uses it; the detain dialog's accept logs detain_window_click instead.
    private fun relayScheduleAcceptLogging() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23066
        ).isSupported) {
            return
        }
        scheduleAcceptLogging()
    }

    // Delays the privacy_accept event by one second. The timer emits once, the value is observed
    // on the Android main thread, and onNext sends the event.
    private fun scheduleAcceptLogging() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23047
        ).isSupported) {
            return
        }
        Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HObserver<Long>() {
                override fun onNext(time: Long) {
                    if (com.bytedance.hotfix.PatchProxy.proxy(
                            arrayOf(time),
                            this,
                            quickRedirect,
                            false,
                            23009
                    ).isSupported) {
                        return
                    }
                    relayLogPrivacyAccept()
                }

                // Errors are only printed; privacy_accept is not logged in that case.
                override fun onError(msg: String, t: Throwable) {
                    if (com.bytedance.hotfix.PatchProxy.proxy(
                            arrayOf(msg, t),
                            this,
                            quickRedirect,
                            false,
                            23008
                    ).isSupported) {
                        return
                    }
                    (t as java.lang.Throwable).printStackTrace()
                }
            })
    }

    // Goes through the PatchProxy check, then calls showDetainDialog. It is used by the agreement
    // dialog's refuse button.
    private fun relayShowDetainDialog() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23026
        ).isSupported) {
            return
        }
        showDetainDialog()
    }

    // Goes through the PatchProxy check, then forwards "reject" or "agree" to logDetainClick.
    private fun relayTrackDetainClick(url: String) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(url),
                this,
                quickRedirect,
                false,
                23033
        ).isSupported) {
            return
        }
        logDetainClick(url)
    }

    // Goes through the PatchProxy check, then calls handleInterruptResult. It is used by the Skip
    // item and both role rows.
    private fun relayHandleInterruptResult(isSkipInfoCollect: Boolean) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(isSkipInfoCollect),
                this,
                quickRedirect,
                false,
                23031
        ).isSupported) {
            return
        }
        handleInterruptResult(isSkipInfoCollect)
    }

    // Goes through the PatchProxy check, then calls logPrivacyReject. It is used by the agreement
    // dialog's refuse button.
    private fun relayLogPrivacyReject() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23064
        ).isSupported) {
            return
        }
        logPrivacyReject()
    }

    private fun releasePresenter() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23044
        ).isSupported) {
            return
        }
        // Stops the presenter's work before dropping the reference, so no showSkipGuide or
        // showError callback arrives after the user has moved on or the activity is destroyed.
        presenter?.unsubscribe()
        presenter = null
    }

    // Starts the deep-link skip-guide lookup. Its result comes back through showSkipGuide or
    // showError.
    private fun initPresenter() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23025
        ).isSupported) {
            return
        }
        // If ActivityManager has no current activity yet, this activity is registered as created
        // before the presenter starts.
        if (ActivityManager.getInstance().currentActivity == null) {
            ActivityManager.getInstance().onActivityCreated(this)
        }
        presenter = DeepLinkPresenter(this)
        // Passes the whole launching intent to the presenter, not just linkUri.
        presenter?.loadSkipGuide(intent)
    }

    private fun clearLoadTasks() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23028
        ).isSupported) {
            return
        }
        // Empties DeepLinkRouter's pending tasks, which include the LoadChainTask posted in
        // initData.
        DeepLinkRouter.instance.clear()
    }

    // Second-chance dialog shown after refusing the agreement. It mirrors the agreement dialog's
    // styling with a larger text size and wider line spacing.
    private fun showDetainDialog() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23055
        ).isSupported) {
            return
        }
        // The middle part is an anchor whose href is not used: actionLink below ignores the URL
        // and reopens the agreement dialog.
        val message = StringBuffer()
                .append(
                    NCAppContext.getAppContext().getString(R.string.usercenter_detain_msg_1)
                )
                .append(
                    String.format(
                        "<a href=%s>%s</a>",
                        "",
                        NCAppContext.getAppContext().getString(R.string.usercenter_detain_msg_2)
                    )
                )
                .append(
                    NCAppContext.getAppContext().getString(R.string.usercenter_detain_msg_3)
                )
        HAlert.show(this) {
            titleId = R.string.usercenter_detain_title
            buttonRightId = R.string.usercenter_detain_right_button
            buttonLeftId = R.string.usercenter_detain_left_button
            this.message = message
            closeIconShown = false
            linkUnderLine = false
            windowStyle {
                messageInsetTop = 8
            }
            contentStyle {
                textSize = 15
                lineSpacingExtra = dp2pxFloat(10f)
            }
            // A final refusal logs "reject" and closes this screen.
            actionLeft {
                relayTrackDetainClick("reject")
                finish()
            }
            // Accepting here follows the agreement dialog's accept steps except the delayed
            // privacy_accept event; it logs detain_window_click "agree" in its place.
            actionRight {
                DefaultSharedPs.isPrivacyDialogShown = true
                HAlert.dismiss(this@StepOneActivity)

                relayClearLoadTasks()
                relayTrackDetainClick("agree")
                relayInitPresenter()
            }
            // Swaps this dialog for the full agreement dialog; the isPrivacyDialogShown check
            // passes because the flag is still false at this point.
            actionLink { _, _, _ ->
                HAlert.dismiss(this@StepOneActivity)
                relayShowInfoGuideDialog()
            }
        }

        // Logged when the detain dialog is shown.
        logDetainShow()
    }

    // This is a single shared object, so posting it again enqueues the same instance. The privacy
    // accept paths call DeepLinkRouter.instance.clear() on the queue it is posted to.
    object LoadChainTask : Runnable {
        /**
         * Sets the LoadManager builder's loading, error, empty and network-error status views,
         * then applies them. Nothing runs if clearLoadTasks empties the queue before this task
         * executes.
         */
        override fun run() {
            if (com.bytedance.hotfix.PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    quickRedirect,
                    false,
                    23007
            ).isSupported) {
                return
            }
            LoadManager.newBuilder()
                    .setLoadingStatus(LoadingStatus())
                    .setErrorStatus(ErrorStatus())
                    .setEmptyStatus(EmptyStatus())
                    .setNetErrorStatus(NetErrorStatus())
                    .apply()
        }
    }

    // Opens the main home screen, may forward the deep link, records that the user-info page
    // should be skipped from now on, then closes this screen.
    private fun navigateToHome() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23052
        ).isSupported) {
            return
        }
        val homeService = load(IHomeService::class.java)
        // The second argument is true only when this screen was opened without a deep link.
        homeService.toMainActivityHome(this, linkUri == null)
        
        // TextUtils.isEmpty is true for both null and "", so jumpFromStepOne runs only when the
        // deep-link service holds no URL from before the guide check.
        if (TextUtils.isEmpty(load(IDeepLinkService::class.java).urlBeforeCheckGuide())) {
            load(IDeepLinkService::class.java).jumpFromStepOne(this, linkUri)
        }
        // Set before finish() on every path that reaches home: skip menu, skip guide, and result
        // code 1 with RESULT_OK.
        DefaultSharedPs.needSkipUserInfoPage = true
        finish()
    }

    // Shared exit for user actions. It stops the presenter so a late skip-guide result cannot also
    // navigate, logs the interrupt, then goes home (skip) or to StepTwoActivity (role picked).
    private fun handleInterruptResult(isSkipInfoCollect: Boolean) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(isSkipInfoCollect),
                this,
                quickRedirect,
                false,
                23059
        ).isSupported) {
            return
        }
        releasePresenter()

        // Logs hardware_zlink_detect_result with result "interrupt"; showSkipGuide logs the same
        // event with "success".
        log(
                "hardware_zlink_detect_result",
                this,
                "result" to "interrupt"
        )

        if (isSkipInfoCollect) {
            logSkipPersonalDetails()
            navigateToHome()
        } else {
            // This screen stays open here. It closes through navigateToHome, for example from
            // onActivityResult with code 1 and RESULT_OK.
            StepTwoActivity.start(this, linkUri)
        }
    }

    // detain_window_show is sent through the basebiz log extension, unlike the privacy_show/accept
    // events, which go straight to EventLogger.
    private fun logDetainShow() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23029
        ).isSupported) {
            return
        }
        log("detain_window_show", this)
    }

    // url is really the button outcome, "reject" or "agree", sent as the result parameter.
    private fun logDetainClick(url: String) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(url),
                this,
                quickRedirect,
                false,
                23046
        ).isSupported) {
            return
        }
        log(
                "detain_window_click",
                this,
                "result" to url
        )
    }

    // Sends privacy_show straight through EventLogger with no extra parameters.
    private fun logPrivacyShow() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23061
        ).isSupported) {
            return
        }
        val event = Event.create("privacy_show")
        EventLogger.log(this, event)
    }

    // Sends privacy_accept straight through EventLogger; it is reached only through the one-second
    // timer.
    private fun logPrivacyAccept() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23065
        ).isSupported) {
            return
        }
        val event = Event.create("privacy_accept")
        EventLogger.log(this, event)
    }

    // Tags the skip event with step "1", from the Skip menu path only.
    private fun logSkipPersonalDetails() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23035
        ).isSupported) {
            return
        }
        val event = Event.create("new_skippersonaldetails")
        event.params.put("step", "1")
        EventLogger.log(this, event)
    }

    // Sent through the basebiz log extension, from the agreement dialog's refuse button only.
    private fun logPrivacyReject() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23063
        ).isSupported) {
            return
        }
        log("privacy_reject", this)
    }

    // Saves userType 3 on the server, then mirrors it into the local userData once the server
    // responds.
    private fun uploadUserType() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23030
        ).isSupported) {
            return
        }
        val loginService = load(ILoginService::class.java)

        // Returns without any request unless the login service's alreadyCheckAndLogOutWhenNoLogin
        // flag is true.
        if (!loginService.alreadyCheckAndLogOutWhenNoLogin) {
            return
        }

        // A fresh UserInfo carrying only userType 3 is sent, independent of the userInfo field and
        // of any role tapped.
        val info = Model_User.UserInfo()
        info.userType = 3
        val req = PB_User.SaveUserReq()
        req.userInfo = info
        Pb_Service.saveUserRxJava(req).ioMain()
            .subscribe(object : EmptyObserver<PB_User.SaveUserResp>() {
                // Runs only on a successful response; EmptyObserver handles every other callback.
                // It does the same read-modify-write as saveUserType, using the value that was
                // sent.
                override fun onNext(resp: PB_User.SaveUserResp) {
                    if (com.bytedance.hotfix.PatchProxy.proxy(
                            arrayOf(resp),
                            this,
                            quickRedirect,
                            false,
                            23023
                    ).isSupported) {
                        return
                    }
                    val loginService = load(ILoginService::class.java)
                    val userData = loginService.userData
                    userData.userType = info.userType
                    loginService.userData = userData
                }
            })
    }

    // The trace calls bracket super.onStart with start (true) and end (false) flags.
    override fun onStart() {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                quickRedirect,
                false,
                23027
        ).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onStart", false)
    }

    // Only the start trace (true) is recorded around super.onWindowFocusChanged.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(hasFocus),
                this,
                quickRedirect,
                false,
                23056
        ).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepOneActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    // Presenter callback. It does nothing unless skip is true; otherwise it logs the source when
    // one is present, uploads the user type and goes home.
    override fun showSkipGuide(skipGuide: SkipGuide) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(skipGuide),
                this,
                quickRedirect,
                false,
                23057
        ).isSupported) {
            return
        }
        if (!skipGuide.skip) {
            return
        }

        val source = skipGuide.source
        // Empty or null sources skip the success log but still continue to the upload and
        // navigation below.
        if (!TextUtils.isEmpty(source)) {
            log(
                    "hardware_zlink_detect_result",
                    this,
                    "result" to "success",
                    "from_source" to source
            )
        }

        // 上传用户类型
        uploadUserType()
        // Runs right after starting the upload, without waiting for the server response.
        navigateToHome()
    }

    // Presenter failure path: logs the throwable under its own tag and treats the failure as no
    // skip.
    override fun showError(t: Throwable) {
        if (com.bytedance.hotfix.PatchProxy.proxy(
                arrayOf(t),
                this,
                quickRedirect,
                false,
                23038
        ).isSupported) {
            return
        }
        HLogger.tag("checkLampDownloader").e(t)
        // With skip false, showSkipGuide returns at its first check, so an error leaves the user
        // on this screen.
        showSkipGuide(SkipGuide(false, ""))
    }
}
