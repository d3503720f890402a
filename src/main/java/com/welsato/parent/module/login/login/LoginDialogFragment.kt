/*
 * Presents login as a bottom-sheet dialog that hosts either a one-key login child or a phone-code
 * child in one container, chosen by a settings flag read once when the fragment is built. The
 * one-key child reports back through oneKeyLoginListener, and a fallback from it swaps in the
 * phone child and resizes the sheet to the normal-login height. Login requests go to a lazily
 * created presenter, which is attached to loginViewCallback in onCreateView and detached in
 * onDestroyView. On success the callback stores the account, starts the websocket service with the
 * session key, then either checks for a new-user invite or reloads the profile before dismissing.
 * The companion object keeps static guide state, a queued guide task and a shown flag, that
 * controls when the dialog is offered as a guide.
 */
package com.welsato.parent.module.login.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.LoginEventReporter
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.bundle
import com.welsato.common.fragment.dialogFragment
import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.common.rx.ioMain
import com.welsato.common.security.SecuritySdkHelper
import com.welsato.common.track.Event
import com.welsato.common.track.IPage
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.utils.StatusBarUtils
import com.welsato.common.ui.utils.UIUtils
import com.welsato.common.utils.DateUtil
import com.welsato.h.auth.proto.PB_Auth
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.parent.module.basebiz.clickListeners
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.net.BaseNetErrorHandler
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.widget.BottomSheetFragment
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.guidetask.GuideTaskProtocol
import com.welsato.parent.module.commonui.guidetask.checkShow
import com.welsato.parent.module.commonui.guidetask.dismiss
import com.welsato.parent.module.commonui.guidetask.show
import com.welsato.parent.module.commonui.guidetask.HGuideTaskManager
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.LoginGuidePrefs
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.UserInfoFacade
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.gogokid.GoGoKidAuthManager
import com.welsato.parent.module.login.normal.PhoneLoginFragment
import com.welsato.parent.module.login.onekey.OneKeyLoginFragment
import com.welsato.parent.module.ws.api.IWSService
import com.ss.android.common.applog.AppLog
import com.welsato.common.ui.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * Handles its own close-button clicks and acts as a track handler whose next handler is the host
 * activity.
 */
class LoginDialogFragment : BottomSheetFragment(), View.OnClickListener, ITrackHandler {
    /**
     * 代表当前页面类型
     */
    private var loginType: LoginType? = null
    /**
     * 显示页面来源埋点字段
     */
    var fromAction = ""
    /**
     * 登录方式，最终用于埋点
     */
    var loginMethod = "mobile_code_login"
    /**
     * loading 弹窗
     */
    private var alertRequest: AlertRequest? = null
    /**
     * 登录埋点
     */
    val trackReporter = LoginTracker(this)
    /**
     * Read once per instance, so initViews (which child to add) and defaultLoginType (which height
     * to use) always agree.
     */
    private val oneKeyLoginEnabled: Boolean = HSettings.commonSetting().openOnekeyLogin
    /**
     * Created on first access, which is the attachView call in onCreateView.
     */
    private val loginPresenter: LoginPresenter by lazy { LoginPresenter() }

    override fun initData() {
        super.initData()
        /* 填充 from_action */
        arguments?.let {
            // A missing key or a null value leaves fromAction empty; the value is later passed to
            // both children and to every tracking call.
            fromAction = it.getString("from_action") ?: ""
        }
    }

    /**
     * Replaces whatever child is in the container and pushes the swap on the back stack, so back
     * returns to the previous child; commitAllowingStateLoss avoids an exception if state was
     * already saved.
     */
    private fun showNormalLoginFragment() {
        val normalLoginArguments = Bundle()
        normalLoginArguments.putString("from_action", fromAction)
        val normalLoginFragment = PhoneLoginFragment.newInstance()
        normalLoginFragment.arguments = normalLoginArguments
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_container, normalLoginFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .addToBackStack("")
            .commitAllowingStateLoss()
    }

