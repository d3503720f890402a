/*
 * Implements the app's login service on top of the account API, the account service, the passport
 * SDK and the RPC layer. Profile getters read the parent profile from IEHAccountService. Login
 * entry points open LoginActivity and keep at most one pending HLoginResultAction in a companion
 * field, which executeJumper or executeReturnJumper later run once and clear. Logout paths call
 * the passport API and, on success, clear the facade's user info and the websocket session key,
 * then publish logout_event. clearLoginStatusIfLogout asks the server whether the session is
 * checked out and logs out through the SDK if so. refreshLocalPhoneCache caches one-key-login
 * phone data, and the silent-login calls forward to SilentLoginService.
 */
package com.welsato.parent.module.login

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.bytedance.sdk.account.api.callback.SdkCallback
import com.bytedance.sdk.account.api.callback.SdkResponse
import com.bytedance.sdk.account.impl.AccountDelegate
import com.h.edu.account.AccountManager
import com.h.edu.account.api.model.PhoneInfo
import com.h.edu.account.api.model.PassportInfo
import com.h.edu.account.api.result.PassportCallback
import com.h.edu.account.api.result.PhoneInfoCallback
import com.welsato.common.base.log.HLogger
import com.welsato.common.homework.model.user.UserInfoModel
import com.welsato.common.rx.EmptyObserver
import com.welsato.common.rx.ioMain
import com.welsato.common.ui.lifecycle.LifecycleTransformers
import com.welsato.h.model_user.proto.Model_User
import com.welsato.h.service.proto.Pb_Service
import com.welsato.h.user.proto.PB_User
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.login.api.HLoginResultAction
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.api.ISilentLogin
import com.welsato.parent.module.login.api.LoginOutAction
import com.welsato.parent.module.login.login.LoginActivity
import com.welsato.parent.module.login.login.LoginDialogFragment
import com.welsato.parent.module.login.silent.SilentLoginService
import com.welsato.parent.module.ws.api.IWSService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Serves both ILoginService and ISilentLogin. The pending action lives in the companion object, so
 * every instance shares it.
 */
@ClaymoreImpl
class LoginServiceImpl : ILoginService, ISilentLogin {

    /**
     * Each ISilentLogin call at the end of the class forwards here and returns the delegate's
     * Observable unchanged.
     */
    private val silentLoginDelegate = SilentLoginService

    // Set once clearLoginStatusIfLogout has logged out an expired session in this process
    @JvmField
    var isAlreadyCheckAndLogOutWhenNoLogin: Boolean = false

    /**
     * Reads isAlreadyCheckAndLogOutWhenNoLogin, which clearLoginStatusIfLogout sets after a
     * successful SDK logout.
     */
    override var alreadyCheckAndLogOutWhenNoLogin: Boolean
        get() = isAlreadyCheckAndLogOutWhenNoLogin
        set(alreadyCheckAndLogOutWhenNoLogin) {

        }

    /**
     * Reads and writes go through UserInfoFacade. SaveUserObserver uses this pair to read the
     * profile, change userType and write it back through updateParentProfile.
     */
    override var userData: UserInfoModel
        get() = UserInfoFacade.getInstance().getUserInfo()
        set(userInfo) = UserInfoFacade.getInstance().updateParentProfile(userInfo)

    /**
     * Passes straight through to IEHAccountService, which is looked up on every access rather than
     * kept in a field.
     */
    override var userCounter: Model_User.UserCounter?
        get() = load(IEHAccountService::class.java).getUserCounter()
        set(userCounter) {
            load(IEHAccountService::class.java).setUserCounter(userCounter)
        }

    /**
     * Starts at ON_CREATE and is the lifecycle source for bindObservableLifeCycle, whose streams
     * are bound until this subject emits ON_DESTROY.
     */
    private val lifecycleBehavior: BehaviorSubject<Lifecycle.Event> = BehaviorSubject.createDefault(Lifecycle.Event.ON_CREATE)

    /**
     * These getters do not use the context argument. Each one looks up IEHAccountService and reads
     * one nullable field of the parent profile.
     */
    override fun getUserId(context: Context): Long? {
        return load(IEHAccountService::class.java).getParentProfile().userId
    }

