/*
 * Sets up the account layer at app start and keeps its login state in step with the older login
 * service. initAccount configures the account manager with hosts from settings, sends its monitor
 * events to event reporting and its log output to HLogger, copies the old login state into the
 * account delegate once, and starts polling. When the current user ID is 0, login status is
 * cleared once a device ID exists, either at once or later through onDeviceIdGet. The loggedOut
 * flag limits that clear to one run per process. initLoginSdks separately starts the one-key login
 * and open SDKs inside trace sections.
 */
package com.welsato.parent.module.login.account

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.preload.cache.utils.PerformanceTracer
import com.bytedance.sdk.account.impl.AccountDelegate
import com.h.edu.account.AccountManager
import com.h.edu.account.api.ClientConfig
import com.h.edu.account.api.common.JsonCallback
import com.h.edu.account.api.common.Logger2
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.AppSafetyConfig
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.LoginSp
import com.welsato.parent.module.login.GgkOpenSdkInitializer
import com.welsato.parent.module.login.UserInfoFacade
import com.welsato.parent.module.login.api.ILoginService
import com.welsato.parent.module.login.login.OneKeyLoginHelper
import com.ss.android.account.AccountPolling
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.PollingConfig
import org.json.JSONObject

object AccountHelper: DeviceIdGetListener {

    /**
     * Each method in this object first passes its arguments to PatchProxy.proxy with this field.
     * When the result reports isSupported, the method returns at once and its own body is skipped.
     */
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Tag for this object's own log lines; inside the Logger2 overrides the parameter named tag
     * hides it.
     */
    private var tag = "module-login"

    fun initAccount(application: Application) {
        if (
                PatchProxy.proxy(
                        arrayOf<Any>(application),
                        this,
                        patchRedirect,
                        false,
                        22550
                ).isSupported
        ) {
            return
        }
        // accountHosts takes priority; a null or empty list falls back to hostTokenList. For
        // example, an empty accountHosts list sends the token host list to the builder.
        var hosts = HSettings.sdkSetting().accountHosts()
        if (hosts.isNullOrEmpty()) {
            hosts = HSettings.sdkSetting().hostTokenList;
        }
        // Every monitor event from the manager is forwarded unchanged, name and JSON, to
        // AppLogNewUtils.onEventV3. The enabled flag follows ChannelUtil.isDebugEnable for this
        // application.
        AccountManager.init(
                ClientConfig.Builder()
                        .setContext(application)
                        .setEnabled(ChannelUtil.isDebugEnable(application))
                        .setHosts(hosts)
                        .setMonitor(object : JsonCallback {
                            override fun onCallback(event: String, json: JSONObject) {
                                if (
                                        PatchProxy.proxy(
                                                arrayOf(event, json),
                                                this,
                                                patchRedirect,
                                                false,
                                                22544
                                        ).isSupported
                                ) {
                                    return
                                }
                                AppLogNewUtils.onEventV3(event, json)
                            }
                        })
                        .setTracker(object : Logger2 {
                            // Each tracker level is relayed to HLogger under the caller-supplied
                            // tag: warn at w, info at d, debug at i and error at e.
                            override fun warn(tag: String, msg: String) {
                                if (
                                        PatchProxy.proxy(
                                                arrayOf(tag, msg),
                                                this,
                                                patchRedirect,
                                                false,
                                                22545
                                        ).isSupported
                                ) {
                                    return
                                }
                                HLogger.tag(tag).w(msg)
                            }

                            override fun info(tag: String, msg: String) {
                                if (
                                        PatchProxy.proxy(
                                                arrayOf(tag, msg),
                                                this,
                                                patchRedirect,
                                                false,
                                                22546
                                        ).isSupported
                                ) {
                                    return
                                }
                                HLogger.tag(tag).d(msg)
                            }

                            override fun debug(tag: String, msg: String) {
                                if (
                                        PatchProxy.proxy(
                                                arrayOf(tag, msg),
                                                this,
                                                patchRedirect,
                                                false,
                                                22547
                                        ).isSupported
                                ) {
                                    return
                                }
                                HLogger.tag(tag).i(msg)
                            }

                            override fun error(tag: String, msg: String, e: Throwable) {
                                if (
                                        PatchProxy.proxy(
                                                arrayOf(tag, msg, e),
                                                this,
                                                patchRedirect,
                                                false,
                                                22548
                                        ).isSupported
                                ) {
                                    return
                                }
                                // The throwable is passed along so the stack trace reaches the
                                // log, not only the message.
                                HLogger.tag(tag).e(msg, e)
                            }
                        })
                        .build()
        )

        val accountDelegate = AccountDelegate.getInstance(application)
        // 仅第一次需要从原有的登录体系中同步
        if(!LoginSp.isSyncToNewAccount) {
            // Login flag, user ID and session ID are read from the old service; a null user ID is
            // stored as 0.
            val loginService = load(ILoginService::class.java)
            accountDelegate.setLogin(loginService.isLogin(application))
            accountDelegate.setUserId(loginService.getUserId(application) ?: 0)
            accountDelegate.setSessionId(loginService.getSessionId(application))
            // The delegate is saved before the flag is set. If anything in this block throws
            // before the flag is written, the sync runs again on the next launch.
            accountDelegate.save()
            LoginSp.isSyncToNewAccount = true
        }
        // Any exception from the refresh or from configuring polling is caught and dropped, so
        // initAccount still goes on to the user-ID check below.
        try {
            accountDelegate.refresh("polling")
            val config = PollingConfig()
            config.setInterval(60000)
            AccountPolling.configure(config);
        } catch (ignore: Exception) {
        }

        val userInfoModel = UserInfoFacade.getInstance().getUserInfo()
        // 用户ID为0时，拿到设备ID后清理一次登录状态
        if (userInfoModel.userId == 0L) {
            // If the server device ID is still empty, this object registers as a listener and the
            // clear happens later in onDeviceIdGet; otherwise the clear runs right away with the
            // known ID.
            val deviceId = AppLog.getServerDeviceId()
            if (TextUtils.isEmpty(deviceId)) {
                DeviceIdHelper.addDidListener(this)
            } else {
                logoutOnce(application, deviceId)
            }
        }
        else {
            // AppLog receives the user ID only on this branch, that is, only when it is non-zero.
            AppLog.setUserId(userInfoModel.userId)
        }
    }