    /**
     * loginType must become normal before dialogHeight is read, because the getter derives the
     * fraction from it.
     */
    private fun applyDialogHeight() {
        /*当前页面常规登录*/
        loginType = LoginType.normalLogin
        // With no activity nothing is resized; for example, a 2000px screen at the normal fraction
        // 0.75 gives a 1500px sheet.
        activity?.let {
            val dialogHeight = this.dialogHeight
            val computedHeight = if (dialogHeight > 0) {
                (UIUtils.getAppScreenHeight(it) * dialogHeight).toInt()
            } else {
                -1
            }
            // -1 is passed when the fraction is not positive, and setDialogHeight ignores it.
            setDialogHeight(computedHeight)
        }
    }

    /**
     * 设置 Dialog 内容区域的高度及 behavior 状态
     */
    private fun setDialogHeight(height: Int) {
        // Zero or negative heights leave the sheet as it is.
        if (height <= 0) {
            return
        }
        dialog?.let {
            it.window?.setDimAmount(dimAmount)
            /*找到Dialog内容区域的View*/
            val parentView = it.findViewById<View?>(R.id.design_bottom_sheet)
            if (parentView != null) {
                val layoutParams = parentView.layoutParams
                // The height is written onto the existing layout params object of the sheet
                // container.
                layoutParams.height = height
                val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
                // The peek height is set to the full sheet height, so the collapsed state shows
                // all of the content; behaviorState comes from the base class.
                applyBottomSheetState(bottomSheetBehavior, height, behaviorState)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setDimAmount(dimAmount)
            /*找到Dialog内容区域的View*/
            val parentView = it.findViewById<View>(R.id.design_bottom_sheet);
            if (parentView != null) {
                // Making the sheet non-hideable stops it from being dismissed by dragging it down.
                val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
                /*设置behavior的一些特性*/
                bottomSheetBehavior.isHideable = false//false设置成不能拖拽
            }
        }
    }

    private fun applyBottomSheetState(
        bottomSheetBehavior: BottomSheetBehavior<*>,
        height: Int,
        state: Int
    ) {
        /*设置behavior的一些特性*/
        bottomSheetBehavior.peekHeight = if (height <= 0) -1 else height
        // A state of -1 keeps the behavior's current state.
        if (state != -1) bottomSheetBehavior.state = state
    }

    private fun showLoadingAlert(msg: String?) {
        // At most one loading dialog is held at a time; if there is no activity, alertRequest
        // stays null and nothing is shown.
        if (null == alertRequest || true != alertRequest?.isShowing) {
            if (alertRequest == null) {
                alertRequest = activity?.let {
                    HAlert.show(it) {
                        theme = R.style.common_alert_dialog
                        customLayoutId = R.layout.basebiz_dialog_loading
                    }
                }
            }
        }
    }

    private fun dismissAlert() {
        alertRequest?.dismiss()
        // Cleared so the next showLoadingAlert call creates a new dialog.
        alertRequest = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        /*保持非透明*/
        dialog?.window?.let {
            // Gives the dialog window a white status bar with dark (light-mode) icons.
            StatusBarUtils.quickWhiteStatusWithLightMode(it)
        }
        // Attached before inflation so presenter results reach loginViewCallback; onDestroyView
        // detaches it again.
        loginPresenter.attachView(loginViewCallback)
        val dialogView: View =
            inflater.inflate(R.layout.login_dialog, container, false)
        return dialogView
    }

    override fun onDestroyView() {
        loginPresenter.detachView()
        // Tells the guide task queue the dialog is gone, which runs its dismiss block, then drops
        // the static task and resets the flag so the guide can be shown again.
        guideTaskProtocol?.notifyDismiss()
        guideTaskProtocol = null
        isGuideShown = false
        super.onDestroyView()
    }

    private var loginInput = ""

    /**
     * Both children get the same arguments bundle holding from_action; only the one-key child is
     * also given the listener, view callback and tracker.
     */
    override fun initViews(view: View) {
        clickListeners(
            this, R.id.login_dialog_close
        )
        /* 填充 from_action */
        val oneKeyLoginArguments = Bundle()
        oneKeyLoginArguments.putString("from_action", fromAction)
        // Reports that the login view was shown, together with whether one-key login is enabled.
        LoginEventReporter.reportLoginViewShow(oneKeyLoginEnabled)
        if (oneKeyLoginEnabled) {
            val oneKeyLoginFragment = OneKeyLoginFragment.newInstance()
            oneKeyLoginFragment.loginHandler = oneKeyLoginListener
            oneKeyLoginFragment.loginCallback = loginViewCallback
            oneKeyLoginFragment.tracker = trackReporter
            oneKeyLoginFragment.arguments = oneKeyLoginArguments
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, oneKeyLoginFragment)
                .commitAllowingStateLoss()
        } else {
            // Records that phone login was used because the one-key switch is off.
            LoginEventReporter.reportNormalLoginSwitch("one_key_login_switch_close")
            val normalLoginFragment = PhoneLoginFragment.newInstance()
            normalLoginFragment.arguments = oneKeyLoginArguments
            childFragmentManager.beginTransaction()
                .add(R.id.fl_container, normalLoginFragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * 读取高度
     */
    override val dialogHeight: Float
        get() = computeDialogHeight()

    /**
     * 初始化页面高度
     * 1.根据开关需要显示的一键登录 Or 手机号码登录
     * 2.根据需要显示的Dialog计算显示的高度
     */
    private fun computeDialogHeight(): Float {
        // Picks the default type only once; after applyDialogHeight it stays normalLogin.
        if (loginType == null) {
            loginType = defaultLoginType()
        }
        activity?.let {
            // One-key login uses a fixed 458dp as a fraction of the screen; for example, at
            // density 3 that is 1374px, and on a 2290px screen the fraction is 0.6.
            return if (loginType == LoginType.oneKeyLogin) {
                UIUtils.dp2px(
                    it,
                    458f
                ).toFloat() / UIUtils.getAppScreenHeight(it)
            } else {
                0.75f
            }
        }
        // Without an activity the base class fraction is used.
        return super.dialogHeight
    }

    /**
     * 初始化显示页面是一键登录 or 手机号码登录
     */
    private fun defaultLoginType(): LoginType = if (oneKeyLoginEnabled) {
        LoginType.oneKeyLogin
    } else {
        LoginType.normalLogin
    }

    override fun onClick(v: View) {
        // The click is passed to ClickAgent before the close check runs.
        ClickAgent.onClick(v)
        if (v.id == R.id.login_dialog_close) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 一键登录结果回调
     */
    val oneKeyLoginListener: LoginListener = object : LoginListener {
        override fun onLoginStart() {
            // Stored so that onPhoneLoginSucceeded reports the method that actually started the
            // login.
            loginMethod = "one_click_login"
            trackReporter.logLoginEnter(
                "one_click_login",
                fromAction,
                "popup"
            )
        }

        override fun onLoginLoading(isAlreadyLogin: Boolean) {
            // Falls back to phone-code login: the sheet is resized to 0.75 of the screen before
            // the phone child replaces the one-key child, and the tracked method is reset.
            applyDialogHeight()
            showNormalLoginFragment()
            loginMethod = "mobile_code_login"
            trackReporter.logLoginEnter(
                "mobile_code_login",
                fromAction,
                "popup"
            )
        }

        override fun onPhoneLoginRequested(
            phoneNumber: String,
            entity: UserEntity,
            loginType: String,
            shouldShowSuccess: Boolean
        ) {
            //开始获取用户数据，通知WebView消除点击效果
            HEventPool.publish(HEvent("login_event", ""))
            // The presenter reports the result through loginViewCallback, ending in
            // onPhoneLoginSucceeded on success.
            loginPresenter.submitPhoneLogin(
                phoneNumber, entity, loginType, shouldShowSuccess
            )
        }

        override fun onLoginError(msg: String) {
            showToast(msg)
        }
    }

    val loginViewCallback: LoginView = object : LoginView {

        override fun showLoadingDialog(title: String) {
            showLoadingAlert(title)
        }

        override fun hideLoadingDialog() {
            dismissAlert()
        }

        override fun showToast(msg: String?) {
            this@LoginDialogFragment.showToast(msg)
        }

        override fun showToast(id: Int) {
            HToast.show(id)
        }

        override fun showRetryLoading(msg: String) {

        }

        override fun showRetryError(errorMsg: String) {

        }

        override fun showRetryNetError(errorMsg: String) {

        }

        override fun showRetryContent() {

        }

        override fun showRetryEmpty(msg: String) {

        }

        // The order matters: the event is tracked with the current loginMethod, the account and
        // session key are stored, then the follow-up runs; new users stay in the dialog until the
        // invite query returns.
        override fun onPhoneLoginSucceeded(phoneNumber: String, entity: UserEntity, loginType: String) {
            trackReporter.logLoginSuccessEvent(
                loginType,
                loginMethod,
                fromAction,
                "success",
                null,
                "popup"
            )
            HLogger.tag("LOGIN_DIALOG").d("loadUserInfoAgain success")
            UserInfoFacade.getInstance().saveParentBdAccount(phoneNumber, entity)
            // 启动ws
            IWSService::class.java.load().let {
                // The session id is set before initWs so the new connection uses the freshly
                // issued session key.
                it.setSessionId(entity.sessionKey)
                it.initWs()
            }
            SecuritySdkHelper.setSessionKey(entity.sessionKey)
            // Clears the expired flag in the network error handler now that a new session exists.
            BaseNetErrorHandler.resetExpiredFlag()
            GoGoKidAuthManager.subscribeAuthEvents()
            val context = NCAppContext.getAppContext()
            showToast(context.getResources().getString(R.string.login_login_success))
            // Existing users trigger a profile reload in the background, and the dialog closes
            // straight away without waiting for it.
            if (entity.isNewUser) {
                queryNewUserInvite(phoneNumber, entity)
            } else {
                loadUserInfo(phoneNumber, entity)
                this@LoginDialogFragment.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * 设置父级的处理者
     */
    override fun setNextHandler(nextHandler: ITrackHandler) {

    }

    override fun getNextHandler(): ITrackHandler? {
        // Track events go up to the activity when it implements ITrackHandler; otherwise the chain
        // ends here.
        return activity as? ITrackHandler
    }

    override fun handleTrackEvent(event: Event) {
        // Events from an activity that is not an IPage are left without from-page info.
        if (activity !is IPage) {
            return
        }
        event.addFromPageInfo((activity as IPage).getPageInfo())
    }

    /**
     * 重新拉取用户信息并保存
     */
    private fun loadUserInfo(phoneNumber: String, entity: UserEntity) {
        // The service's userData is written in doOnNext, before the observer runs; both observer
        // callbacks are empty, so a failed load leaves userData unchanged.
        val req = PB_User.LoadUserReq()
        req.userId = entity.uid
        Pb_Service.loadUserRxJava(req)
            .doOnNext { resp ->
                val userInfo = resp.userInfo
                val loginService = ILoginService::class.java.load()
                // The session field comes from AppLog, not from the login entity.
                loginService.userData = (
                    UserInfoModel(
                        userInfo.userId,
                        userInfo.gender,
                        userInfo.icon,
                        userInfo.school,
                        userInfo.schoolId,
                        userInfo.stuGrade,
                        userInfo.nickName,
                        userInfo.mobile,
                        AppLog.getSessionKey(),
                        userInfo.userType,
                        userInfo.isDeviceBind,
                        userInfo.schoolProvinceName,
                        userInfo.introduction
                    )
                )
            }
            .ioMain()
            .subscribe(object : HObserver<PB_User.LoadUserResp>() {
                override fun onNext(response: PB_User.LoadUserResp) {
                }

                override fun onError(msg: String, e: Throwable) {
                }
            })
    }

    /**
     * 新用户登录后查询邀请信息，有邀请时跳转邀请页
     */
    private fun queryNewUserInvite(phoneNumber: String, entity: UserEntity) {
        // Every outcome (invite, no invite, error) ends with loadUserInfo and a dismiss; only a
        // valid invite also opens the Flutter invite page.
        DeviceAuthApi.queryNewUserInviteInfo(PB_Auth.QueryNewUserInviteInfoReq())
            .ioMain()
            .subscribe(object : HObserver<PB_Auth.QueryNewUserInviteInfoResp>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(resp: PB_Auth.QueryNewUserInviteInfoResp) {
                    // All four must hold: error code 0, invite info present, a non-zero inviteId
                    // and an attached activity; for example, inviteId 0 falls through to the
                    // no-invite path.
                    if (resp.baseResp?.error?.code == 0 && resp.hasNewUserInviteInfo &&
                        resp.inviteInfo.inviteId != 0L && activity != null
                    ) {
                        // Uses the first IFlutterService found by the service loader and passes
                        // the invite and inviter fields as page arguments.
                        ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).toHFlutterPage(
                            activity!!,
                            "/new_user_invited_page",
                            "",
                            hashMapOf(
                                "greeting" to resp.inviteInfo.greeting,
                                "inviteContent" to resp.inviteInfo.inviteContent,
                                "nickName" to resp.inviteInfo.userInfo.nickName,
                                "icon" to resp.inviteInfo.userInfo.icon,
                                "stuGrade" to resp.inviteInfo.userInfo.stuGrade,
                                "gender" to resp.inviteInfo.userInfo.gender,
                                "inviteId" to resp.inviteInfo.inviteId,
                                "relationNameValue" to resp.inviteInfo.relationName
                            )
                        )
                        loadUserInfo(phoneNumber, entity)
                        dismissAllowingStateLoss()
                        // Returns early so the fallback reload and dismiss below do not run a
                        // second time.
                        return
                    }
                    // Only debug builds show a toast when the request succeeds without usable
                    // invite info.
                    if (NCAppContext.getInstance().isDebug()) {
                        ToastUtils2.showToast(activity, "请求成功但是没有邀请用户信息")
                    }
                    loadUserInfo(phoneNumber, entity)
                    dismissAllowingStateLoss()
                }

                override fun onError(msg: String, e: Throwable) {
                    // On failure, debug builds show a toast and the login still completes.
                    if (NCAppContext.getInstance().isDebug()) {
                        ToastUtils2.showToast(activity, "网络错误")
                    }
                    loadUserInfo(phoneNumber, entity)
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * State here is static, so it is shared by every dialog instance and outlives any single one.
     */
    companion object {
        /**
         * 当前登录引导任务
         */
        private var guideTaskProtocol: GuideTaskProtocol? = null

        /**
         * 是否显示过引导弹窗
         */
        var isGuideShown: Boolean = false
            private set

        fun showGuideDialog(fromAction: String, activity: FragmentActivity) {
            // Skips showing while the flag is set; onDestroyView resets it when the dialog goes
            // away.
            if (isGuideShown) {
                return
            }
            activity.dialogFragment<LoginDialogFragment> {
                allowEraseState = true
                fragmentName = LoginDialogFragment::class.java.name
                bundle {
                    putCharSequence("from_action", fromAction)
                }
                // Marks the guide as shown while the dialog is being built.
                setShowGuideShown(true)
            }
        }

        fun setGuideTask(guideTask: GuideTaskProtocol?) {
            guideTaskProtocol = guideTask
        }

        fun setShowGuideShown(show: Boolean) {
            this.isGuideShown = show
        }

        fun showGuideDialogWhen(
            fromAction: String,
            activity: FragmentActivity,
            shouldShow: () -> Boolean
        ) {
            // Registers the dialog as a deferred guide task and keeps the handle so onDestroyView
            // can report its dismissal; this path does not check isGuideShown.
            setGuideTask(HGuideTaskManager.addAsyncTaskQueue {
                type = 6
                show {
                    activity.dialogFragment<LoginDialogFragment> {
                        allowEraseState = true
                        fragmentName = LoginDialogFragment::class.java.name
                        bundle {
                            putCharSequence(
                                "from_action",
                                fromAction
                            )
                        }
                        setShowGuideShown(true)
                    }
                }
                dismiss {
                    // Each dismissal records the time and raises the show count; shouldShowGuide
                    // reads both values.
                    LoginGuidePrefs.lastGuideTime = Date().time
                    LoginGuidePrefs.loginGuideShows = LoginGuidePrefs.loginGuideShows + 1
                }
                // The guide shows only when the local limits allow it and the caller's predicate
                // also returns true.
                checkShow {
                    /*每周触发一次，最多三次*/
                    shouldShowGuide() && shouldShow()
                }
            })
        }

        private fun shouldShowGuide(): Boolean {
            val currentTime = System.currentTimeMillis()
            val loginGuideShows = LoginGuidePrefs.loginGuideShows;
            // Checks whether the last guide time falls in the latest week, as judged by DateUtil.
            val showInLastWeek = DateUtil.isLatestWeek(currentTime, LoginGuidePrefs.lastGuideTime)
            HLogger.tag("LOGIN_DIALOG").i("HomeActivityPresenter $loginGuideShows $showInLastWeek")
            // For example, a count of 2 with no show in the latest week returns true, while a
            // count of 3 returns false whatever the date.
            return loginGuideShows < 3 && !showInLastWeek
        }
    }
}