    override fun getSessionId(context: Context): String? {
        return load(IEHAccountService::class.java).getParentProfile().currentSessionId
    }

    override fun getMobile(context: Context): String? {
        return load(IEHAccountService::class.java).getParentProfile().mobile
    }

    override fun getAvatar(context: Context): String? {
        return load(IEHAccountService::class.java).getParentProfile().avatarUrl
    }

    override fun isLogin(context: Context): Boolean {
        return load(IEHAccountService::class.java).isLogin()
    }

    /**
     * Opens LoginActivity and drops any pending action, so a plain login never runs a callback
     * left by an earlier loginAndExecute.
     */
    override fun login(context: Context) {
        HLogger.tag(TAG).i("LoginServiceImpl login")
        LoginActivity.start(context)
        action = null
    }

    override fun login(context: Context, fromAction: String) {
        HLogger.tag(TAG).i("LoginServiceImpl login")
        LoginActivity.start(context, fromAction)
        action = null
    }

    /**
     * If the user is already logged in, the action runs at once on this activity. Otherwise login
     * clears action first, and only then is the new action stored; reversing these two steps would
     * wipe the action just saved. It then waits for executeJumper or executeReturnJumper.
     */
    override fun loginAndExecute(activity: Activity, loginResultAction: HLoginResultAction) {
        if (isLogin(activity)) {
            loginResultAction.onLoginSuccess(activity)
            action = null
        } else {
            login(activity)
            synchronized(this) {
                action = loginResultAction
            }
        }
    }

    /**
     * Runs the pending action's success callback at most once, because it is cleared right after.
     * Example: after loginAndExecute stores A, the first call runs A and returns true, and the
     * next call returns false.
     */
    @Synchronized
    override fun executeJumper(activity: Activity): Boolean {
        val pendingAction = action
        if (pendingAction != null) {
            pendingAction.onLoginSuccess(activity)
            action = null
            return true
        }
        return false
    }

    /**
     * Follows the same one-shot rule as executeJumper but calls onLoginReturn, so whichever of the
     * two runs first consumes the action.
     */
    @Synchronized
    override fun executeReturnJumper(activity: Activity): Boolean {
        val pendingAction = action
        if (pendingAction != null) {
            pendingAction.onLoginReturn(activity)
            action = null
            return true
        }
        return false
    }

    /**
     * On success it clears the local user info, then the websocket session key, then publishes
     * logout_event, and only then tells loginOutAction. On error nothing local is cleared and only
     * onLoginOutFail is called.
     */
    override fun logout(activity: Activity, loginOutAction: LoginOutAction) {
        HLogger.tag(TAG).i("LoginServiceImpl logout")
        AccountManager.getApi().logout(object : PassportCallback {
            override fun onSuccess(response: PassportInfo) {
                UserInfoFacade.getInstance().logout()
                load(IWSService::class.java).clearSessionKey()
                sendLoginOutEvent()
                loginOutAction.onLoginOutSuccess()
            }

            override fun onError(errorInfo: PassportCallback.Failure) {
                val msg = errorInfo.getErrorMessage()
                HLogger.tag(TAG).d { "LoginServiceImpl onResponse msg:$msg" }
                loginOutAction.onLoginOutFail()
            }
        })
    }

    private fun sendLoginOutEvent() {
        HEventPool.publish(HEvent("logout_event", null))
    }

    /**
     * The callback's first flag tells whether a session existed at call time, and the second
     * whether logout succeeded. Not logged in gives (false, false) without calling the API,
     * success gives (true, true) and an error gives (true, false).
     */
    override fun clearUserInfo(context: Context, c: ((Boolean, Boolean) -> Unit)?) {
        HLogger.tag(TAG).i("LoginServiceImpl clear user info")
        if (!isLogin(context)) {
            c?.invoke(false, false)
            return
        }
        AccountManager.getApi().logout(object : PassportCallback {
            override fun onSuccess(response: PassportInfo) {
                UserInfoFacade.getInstance().logout()
                load(IWSService::class.java).clearSessionKey()
                sendLoginOutEvent()
                c?.invoke(true, true)
            }

            override fun onError(errorInfo: PassportCallback.Failure) {
                c?.invoke(true, false)
            }
        })
    }

