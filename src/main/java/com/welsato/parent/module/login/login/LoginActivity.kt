/*
 * Hosts the login screen, which shows either a one-key or a mobile-code login fragment and
 * finishes the sign-in once the login flow reports back through the LoginListener callbacks. The
 * first resume picks the fragment from a settings flag. The fragment may later switch to
 * mobile-code login through onLoginLoading. A login request is handed to LoginPresenter, and
 * onPhoneLoginSucceeded then stores the account, starts the socket and security session, and loads
 * the full user profile in the background. New users get one more request that may open an invite
 * page before the activity closes.
 */
package com.welsato.parent.module.login.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.LoginEventReporter
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.fragment.fragment
import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.common.rx.ioMain
import com.welsato.common.security.SecuritySdkHelper
import com.welsato.common.track.PageInfo
import com.welsato.h.auth.proto.PB_Auth.QueryNewUserInviteInfoReq
import com.welsato.h.auth.proto.PB_Auth.QueryNewUserInviteInfoResp
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User.LoadUserReq
import com.welsato.h.user.proto.PB_User.LoadUserResp
import com.welsato.h.device.auth.DeviceAuthApi
import com.welsato.parent.module.basebiz.base.activity.BaseMVPParentActivity
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.net.BaseNetErrorHandler
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.flutter.api.IFlutterService
import com.welsato.parent.module.login.LoginTracker
import com.welsato.parent.module.login.UserInfoFacade
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.gogokid.GoGoKidAuthManager
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.normal.MobileCodeLoginFragment
import com.welsato.parent.module.login.onekey.OneKeyLoginFragment2
import com.welsato.parent.module.ws.api.IWSService
import com.ss.android.common.applog.AppLog
import com.welsato.common.ui.utils.ToastUtils2
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Acts as its own LoginView and LoginListener, so the presenter and the login fragments report
 * back into this one activity.
 */
open class LoginActivity : BaseMVPParentActivity<LoginView, LoginPresenter>(), LoginListener, LoginView {

    /**
     * Read from settings once, when the activity is constructed; selectLoginType uses the value as
     * it stands on the first resume.
     */
    var oneKeyLoginEnabled = HSettings.commonSetting().openOnekeyLogin

    /**
     * Makes sure selectLoginType runs on the first resume only, so coming back to the screen later
     * does not replace the fragment the user is on.
     */
    private var firstResume = true
    /**
     * Sent as the mode in the success event; selectLoginType and onLoginLoading keep it in step
     * with the fragment being shown.
     */
    private var loginMode = "one_click_login"
    /**
     * A non-empty value turns on the bottom-slide enter and exit animations and is passed to every
     * login fragment and tracking call.
     */
    var fromAction: String = ""
    protected val loginTracker = LoginTracker(this)

    override fun onCreatePresenter(): LoginPresenter {
        return createPresenter()
    }

