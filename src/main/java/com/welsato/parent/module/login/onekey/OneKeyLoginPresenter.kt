/*
 * Drives the one-key login screen. fetchPhoneInfo reads a cached phone number and network type
 * from LoginSp and either shows them or switches the view to the normal login fallback. login asks
 * AccountManager to log in with one key and reports the result. Whether the cache is fresh depends
 * on its save time in LoginSp and a per-network limit from HSettings. Each path ends in a call on
 * the attached OneKeyLoginView, and login events are reported to LoginEventReporter at confirm,
 * error and success.
 */
package com.welsato.parent.module.login.onekey

import android.content.Context
import android.text.TextUtils
import com.h.edu.account.AccountManager
import com.h.edu.account.api.model.LoginInfo
import com.h.edu.account.api.result.LoginInfoCallback
import com.welsato.android.h.parent.R
import com.welsato.android.quality.biz.LoginEventReporter
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.login.model.UserEntity
import com.welsato.parent.module.login.api.ILoginService
import io.reactivex.Observable

class OneKeyLoginPresenter : BaseParentPresenter<OneKeyLoginView>() {

    /**
     * Tag shared by every log line in this presenter.
     */
    private val logTag = "module-login"

    /**
     * True when the cached phone number is at least as old as the limit for netType. The limit
     * comes from the settings map keyed by network type and falls back to ten minutes when that
     * type is missing. Example: the number was saved five minutes ago and netType has no entry, so
     * 300000 ms < 600000 ms and the cache is still valid.
     */
    private fun isCacheExpired(netType: String): Boolean {
        val timeStamp = System.currentTimeMillis() - LoginSp.oneKeyLoginPhoneNumberSaveTime
        //客户端默认缓存10分钟
        val maxCacheTime = HSettings.commonSetting().onekeyLoginExpiredTime[netType] ?: 10 * 60 * 1000L
        return timeStamp >= maxCacheTime
    }

    fun fetchPhoneInfo() {
        HLogger.tag(logTag).i { "OneKeyLoginFragmentPresenter getPhoneInfo " }
        // This loading state stays until onNext picks either the phone view or the fallback.
        view.showRetryLoading()
        // Emits exactly one pair and then completes; an empty pair means there is no usable cache.
        val observable: Observable<Pair<String, String>> = Observable.create { emitter ->
            if (isCacheExpired(LoginSp.oneKeyLoginNetType)) {
                // An empty phone makes onNext choose showLoginFallback.
                emitter.onNext(Pair("", ""))
                //刷新聚合缓存
                load(ILoginService::class.java).refreshLocalPhoneCache()
                emitter.onComplete()
            } else {
                emitter.onNext(
                    Pair(
                        LoginSp.oneKeyLoginPhoneNumber,
                        LoginSp.oneKeyLoginNetType
                    )
                )
                //刷新聚合缓存
                load(ILoginService::class.java).refreshLocalPhoneCache()
                emitter.onComplete()
            }
        }

        bindObservableLifeCycle(observable)
            .subscribe(object : HObserver<Pair<String, String>>() {
                override fun onNext(pair: Pair<String, String>) {
                    val securityPhone = pair.first
                    val netType = pair.second
                    // An empty number leads to the fallback whether it came from an expired cache
                    // or from an empty stored value.
                    if (!TextUtils.isEmpty(securityPhone)) {
                        HLogger.tag(logTag)
                            .i { "OneKeyLoginFragmentPresenter onGetPhoneInfoSuccess securityPhone:$securityPhone" }
                        view.showRetryContent()
                        view.showSecurityPhone(securityPhone, netType)
                    } else {
                        view.showLoginFallback()
                    }
                }

                override fun onError(message: String, throwable: Throwable) {
                    HLogger.tag(logTag).e { "OneKeyLoginFragmentPresenter onError " }
                    //客户端获取手机号失败回退到普通登录页
                    view.showLoginFallback()
                }
            })
    }

    fun login(context: Context) {
        LoginEventReporter.reportOneClickLoginConfirm()
        HLogger.tag(logTag).i { "OneKeyLoginFragmentPresenter login " }
        // Both callbacks hide this dialog before changing anything else on the view.
        view.showLoadingDialog("")
        AccountManager.getApi().loginByOneKey(object : LoginInfoCallback {
            override fun onError(errResult: LoginInfoCallback.Failure) {
                HLogger.tag(logTag).e { "OneKeyLoginFragmentPresenter login onError " }
                // The error code is sent as a string along with the message.
                LoginEventReporter.reportOneClickLoginError(
                    "on_throwable",
                    errResult.getErrorMessage(),
                    errResult.getErrorCode().toString()
                )
                view.hideLoadingDialog()
                view.showLoginError(NCAppContext.getAppContext().getString(R.string.login_onekey_login_fail))
            }

            override fun onSuccess(loginInfo: LoginInfo) {
                HLogger.tag(logTag)
                    .i { "OneKeyLoginFragmentPresenter login onNext " + "isSuccess:" + true }
                view.hideLoadingDialog()
                LoginEventReporter.reportOneClickLoginSuccess()
                notifyLoginSuccess(loginInfo)
            }

        })
    }

    /**
     * The phone comes from the LoginSp cache that fetchPhoneInfo showed, not from loginInfo.
     */
    private fun notifyLoginSuccess(loginInfo: LoginInfo) {
        val entity = UserEntity(
            loginInfo.userId, loginInfo.sessionKey,
            loginInfo.isNewUser,
            LoginSp.oneKeyLoginPhoneNumber
        )
        view.showLoginSuccess(entity)

        HLogger.tag(logTag).i { "OneKeyLoginFragmentPresenter onLoginSuccess" }
    }

    companion object
}