    /**
     * Returns nothing to the caller. Only a non-null response with result true leads to
     * check_out_event and an SDK logout. A false result or an RPC error leaves local state
     * untouched, and the error is only logged.
     */
    override fun clearLoginStatusIfLogout(context: Context) {
        HLogger.tag(TAG).i("LoginServiceImpl clearLoginStatusIfLogout")
        val request = PB_User.UserCheckOutReq()
        Pb_Service.userCheckOutAsync(request, object : RpcCallback<PB_User.UserCheckOutResp?> {
            override fun onSuccess(resp: PB_User.UserCheckOutResp?) {
                if (resp != null && resp.result) {
                    HEventPool.publish(HEvent("check_out_event", ""))
                    AccountDelegate.getInstance(context)
                        .logout("sdk_expired_logout", null, object : SdkCallback<SdkResponse> {
                            override fun onSuccess(sdkResponse: SdkResponse) {
                                HLogger.tag(TAG).i("LoginServiceImpl clearLoginStatusIfLogout success")
                                // Reached only when the SDK logout succeeds, so a failed logout
                                // leaves the flag as it was.
                                isAlreadyCheckAndLogOutWhenNoLogin = true
                                val skipGuide = load(IDeepLinkService::class.java).skipGuide
                                // A null skipGuide and a skip value of false both leave the
                                // profile unchanged.
                                if (skipGuide != null && skipGuide.skip) {
                                    updateUserTypeParent()
                                }
                            }
                        })
                }
            }

            override fun onError(e: RpcException) {
                HLogger.tag(TAG).e(e) { "LoginServiceImpl clearLoginStatusIfLogout clearLoginStatusIfLogout onFailure " }
            }
        })
    }

    /**
     * Builds a UserInfo that holds only userType 3 and sends it in SaveUserReq. The response
     * content is not read; it only triggers SaveUserObserver to copy the same type into the local
     * profile, so the local copy changes only after the server call emits.
     */
    private fun updateUserTypeParent() {
        val userInfo = Model_User.UserInfo()
        userInfo.userType = 3
        val request = PB_User.SaveUserReq()
        request.userInfo = userInfo
        val rxJava: Observable<PB_User.SaveUserResp> = Pb_Service.saveUserRxJava(request)
        rxJava.ioMain()
            .subscribe(SaveUserObserver(userInfo))
    }

    /**
     * Wraps the callback-based phone lookup in an Observable, ties it to lifecycleBehavior and
     * subscribes on the io scheduler. No observeOn is applied, so results arrive on the thread
     * that invokes the PhoneInfoCallback.
     */
    override fun refreshLocalPhoneCache() {
        Observable
            .create(PhoneInfoSubscriber)
            .bindObservableLifeCycle()
            .subscribeOn(Schedulers.io())
            .subscribe(PhoneInfoObserver())
    }

    override fun showLoginDialog(fromAction: String, activity: FragmentActivity) {
        LoginDialogFragment.showGuideDialog(fromAction, activity)
    }

    override fun enqueueLoginGuideTask(activity: FragmentActivity, shouldShow: () -> Boolean) {
        LoginDialogFragment.showGuideDialogWhen("app_launch", activity, shouldShow)
    }

    /**
     * Composes LifecycleTransformers.bindUntil with lifecycleBehavior and ON_DESTROY, so the
     * stream's lifetime follows that subject rather than any activity.
     */
    private fun <T> Observable<T>.bindObservableLifeCycle(): Observable<T> = compose(LifecycleTransformers.bindUntil(lifecycleBehavior, Lifecycle.Event.ON_DESTROY))