    fun createPresenter() = LoginPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace(
            "com.welsato.parent.module.login.login.LoginActivity",
            "onCreate",
            true
        )
        // The extra is read before super.onCreate so the transition can be overridden first; with
        // start(context) the default "" leaves the system animations in place.
        fromAction = intent.getStringExtra(EXTRA_FROM_ACTION) ?: ""
        if (fromAction.isNotEmpty()) {
            overridePendingTransition(
                R.anim.basebiz_slide_bottom_in,
                R.anim.basebiz_slide_bottom_silent
            )
        }
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace(
            "com.welsato.parent.module.login.login.LoginActivity",
            "onCreate",
            false
        )
    }

    override fun finish() {
        super.finish()
        // Pairs with the enter animation in onCreate, so a screen that slid in from the bottom
        // also slides out there.
        if (fromAction.isNotEmpty()) {
            overridePendingTransition(R.anim.basebiz_slide_bottom_silent, R.anim.basebiz_slide_bottom_out)
        }
    }

    override fun initViews() {
        super.initViews()
        LoginEventReporter.reportLoginViewShow(oneKeyLoginEnabled)
        toolbar?.activateNavigationBack(this, R.drawable.login_icon_navigation_back)
        setSlideable(false)
    }

    override fun onPostResume() {
        super.onPostResume()
        if (firstResume) {
            selectLoginType()
        }
        firstResume = false
    }

    /**
     * The qualified super call picks BaseMVPParentActivity's implementation of showLoading.
     */
    override fun showLoading() = super<BaseMVPParentActivity>.showLoading()

    override fun onLogin() {
    }

    override fun onLogout() {
    }

    /**
     * Always logs the one-click mode, unlike onLoginLoading, which logs the mobile-code mode.
     */
    override fun onLoginStart() {
        loginTracker.logLoginEnter(
            "one_click_login",
            fromAction,
            "page"
        )
    }

    /**
     * needRemove true means the code-input screen is shown in place of the current fragment and
     * the mode becomes mobile_code_login. False means it is added with backStackWhenAdd and the
     * mode stays one_click_login. loginMode changes even when showNormalLogin returns early.
     */
    override fun onLoginLoading(needRemove: Boolean) {
        showNormalLogin(needRemove)
        loginMode = if (needRemove) {
            "mobile_code_login"
        } else {
            "one_click_login"
        }
        if (needRemove) {
            // 调起验证码输入时上报这个信息
            loginTracker.logLoginEnter(
                "mobile_code_login",
                fromAction,
                "page"
            )
        }
    }

    override fun onPhoneLoginRequested(
        phoneNumber: String, userInfo: UserEntity, loginType: String, isAutoLogin: Boolean
    ) {
        HLogger.tag("module-login").d { "LoginActivity onLoginSuccess " }
        // The event goes out with an empty payload before the presenter submits the login, so
        // listeners hear of the attempt before its result.
        HEventPool.publish(HEvent(HEVENT_LOGIN, ""))
        presenter.submitPhoneLogin(phoneNumber, userInfo, loginType, isAutoLogin)
    }

    override fun onLoginError(msg: String) {
        showToast(msg)
    }

    /**
     * The profile is saved in doOnNext through LoadUserConsumer, which sits before ioMain.
     * UserLoadObserver therefore only logs errors, and a failed load leaves the login itself
     * standing.
     */
    fun loadUserInfo(info: UserEntity) {
        val req = LoadUserReq()
        req.userId = info.uid
        Pb_Service.loadUserRxJava(req)
            .doOnNext(LoadUserConsumer)
            .ioMain()
            .subscribe(UserLoadObserver())
    }

    /**
     * The steps run in order: track success, store the account, run the login jumper, start the
     * profile load, then pass userInfo.sessionKey to the socket service (setSessionId before
     * initWs) and the security SDK. After that it clears the expired flag and subscribes to auth
     * events. Returning users get a toast and the activity finishes. New users are left open until
     * queryNewUserInvite finishes it.
     */
    override fun onPhoneLoginSucceeded(phoneNumber: String, userInfo: UserEntity, loginType: String) {
        HLogger.tag("module-login").i { "LoginActivity onCheckInSuccess " }
        loginTracker.logLoginSuccessEvent(
            loginType,
            loginMode,
            fromAction,
            "success",
            null,
            "page"
        )
        UserInfoFacade.getInstance()
            .saveParentBdAccount(phoneNumber, userInfo)
        load(ILoginService::class.java).executeJumper(this@LoginActivity)
        loadUserInfo(userInfo)

        val wsService = load(IWSService::class.java)
        wsService.setSessionId(userInfo.sessionKey)
        wsService.initWs()

        SecuritySdkHelper.setSessionKey(userInfo.sessionKey)

        BaseNetErrorHandler.resetExpiredFlag()
        GoGoKidAuthManager.subscribeAuthEvents()
        if (!userInfo.isNewUser) {
            showToast(resources.getString(R.string.login_login_success))
            finish()
        } else {
            queryNewUserInvite()
        }
    }

    /**
     * For example, with openOnekeyLogin false it reports the switch-closed reason, shows
     * MobileCodeLoginFragment and sets loginMode to mobile_code_login.
     */
    private fun selectLoginType() {
        HLogger.tag("module-login").i {
            "LoginActivity selectLoginType openOnekeyLogin:$oneKeyLoginEnabled"
        }

        if (oneKeyLoginEnabled) {
            useOneKeyLogin()
            loginMode = "one_click_login"
        } else {
            LoginEventReporter.reportNormalLoginSwitch("one_key_login_switch_close")
            useNormalLogin()
            loginMode = "mobile_code_login"
        }
    }

    /**
     * Open so a subclass can supply its own fragment; both variants place their fragment in
     * fl_container and pass fromAction in the bundle.
     */
    protected open fun useOneKeyLogin() {
        fragment {
            contentId = R.id.fl_container
            fragmentName = OneKeyLoginFragment2::class.java.name
            setBundle(Bundle().apply {
                putString(EXTRA_FROM_ACTION, fromAction)
            })
        }
    }

    /**
     * Logs an enter event here, while useOneKeyLogin leaves its enter event to onLoginStart.
     */
    protected open fun useNormalLogin() {
        HLogger.tag("module-login").d { "LoginActivity useNormalLogin " }
        loginTracker.logLoginEnter(
            "mobile_code_login",
            fromAction,
            "page"
        )
        fragment {
            contentId = R.id.fl_container
            fragmentName = MobileCodeLoginFragment::class.java.name
            setBundle(Bundle().apply {
                putString(EXTRA_FROM_ACTION, fromAction)
            })
        }
    }

    protected open fun showNormalLogin(needRemove: Boolean) {
        HLogger.tag("module-login").i {
            "LoginActivity showNormalLogin isSafeCommitTransaction:" +
                    "$isSafeCommitTransaction needRemove:$needRemove"
        }
        // When a fragment transaction is not safe to commit, the switch is skipped and the current
        // fragment stays on screen.
        if (!isSafeCommitTransaction) {
            return
        }
        fragment {
            contentId = R.id.fl_container
            fragmentName = MobileCodeLoginFragment::class.java.name
            backStackWhenAdd = !needRemove
            setBundle(Bundle().apply {
                putString(EXTRA_FROM_ACTION, fromAction)
            })
        }
    }

    override fun getPageInfo(): PageInfo? {
        // Created lazily on the first call and cached in curPageInfo, so later calls return the
        // same "login" page info.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("login")
        }

        return curPageInfo
    }

    /**
     * 查询新用户的邀请信息，有邀请时打开邀请页
     */
    private fun queryNewUserInvite() {
        // The loading dialog is shown on subscribe. Each result hides it and finishes the
        // activity, so the user never returns to the login screen.
        DeviceAuthApi.queryNewUserInviteInfo(QueryNewUserInviteInfoReq())
            .ioMain()
            .subscribe(object : HObserver<QueryNewUserInviteInfoResp>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoadingDialog("")
                }

                override fun onNext(resp: QueryNewUserInviteInfoResp) {
                    hideLoadingDialog()
                    finish()
                    // The invite page opens only when the error code is 0, invite info is present
                    // and inviteId is non-zero. For example, code 0 with inviteId 0 falls through
                    // to the debug-only toast.
                    if (resp.baseResp?.error?.code == 0
                            && resp.hasNewUserInviteInfo && resp.inviteInfo.inviteId != 0L
                    ) {
                        // The call passes this activity, which was just finished, as the context,
                        // with the invite fields flattened into a map of arguments for the Flutter
                        // page.
                        ClaymoreServiceLoader.loadFirst(IFlutterService::class.java).toHFlutterPage(
                                this@LoginActivity,
                                "/new_user_invited_page",
                                "",
                                hashMapOf(
                                        Pair("greeting", resp.inviteInfo.greeting),
                                        Pair("inviteContent", resp.inviteInfo.inviteContent),
                                        Pair("nickName", resp.inviteInfo.userInfo.nickName),
                                        Pair("icon", resp.inviteInfo.userInfo.icon),
                                        Pair("stuGrade", resp.inviteInfo.userInfo.stuGrade),
                                        Pair("gender", resp.inviteInfo.userInfo.gender),
                                        Pair("inviteId", resp.inviteInfo.inviteId),
                                        Pair("relationNameValue", resp.inviteInfo.relationName)
                                ))
                        return
                    }
                    hideLoadingDialog()
                    finish()
                    val context = NCAppContext.getInstance()
                    if (context.isDebug) {
                        ToastUtils2.showToast(this@LoginActivity, "请求成功但是没有邀请用户信息")
                    }
                }

                // Network failures are quiet in release builds: the activity simply closes, and
                // the toast appears only when isDebug is set.
                override fun onError(msg: String, e: Throwable) {
                    hideLoadingDialog()
                    finish()
                    val context = NCAppContext.getInstance()
                    if (context.isDebug) {
                        ToastUtils2.showToast(this@LoginActivity, "网络错误")
                    }
                }
            })
    }

    class UserLoadObserver : HObserver<LoadUserResp>() {

        override fun onNext(response: LoadUserResp) {
            // 用户数据已在 doOnNext 中保存
        }

        override fun onError(msg: String, e: Throwable) {
            HLogger.tag("module-login").e(e, "loadUserAndSendLoginEvent error, message is $msg")
        }
    }

    /**
     * A singleton consumer. Each loaded profile replaces ILoginService.userData.
     */
    object LoadUserConsumer : Consumer<LoadUserResp> {

        override fun accept(t: LoadUserResp) {
            saveUserInfo(t)
        }

        private fun saveUserInfo(userResp: LoadUserResp) {
            val userInfo = userResp.userInfo
            val loginService = load(ILoginService::class.java)
            // The session key comes from AppLog.getSessionKey(), not from the LoadUserResp, while
            // every other field is copied from userResp.userInfo.
            loginService.userData = (
                UserInfoModel(
                    userInfo.userId, userInfo.gender, userInfo.icon,
                    userInfo.school, userInfo.schoolId, userInfo.stuGrade,
                    userInfo.nickName, userInfo.mobile, AppLog.getSessionKey(),
                    userInfo.userType, userInfo.isDeviceBind, userInfo.schoolProvinceName,
                    userInfo.introduction
                )
            )
        }
    }

    /** Whether this is the lamp's login screen, with its own look. */
    open fun isLampStyle(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.login_activity_login
    }

    companion object {

        const val EXTRA_FROM_ACTION = "extra_from_action"
        const val HEVENT_LOGIN = "login_event"

        /**
         * fromAction defaults to "", which starts the screen without the bottom-slide animations;
         * the caller's context launches the activity.
         */
        fun start(context: Context, fromAction: String = "") {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(EXTRA_FROM_ACTION, fromAction)
            context.startActivity(intent)
        }
    }
}