    /**
     * Does not depend on initAccount. Each SDK init sits between its own begin and end section
     * calls, so the tracer reports the one-key login and the open SDK as separate spans.
     */
    fun initLoginSdks(context: Context) {
        if (
                PatchProxy.proxy(
                        arrayOf<Any>(context),
                        this,
                        patchRedirect,
                        false,
                        22552
                ).isSupported
        ) {
            return
        }
        PerformanceTracer.beginSection("OneKeyLogin")
        OneKeyLoginHelper.initOneKeyLogin(context)
        PerformanceTracer.endSection()


        PerformanceTracer.beginSection("GGKOpenSdk")
        GgkOpenSdkInitializer.init(context)
        PerformanceTracer.endSection()
    }

    /**
     * In-memory flag that only a new process resets. Both the immediate path in initAccount and
     * the listener path can reach logoutOnce, and this flag lets only the first of those calls
     * clear the login status.
     */
    private var loggedOut = false
    private fun logoutOnce(context: Context, did: String) {
        if (
                PatchProxy.proxy(
                        arrayOf<Any>(context, did),
                        this,
                        patchRedirect,
                        false,
                        22551
                ).isSupported
        ) {
            return
        }
        if (loggedOut) {
            return
        }
        // The flag is set before the clear. If clearLoginStatusIfLogout throws, later calls still
        // return early and do not retry.
        loggedOut = true
        // The device ID is used here only for logging; the clear below does not take it.
        HLogger.tag(tag).i("AccountHelper logoutOnce, logout once when user id is 0, did:$did")
        val loginService =
                load(ILoginService::class.java)
        loginService.clearLoginStatusIfLogout(context)
    }

    /**
     * Invoked by DeviceIdHelper after registration in initAccount. No caller context arrives with
     * the ID, so the application context comes from NCAppContext.
     */
    override fun onDeviceIdGet(deviceId: String) {
        if (
                PatchProxy.proxy(
                        arrayOf<Any>(deviceId),
                        this,
                        patchRedirect,
                        false,
                        22549
                ).isSupported
        ) {
            return
        }
        HLogger.tag(tag).i("AccountHelper onDeviceIdGet, logout once when user id is 0")
        val context = NCAppContext.getAppContext()
        logoutOnce(context, deviceId)
    }

}