    /**
     * Adapts PhoneInfoCallback to RxJava. Success emits one PhoneInfo and completes, while failure
     * wraps the callback's Failure in GetPhoneInfoError so that PhoneInfoObserver can recover its
     * code and message.
     */
    private object PhoneInfoSubscriber : ObservableOnSubscribe<PhoneInfo> {
        override fun subscribe(emitter: ObservableEmitter<PhoneInfo>) {
            AccountManager.getApi().getPhoneInfo(object : PhoneInfoCallback {
                override fun onSuccess(response: PhoneInfo) {
                    emitter.onNext(response)
                    emitter.onComplete()
                }

                override fun onError(errorInfo: PhoneInfoCallback.Failure) {
                    emitter.onError(GetPhoneInfoError(errorInfo))
                }
            })
        }
    }

    /**
     * The observer is typed as Any, so onNext casts each item back to PhoneInfo; the cast holds
     * because PhoneInfoSubscriber emits only PhoneInfo.
     */
    private class PhoneInfoObserver: HObserver<Any>() {
        override fun onNext(response: Any) {
            handlePhoneInfo(response as PhoneInfo)
        }

        /**
         * Only GetPhoneInfoError is logged, with the platform code and message; any other
         * throwable is dropped without a log line.
         */
        override fun onError(errorMessage: String, e: Throwable) {
            if (e is GetPhoneInfoError) {
                val platformErrorCode = e.error.getErrorCode()
                val platformErrorDetail = e.error.getErrorMessage()
                val platformErrorMsg = e.error.getErrorMessage()
                HLogger.tag(TAG)
                    .e { "LoginServiceImpl onGetPhoneInfoFail platformErrorCode:$platformErrorCode platformErrorDetail:$platformErrorDetail platformErrorMsg:$platformErrorMsg" }
            }
        }

        private fun handlePhoneInfo(phoneInfo: PhoneInfo) {
            HLogger.tag(TAG).i { "refreshLocalPhoneCache getPhoneInfo onNext isSuccess:true" }
            val securityPhone = phoneInfo.securityPhone
            val netType = phoneInfo.carrier.value
            // A null or empty number leaves the previously cached number, carrier and save time as
            // they were. When a number is present, all three are written together, so the
            // timestamp matches the stored number.
            if (!TextUtils.isEmpty(securityPhone)) {
                LoginSp.oneKeyLoginPhoneNumber = securityPhone
                LoginSp.oneKeyLoginNetType = netType
                LoginSp.oneKeyLoginPhoneNumberSaveTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Keeps the UserInfo that was sent because the response is not read, so only the sent userType
     * is applied locally.
     */
    private class SaveUserObserver(private val info: Model_User.UserInfo) : EmptyObserver<Any>() {
        override fun onNext(response: Any) {
            handleSaveUserResp(response as PB_User.SaveUserResp)
        }

        private fun handleSaveUserResp(resp: PB_User.SaveUserResp) {
            // Reads the whole current profile, overwrites just userType and writes it back, so
            // every other profile field keeps its local value.
            val service = load(ILoginService::class.java)
            val userInfo = service.userData
            userInfo.userType = info.userType
            service.userData = userInfo
        }
    }

    /**
     * TAG is a public, mutable field that every method here and the nested classes use as the log
     * tag.
     */
    companion object {
        @JvmField
        var TAG = "module-login"

        // Action waiting to run once the login flow succeeds or returns
        private var action: HLoginResultAction? = null
    }

    /**
     * The four ISilentLogin calls below are straight delegations, so any threading or error
     * handling comes from SilentLoginService.
     */
    override fun checkOneKeyLogin(): Observable<ISilentLogin.CheckOneKeyLoginResult> {
        return silentLoginDelegate.checkOneKeyLogin()
    }

    override fun sendVerificationCode(mobile: String): Observable<ISilentLogin.SendVerificationCodeResult> {
        return silentLoginDelegate.sendVerificationCode(mobile)
    }

    override fun oneKeyLogin(): Observable<ISilentLogin.OneKeyLoginResult> {
        return silentLoginDelegate.oneKeyLogin()
    }

    override fun login(mobile: String, verificationCode: String): Observable<ISilentLogin.LoginResult> {
        return silentLoginDelegate.login(mobile, verificationCode)
    }

}
