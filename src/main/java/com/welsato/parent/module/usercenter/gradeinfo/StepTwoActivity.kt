/*
 * Second onboarding screen, where a parent picks a grade from four column layouts, gated by a
 * privacy-consent dialog and by a deep-link check that can skip the screen. initViews binds the
 * layouts and then shows the consent dialog. Consent is stored in DefaultSharedPs and starts a
 * DeepLinkPresenter, whose showSkipGuide or showError callback may send the user straight home.
 * Checks in any layout reach onViewCheckedChanged, which clears the previously selected layout,
 * updates selectedGrade and enables the next button. The next button or the skip menu releases the
 * controller, then either posts the grade through GradeInfoPresenter or goes home directly. Most
 * methods first ask PatchProxy whether it is supported and, if so, return or use its result
 * instead of running their own body.
 */
package com.welsato.parent.module.usercenter.gradeinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.track.Event
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.common.ui.DensityHelper
import com.welsato.common.ui.extutils.dp2pxFloat
import com.welsato.common.utils.NetworkUtils
import com.welsato.common.utils.NumberParser
import com.welsato.loadretry.core.LoadManager
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.init.DeepLinkRouter
import com.welsato.parent.module.basebiz.loadstatus.EmptyStatus
import com.welsato.parent.module.basebiz.loadstatus.ErrorStatus
import com.welsato.parent.module.basebiz.loadstatus.LoadingStatus
import com.welsato.parent.module.basebiz.loadstatus.NetErrorStatus
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.DefaultSharedPs
import com.welsato.parent.module.basebiz.util.GradeUtil
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.actionLeft
import com.welsato.parent.module.commonui.alert.alertbase.actionLink
import com.welsato.parent.module.commonui.alert.alertbase.actionRight
import com.welsato.parent.module.commonui.alert.alertbase.contentStyle
import com.welsato.parent.module.commonui.alert.alertbase.windowStyle
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.deeplink.api.SkipGuide
import com.welsato.parent.module.home.api.IHomeService
import com.welsato.parent.module.usercenter.presenter.DeepLinkContract
import com.welsato.parent.module.usercenter.presenter.DeepLinkPresenter
import com.welsato.parent.module.commonui.uibase.layout.SelectAbleColumnLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.usercenter_activity_step_two.*
import java.util.concurrent.TimeUnit

/**
 * Acts as the view for two presenters: DeepLinkContract.View receives showSkipGuide and showError,
 * and GradeInfoView receives finishPage. It also listens for checks in every grade layout.
 */
class StepTwoActivity : BaseMVPParentActivity<GradeInfoView, GradeInfoPresenter>(), View.OnClickListener, DeepLinkContract.View, GradeInfoView, SelectAbleColumnLayout.OnViewCheckedChangeListener {

    /**
     * One layout per grade group, looked up in initViews; each is null if its id does not resolve
     * to a SelectAbleColumnLayout.
     */
    private var preschoolLayout: SelectAbleColumnLayout? = null
    private var primarySchoolLayout: SelectAbleColumnLayout? = null
    private var juniorSchoolLayout: SelectAbleColumnLayout? = null
    private var otherLayout: SelectAbleColumnLayout? = null
    /**
     * The layout that holds the current check, kept so that a check in a different layout can
     * clear this one.
     */
    private var selectedItemLayout: SelectAbleColumnLayout? = null
    /**
     * Non-null only between initFlowController and releaseFlowController; releasing it
     * unsubscribes it.
     */
    private var flowController: DeepLinkContract? = null
    /**
     * Deep link handed over by start(); null when none was given, which makes navigateToHome pass
     * true to toMainActivityHome.
     */
    private var linkUri: Uri? = null
    /**
     * -1 means no grade is chosen; any other value is the integer tag of the checked child, and
     * that value is sent to updateUserGrade.
     */
    private var selectedGrade = -1

    /**
     * Delegates to createGradePresenter, so presenter creation also goes through the PatchProxy
     * check.
     */
    public override fun onCreatePresenter(): GradeInfoPresenter {
        return createGradePresenter()
    }

    fun createGradePresenter(): GradeInfoPresenter {
        val _retval_ = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25785)
        if (_retval_.isSupported) {
            return _retval_.result as GradeInfoPresenter
        }
        return GradeInfoPresenter()
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25791).isSupported) {
            return
        }
        // The safe cast yields null when the extra is absent or is not a Uri.
        linkUri = intent.getParcelableExtra<Parcelable>(KEY_LINK_URI) as? Uri
        // The load-status configuration is posted to DeepLinkRouter rather than applied at once;
        // clearLoadRetry clears that router when consent is granted.
        DeepLinkRouter.instance.post(Runnable { // 用于页面如果出现load的retry处理
            LoadManager.newBuilder()
                    .setLoadingStatus(LoadingStatus())
                    .setEmptyStatus(EmptyStatus())
                    .setNetErrorStatus(NetErrorStatus())
                    .setErrorStatus(ErrorStatus())
                    .apply()
        })
    }

    public override fun onResume() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25799).isSupported) {
            return
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onResume", true)
        super.onResume()
        // Applied on every resume, not only on creation, so the custom density is set again
        // whenever the screen returns to the foreground.
        if (isDensityEnabled()) {
            DensityHelper.setCustomDensity(this, application, 375f)
        }
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onResume", false)
    }

    override fun initMenu() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25774).isSupported) {
            return
        }
        super.initMenu()
        // Adds the skip item; taps on it arrive in onOptionsItemSelected.
        toolbar?.addMenuItem(
                R.id.usercenter_menu_skip,
                getString(R.string.usercenter_menu_skip)
        )
        toolbar?.setMenuTitleColor(
                R.id.usercenter_menu_skip,
                R.color.textContextColor
        )
        toolbar?.setBackgroundResource(R.color.white)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val _retval_ = PatchProxy.proxy(arrayOf(item), this, patchRedirect, false, 25793)
        if (_retval_.isSupported) {
            return _retval_.result as Boolean
        }
        // Skip leaves without saving a grade and skips the network check, because handleNextStep
        // goes straight to navigateToHome when its flag is true.
        if (item.itemId == R.id.usercenter_menu_skip) {
            handleNextStep(skipGradeInfoPage = true)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Once consent is stored, it starts the deep-link flow controller and returns without a dialog.
     * Otherwise the controller is started only from the agree buttons of this dialog or the detain
     * dialog, so the skip-guide lookup never runs before consent.
     */
    private fun showInfoGuideDialog() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25788).isSupported) {
            return
        }
        if (DefaultSharedPs.isPrivacyDialogShown) {
            initFlowController()
            return
        }
        // The message is HTML: the two anchors become links that actionLink opens in a web view,
        // and the br and b tags break up and bold the remaining string resources.
        val sb = StringBuilder()
        sb.append(NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_1))
        sb.append(String.format("<a href=%s>%s</a>", "https://legal.example/agreement.html", NCAppContext.getAppContext().getString(
                        R.string.usercenter_agreement)))
        sb.append(NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_2))
        sb.append(String.format("<a href=%s>%s</a>", "https://legal.example/privacy.html", NCAppContext.getAppContext().getString(
                        R.string.usercenter_private_policy)))
        sb.append(NCAppContext.getAppContext().getString(R.string.usercenter_dialog_info_guide_3))
        sb.append(String.format("<br>%s", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_4)))
        sb.append(String.format("<br>%s", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_5)))
        sb.append(String.format("<br>%s", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_6)))
        sb.append(String.format("<br>%s", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_7)))
        sb.append(String.format("<br>%s <b>%s</b>", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_8), NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_9)))
        sb.append(String.format("<br>%s", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_10)))
        sb.append(String.format("<br>%s", NCAppContext.getAppContext().getString(
                        R.string.usercenter_dialog_info_guide_11)))
        HAlert.show(this) {
            titleId = R.string.usercenter_dialog_info_guide_title
            buttonRightId = R.string.usercenter_dialog_agree
            buttonLeftId = R.string.usercenter_dialog_not_use
            closeIconShown = false
            linkUnderLine = false
            message = sb
            windowStyle {
                messageInsetTop = 8
            }
            contentStyle {
                lineSpacingExtra = 8.0f.dp2pxFloat()
            }
            // Declining stores no consent; it opens the detain dialog and logs the rejection.
            actionLeft {
                showDetainDialog()
                logPrivacyReject()
            }
            actionRight {
                // The flag is written before initFlowController, so any later call to this method
                // takes the early return. The accept event is logged one second later through
                // scheduleAcceptTrack.
                DefaultSharedPs.isPrivacyDialogShown = true
                HAlert.dismiss(this@StepTwoActivity)
                clearLoadRetry()
                initFlowController()
                scheduleAcceptTrack()
            }
            actionLink { _, _, url: String ->
                load(WebViewService::class.java).startWebActivity(this@StepTwoActivity, url)
            }
        }
        // Logged on every show, including the re-show triggered from the detain dialog's link.
        logPrivacyShow()
    }

    public override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25778).isSupported) {
            return
        }
        super.onDestroy()
        // Unsubscribes any skip-guide load still in flight when the activity is destroyed.
        releaseFlowController()
    }

    /**
     * A second call finds the field already null and does nothing; both handleNextStep and
     * onDestroy call it.
     */
    private fun releaseFlowController() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25780).isSupported) {
            return
        }
        if (flowController != null) {
            flowController!!.unsubscribe()
            flowController = null
        }
    }

    private fun initFlowController() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25763).isSupported) {
            return
        }
        // Registers this activity with ActivityManager only when that manager reports no current
        // activity, and does so before the presenter is built.
        if (ActivityManager.getInstance().currentActivity == null) {
            ActivityManager.getInstance().onActivityCreated(this)
        }
        // The presenter reports back through showSkipGuide on a result or showError on failure.
        flowController = DeepLinkPresenter(this)
        flowController?.loadSkipGuide(intent)
    }

    private fun scheduleAcceptTrack() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25787).isSupported) {
            return
        }
        // Emits once after one second on the main thread and then logs privacy_accept; an error is
        // only printed.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HObserver<Long>() {
                    override fun onNext(t: Long) {
                        if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 25747).isSupported) {
                            return
                        }
                        logPrivacyAccept()
                    }

                    override fun onError(msg: String, e: Throwable) {
                        if (PatchProxy.proxy(arrayOf(msg, e), this, patchRedirect, false, 25746).isSupported) {
                            return
                        }
                        (e as java.lang.Throwable).printStackTrace()
                    }
                })
    }

    private fun logPrivacyAccept() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25805).isSupported) {
            return
        }
        // Sent through EventLogger, unlike the reject and detain events, which use the log
        // extension.
        EventLogger.log(this, Event.create("privacy_accept"))
    }

    private fun logPrivacyShow() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25800).isSupported) {
            return
        }
        EventLogger.log(this, Event.create("privacy_show"))
    }

    private fun clearLoadRetry() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25768).isSupported) {
            return
        }
        // Clears what initData posted to DeepLinkRouter.
        DeepLinkRouter.instance.clear()
    }

    private fun logPrivacyReject() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25802).isSupported) {
            return
        }
        log("privacy_reject", this)
    }

    /**
     * Second chance after a refusal. The left button finishes the activity. The right button
     * stores consent and starts the controller like the guide's agree button, but schedules no
     * delayed accept event. The link dismisses this dialog and reopens the guide dialog.
     */
    private fun showDetainDialog() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25794).isSupported) {
            return
        }
        val buffer = StringBuffer()
        buffer.append(NCAppContext.getAppContext().getString(R.string.usercenter_detain_msg_1))
        // The link's href is never used, because actionLink below ignores its url argument.
        buffer.append(String.format("<a href=%s>%s</a>", "", NCAppContext.getAppContext().getString(
                        R.string.usercenter_detain_msg_2)))
        buffer.append(NCAppContext.getAppContext().getString(R.string.usercenter_detain_msg_3))
        HAlert.show(this) {
            titleId = R.string.usercenter_detain_title
            buttonRightId = R.string.usercenter_detain_right_button
            buttonLeftId = R.string.usercenter_detain_left_button
            message = buffer
            closeIconShown = false
            linkUnderLine = false
            windowStyle {
                messageInsetTop = 8
            }
            contentStyle {
                textSize = 15
                lineSpacingExtra = 10.0f.dp2pxFloat()
            }
            actionLeft {
                logDetainWindowClick("reject")
                finish()
            }
            actionRight {
                DefaultSharedPs.isPrivacyDialogShown = true
                HAlert.dismiss(this@StepTwoActivity)
                clearLoadRetry()
                logDetainWindowClick("agree")
                initFlowController()
            }
            actionLink { _, _, _ ->
                HAlert.dismiss(this@StepTwoActivity)
                showInfoGuideDialog()
            }
        }
        logDetainWindowShow()
    }

    private fun logDetainWindowShow() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25769).isSupported) {
            return
        }
        log("detain_window_show", this)
    }

    private fun logDetainWindowClick(result: String) {
        if (PatchProxy.proxy(arrayOf(result), this, patchRedirect, false, 25784).isSupported) {
            return
        }
        log(
                "detain_window_click",
                this,
                "result" to result
        )
    }


    override fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25770).isSupported) {
            return
        }
        // Grade layouts are set up before click listeners and the consent dialog. The
        // new-user-guide flag is set even when the dialog is only shown and not yet answered.
        super.initViews()
        // selectedGrade is still -1 here on a fresh instance, so a layout gets a preselected item
        // only if one of its children is tagged "-1".
        preschoolLayout = initGradeLayout(
                R.id.select_grade_preschool,
                selectedGrade
        )
        primarySchoolLayout = initGradeLayout(
                R.id.select_grade_primary_school,
                selectedGrade
        )
        juniorSchoolLayout = initGradeLayout(
                R.id.select_grade_junior_school,
                selectedGrade
        )
        otherLayout = initGradeLayout(R.id.select_grade_other, selectedGrade)
        // Turned off on all four layouts.
        preschoolLayout?.enableTypefaceChange = false
        primarySchoolLayout?.enableTypefaceChange = false
        juniorSchoolLayout?.enableTypefaceChange = false
        otherLayout?.enableTypefaceChange = false
        bindClickListeners()
        logNewPersonalDetailsShow()
        showInfoGuideDialog()
        DefaultSharedPs.showNewUserGuide = true
    }

    /**
     * Returns the layout with its selection restored and this activity set as its checked
     * listener. When several layouts match, selectedItemLayout ends up as the last one processed,
     * which is otherLayout.
     */
    private fun initGradeLayout(viewId: Int, selectedGrade: Int): SelectAbleColumnLayout? {
        val _retval_ = PatchProxy.proxy(arrayOf(viewId, selectedGrade), this, patchRedirect, false, 25764)
        if (_retval_.isSupported) {
            return _retval_.result as SelectAbleColumnLayout?
        }
        val layout: SelectAbleColumnLayout?
        layout = findViewById<View>(viewId) as? SelectAbleColumnLayout
        if (layout != null) {
            val selectIndex = findSelectedIndex(selectedGrade, layout)
            layout.selectedItem = selectIndex
            layout.checkedListener = this
            if (selectIndex != -1) {
                selectedItemLayout = layout
            }
        }
        return layout
    }

    private fun findSelectedIndex(
            selectedGrade: Int,
            layout: SelectAbleColumnLayout
    ): Int {
        val _retval_ = PatchProxy.proxy(arrayOf(selectedGrade, layout), this, patchRedirect, false, 25765)
        if (_retval_.isSupported) {
            return _retval_.result as Int
        }
        // Grades are stored as string tags, so grade 3 is looked up as tag "3". findViewWithTag
        // may return a nested descendant, in which case indexOfChild gives -1.
        val view = layout.findViewWithTag<View>(selectedGrade.toString())
        var index = -1
        if (view != null) {
            index = layout.indexOfChild(view)
        }
        return index
    }

    /**
     * Inverse of findSelectedIndex: reads the tag of the child at selectedIndex and parses it to
     * an Int. For example, index 2 with tag "5" gives 5. An out-of-range index, a missing tag
     * (toString gives "null") or a non-numeric tag all give -1.
     */
    private fun parseGradeTag(selectedIndex: Int, layout: SelectAbleColumnLayout): Int {
        val _retval_ = PatchProxy.proxy(arrayOf(selectedIndex, layout), this, patchRedirect, false, 25760)
        if (_retval_.isSupported) {
            return _retval_.result as Int
        }
        val count = layout.childCount
        if (selectedIndex >= 0 && count > selectedIndex) {
            val checkedView = layout.getChildAt(selectedIndex)
            val tag = NumberParser.parseIntOrDefault(checkedView.tag.toString(), -1)
            if (-1 != tag) {
                return tag
            }
        }
        return -1
    }

    private fun bindClickListeners() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25773).isSupported) {
            return
        }
        // Registers this activity as the click listener for the next button; onClick handles it.
        this.clickListeners(this, fb_next_step)
    }

    override fun onViewCheckedChanged(
            view: View?,
            isChecked: Boolean
    ) {
        if (PatchProxy.proxy(arrayOf(view, (if (isChecked) 1 else 0).toByte()), this, patchRedirect, false, 25801).isSupported) {
            return
        }
        // Unchecks are ignored, so selectedGrade keeps its last value when an item is unchecked.
        val buttonView = view ?: return
        if (isChecked) {
            val layout = buttonView.parent as? SelectAbleColumnLayout
            if (layout != null) {
                // Only one layout keeps a checked item: moving to another layout resets the
                // previous one to -1 before taking over.
                if (layout != selectedItemLayout) {
                    if (selectedItemLayout != null) {
                        selectedItemLayout!!.selectedItem = -1
                    }
                    selectedItemLayout = layout
                }
                // The child index comes from a view tag keyed by R.id.widgetLayoutViewIndex; when
                // that tag is missing or not an Int, selectedGrade is left as it was.
                val selectedIndex =
                        buttonView.getTag(R.id.widgetLayoutViewIndex) as? Int
                if (selectedIndex != null) {
                    selectedGrade = parseGradeTag(selectedIndex, layout)
                }
                // The button enables only when a valid grade was parsed. For example, a child
                // tagged "abc" leaves the grade at -1 and the button disabled.
                fb_next_step?.isEnabled = selectedGrade != -1
            }
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false, 25789).isSupported) {
            return
        }
        // The click is passed to ClickAgent before it is handled.
        ClickAgent.onClick(v)
        if (v.id == R.id.fb_next_step) {
            handleNextStep(skipGradeInfoPage = false)
        }
    }

    private fun handleNextStep(skipGradeInfoPage: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (skipGradeInfoPage) 1 else 0).toByte()), this, patchRedirect, false, 25798).isSupported) {
            return
        }
        // The deep-link controller is released before any branch runs, including the offline toast
        // branch.
        releaseFlowController()
        if (skipGradeInfoPage) {
            navigateToHome()
        } else if (!NetworkUtils.isNetworkAvailable()) {
            showToast(R.string.basebiz_cannot_connect_net)
        } else {
            // The grade is sent only when the network check passes; the screen stays open until
            // the presenter responds.
            presenter.updateUserGrade(selectedGrade)
        }
    }

    override fun finishPage() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25783).isSupported) {
            return
        }
        // The grade name is logged and the result set before navigateToHome finishes the activity,
        // so the caller sees RESULT_OK.
        logNewPersonalDetails()
        setResult(Activity.RESULT_OK)
        navigateToHome()
    }

    private fun logNewPersonalDetails() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25771).isSupported) {
            return
        }
        log(
                "new_personaldetails",
                this,
                "grade" to GradeUtil.getGradeName(selectedGrade),
                "status" to "parent"
        )
    }

    private fun logNewPersonalDetailsShow() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25781).isSupported) {
            return
        }
        log(
                "new_personaldetails_show",
                this,
                "has_gender" to "no"
        )
    }

    override fun getPageInfo(): PageInfo? {
        val _retval_ = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25790)
        if (_retval_.isSupported) {
            return _retval_.result as PageInfo
        }
        // Created on the first call and cached in curPageInfo afterwards.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("grade_fill")
        }
        return curPageInfo
    }

    override fun showSkipGuide(skipGuide: SkipGuide) {
        if (PatchProxy.proxy(arrayOf(skipGuide), this, patchRedirect, false, 25796).isSupported) {
            return
        }
        // Nothing happens unless the guide says to skip, so the user stays on the grade screen.
        if (!skipGuide.skip) {
            return
        }
        val fromSource = skipGuide.source
        // The source is logged only when it is non-empty; navigation happens either way.
        if (!TextUtils.isEmpty(fromSource)) {
            log(
                    "hardware_zlink_detect_result",
                    this,
                    "result" to "success",
                    "from_source" to fromSource
            )
        }
        navigateToHome()
    }

    private fun navigateToHome() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25792).isSupported) {
            return
        }
        // toMainActivityHome receives true exactly when no deep link was handed in.
        load(IHomeService::class.java).toMainActivityHome(this, linkUri == null)
        // jumpFromStepOne runs only when urlBeforeCheckGuide is empty; otherwise only the home
        // screen is opened here.
        if (TextUtils.isEmpty(
                      load(IDeepLinkService::class.java)
                              .urlBeforeCheckGuide()
               )
        ) {
            load(IDeepLinkService::class.java)
                    .jumpFromStepOne(this, linkUri)
        }
        // Sets needSkipUserInfoPage before finishing, on every exit path to home.
        DefaultSharedPs.needSkipUserInfoPage = true
        finish()
    }

    override fun showError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf(e), this, patchRedirect, false, 25777).isSupported) {
            return
        }
        HLogger.tag("checkLampDownloader").e(e)
        // A skip guide with skip false makes showSkipGuide return at once, so a failed check logs
        // the error and leaves the user on this screen.
        showSkipGuide(SkipGuide(false, ""))
    }

    override fun getLayoutId(): Int {
        return R.layout.usercenter_activity_step_two
    }

    companion object {

        /**
         * Read by every PatchProxy call in this class and in the timer observer.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private const val KEY_LINK_URI = "link_uri"
        private const val LOG_TAG = "module-usercenter"

        fun start(activity: Activity, linkUri: Uri?) {
            if (PatchProxy.proxy(arrayOf(activity, linkUri), this, patchRedirect, false, 25744).isSupported) {
                return
            }
            val intent = Intent(activity, StepTwoActivity::class.java)
            // The extra is added only for a non-null link, so initData then reads null for
            // linkUri.
            if (linkUri != null) {
                intent.putExtra(KEY_LINK_URI, linkUri)
            }
            activity.startActivity(intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, patchRedirect, false, 25762).isSupported) {
            return
        }
        // The trace calls bracket the superclass call, marking where onCreate starts and ends.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onCreate", false)
    }

    public override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 25767).isSupported) {
            return
        }
        // The trace calls bracket super.onStart, as in onCreate and onResume.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.proxy(arrayOf((if (hasFocus) 1 else 0).toByte()), this, patchRedirect, false, 25795).isSupported) {
            return
        }
        // Records the start of window-focus handling before the superclass runs.
        ActivityAgent.onTrace("com.welsato.parent.module.usercenter.gradeinfo.StepTwoActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
