/*
 * Decides how a mini app is added to the home screen: as a plain launcher shortcut through
 * ShortcutManager, or first as a micro APK through MicroApkManager with the shortcut as a fallback
 * for some results. checkSwitch combines internal settings, an optional host setting value and the
 * app's API whitelist into one switch value. installShortcut and checkMicroApk branch on that
 * value. The entry points begin with isSupported, which needs the host to name a shortcut class.
 * Both managers are created lazily on first use and released together in onDestroy.
 */
package com.bytedance.bdp.appbase.service.shortcut

import android.text.TextUtils

import com.bytedance.bdp.appbase.base.bdptask.BdpPool
import com.bytedance.bdp.appbase.base.settings.BdpInternalSettingsUtil
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.core.AppInfo
import com.bytedance.bdp.appbase.helper.SettingsHelper
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppService
import com.bytedance.bdp.appbase.service.protocol.setting.SettingService
import com.bytedance.bdp.appbase.service.protocol.shortcut.ShortcutService
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkInstallStatusCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ApkRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.PangolinEnabledCallback
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutEntity
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutRequest
import com.bytedance.bdp.appbase.service.protocol.shortcut.entity.ShortcutResultCallback
import com.bytedance.bdp.bdpbase.manager.BdpManager
import com.bytedance.bdp.bdpbase.schema.SchemaInfo
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService
import com.bytedance.bdp.serviceapi.hostimpl.setting.BdpHostSettingService
import com.tt.miniapphost.AppBrandLogger

import kotlin.LazyThreadSafetyMode

import org.json.JSONObject

class ShortcutServiceImpl(context: BdpAppContext) : ShortcutService(context) {

    private val context: BdpAppContext = context

    private val TAG = "ShortcutServiceImpl"

    /**
     * Callers only compare the switch against MICRO_APK_SWITCH_OFF, so MICRO_APK_SWITCH_ON and
     * PANGOLIN_SWITCH_ON both take the micro APK path.
     */
    private val MICRO_APK_SWITCH_OFF = 0
    private val MICRO_APK_SWITCH_ON = 1

    // Pangolin的广告状态, 目前直接返回关闭
    private var enableAd: Boolean? = null
    private val PANGOLIN_SWITCH_ON = 2

    fun getContext(): BdpAppContext {
        return this.context
    }

    /**
     * Built once under a lock on first access, so concurrent callers share one instance.
     */
    val mShortcutManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ShortcutManager(getContext())
    }

    private val mMicroApkManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MicroApkManager(getContext())
    }

    /**
     * If the micro APK for this id is already installed, success is reported with null info and no
     * shortcut is created.
     */
    override fun onlyAddShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) {
        if (!isSupported()) {
            callback?.onFail(ShortcutResultCallback.ShortcutError.FEATURE_UNSUPPORTED)
            return
        }

        // 判断是否安装成功
        if (mMicroApkManager.isApkInstalled(
                ApkRequest(
                    request.shortcutEntity.id,
                    request.requestCaller
                )
            )
        ) {
            callback?.onSuccess(null)
        } else {
            mShortcutManager.install(request, callback)
        }
    }

    override fun onlyAddMicroApk(request: ApkRequest, callback: ApkInstallStatusCallback?) {
        if (!isSupported()) {
            // Code 8 is the same value checkMicroApk reports when unsupported.
            callback?.onResult(8)
            return
        }

        mMicroApkManager.install(request, callback)
    }

    override fun installShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) {
        // When the switch is off, only the shortcut is added; any other value installs the micro
        // APK first and lets its result decide.
        if (checkSwitch(request.shortcutEntity.id) == MICRO_APK_SWITCH_OFF) {
            onlyAddShortcut(request, callback)
        } else {
            // 安装小程序 后执行添加快捷方式的命令
            onlyAddMicroApk(
                ApkRequest(
                    request.shortcutEntity.id,
                    request.requestCaller
                ),
                object : ApkInstallStatusCallback {
                    override fun onResult(apkResult: Int) {
                        when (apkResult) {
                            // Results 5, 9 and 11 finish without a shortcut. Any other result,
                            // including 8 when unsupported, marks the request and falls back to
                            // onlyAddShortcut, which then fails with FEATURE_UNSUPPORTED itself.
                            5, 9, 11 -> {
                                callback?.onSuccess(null)
                            }
                            else -> {
                                request.setTriggerByMicroApk(true)
                                onlyAddShortcut(request, callback)
                            }
                        }
                    }
                })
        }
    }

    override fun checkShortcut(request: ShortcutRequest, callback: ShortcutResultCallback?) {
        // 检查小程序是否安装
        checkMicroApk(
            ApkRequest(
                request.shortcutEntity.id,
                request.requestCaller
            ),
            object : ApkInstallStatusCallback {
                override fun onResult(apkResult: Int) {
                    when (apkResult) {
                        // For 9 and 11 the second ShortcutInfo flag is true only for 11. Any other
                        // code, including 8, asks ShortcutManager for the shortcut status instead.
                        9, 11 -> {
                            callback?.onSuccess(ShortcutResultCallback.ShortcutInfo(
                                true,
                                apkResult == 11
                            ))
                        }
                        // 小程序未安装 需要获取快捷方式的信息返回
                        else -> {
                            mShortcutManager.checkStatus(request, callback)
                        }
                    }
                }
            }
        )
    }

    override fun checkMicroApk(request: ApkRequest, callback: ApkInstallStatusCallback?) {
        if (!isSupported()) {
            callback?.onResult(8)
            return
        }

        // 微小程序的开关
        if (checkSwitch(request.appId) != MICRO_APK_SWITCH_OFF) {
            // 未安装则直接返回未安装的状态
            if (!mMicroApkManager.isApkInstalled(request)) {
                callback?.onResult(10)
            } else {
                mMicroApkManager.getApkAndRequestInfo(request, callback)
            }
        } else {
            if (mMicroApkManager.isApkInstalled(request)) {
                callback?.onResult(9)
            } else {
                callback?.onResult(1)
            }
        }
    }

    override fun isSupported(): Boolean {
        val hostInfo = BdpManager.getInst().getService(BdpInfoService::class.java).hostInfo
        // A null hostInfo or an empty class name both count as unsupported.
        return !TextUtils.isEmpty(hostInfo?.shortcutClassName)
    }

    override fun getShortcutEntityFromContext(): ShortcutEntity {
        val appInfo = appContext.appInfo
        // A null app id becomes an empty id here, but getLaunchScheme below needs a non-null
        // appId.
        return ShortcutEntity.Builder().setId(appInfo.appId ?: "")
            .setLabel(appInfo.appName)
            .setIcon(appInfo.icon)
            .setLaunchClassName(
                BdpManager.getInst().getService(BdpInfoService::class.java)
                    .hostInfo.shortcutClassName
            )
            .setLaunchScheme(getLaunchScheme(appInfo))
            .build()
    }

    override fun showUpdateDialog(request: ApkRequest) {
        // An INSTALL click starts the micro APK install with no callback, so its result is not
        // reported back.
        BdpPool.runOnMain {
            val dialogEventListener = object :
                MicroApkGuideDialogUtil.OnMicroApkDialogEventListener {
                override fun onDialogShow() {
                }

                override fun onClickEvent(event: Int) {
                    if (event == MicroApkGuideDialogUtil.INSTALL) {
                        onlyAddMicroApk(request, null)
                    }
                }
            }
            MicroApkGuideDialogUtil.showDialog(appContext, dialogEventListener)
        }
    }

    override fun doResumeActivity() {
        mMicroApkManager.onActivityResumed()
    }

    override fun isPangolinEnabled(callback: PangolinEnabledCallback) {
        // Only false is ever cached, so every call reports false.
        enableAd?.let {
            callback.onResult(it)
            return
        }
        enableAd = false
        callback.onResult(false)
    }

    /**
     * 获取快捷方式跳转的Scheme
     */
    private fun getLaunchScheme(appInfo: AppInfo): String {
        // 桌面快捷方式打开传入来源
        val params = JSONObject()
        // A failure here is only logged, and the scheme is still built.
        try {
            params.put("launch_from", "desktop")
            params.put("location", "short_cut")
        } catch (e: Exception) {
            AppBrandLogger.e(TAG, e)
        }

        val realScene =
            SettingsHelper.getSdkInnerSceneByLaunchFrom(
                appContext.getService(SettingService::class.java).sdkRootSetting,
                "desktop"
            )

        val schemaInfo = SchemaInfo.Builder()
            .appId(appInfo.appId!!)
            .host(getHost(appInfo.type))
            .bdpLog(params)
            .scene(realScene ?: "")
            .build()
        return schemaInfo?.toSchema() ?: ""
    }

    private fun getHost(appType: Int): SchemaInfo.Host {
        return when (appType) {
            // App types 2 and 7 use the micro game host; every other type uses the micro app host.
            2, 7 -> {
                SchemaInfo.Host.MICROGAME
            }
            else -> {
                SchemaInfo.Host.MICROAPP
            }
        }
    }

    private fun checkSwitch(appId: String?): Int {
        // Only the app that owns this context is evaluated; another app id, an empty one, or
        // missing internal settings gives MICRO_APK_SWITCH_OFF.
        if (context.appInfo.appId.equals(appId)) {
            if (TextUtils.isEmpty(appId)) {
                return MICRO_APK_SWITCH_OFF
            }
            // 拿到host开关设置
            var hostSwitch = BdpInternalSettingsUtil.getInstance()
                .getSettings(context.applicationContext)
                .optJSONObject("bdp_stark_mini_apk")
            // 检查小程序是否有白名单
            var appSwitch = 0
            var appPangolinSwitch = 0
            context.getService(SandboxAppService::class.java).getApiWhiteList()?.let {
                for (i in 0 until it.length()) {
                    if (it.getString(i) == "_enableMicroApk") {
                        appSwitch = 1
                    }
                    if (it.getString(i) == "_enablePangolin") {
                        appPangolinSwitch = 1
                    }
                }
            }
            hostSwitch?.let {
                // 通过settings拿到小程序开关
                val miniAppSwitch = BdpManager.getInst().getService(BdpHostSettingService::class.java)
                    .getSettingJson("bdp_stark_mini_apk")?.optInt("micro_apk_switch", -1) ?: -1
                // The host setting service value wins unless it is absent or -1. Then
                // micro_apk_switch from the internal settings is used, and a missing value there
                // reads as 0.
                val microApkSwitch = miniAppSwitch.takeIf { it != -1 }
                    ?: hostSwitch.optInt("micro_apk_switch")
                // A bitwise and needs both low bits set: whitelist 1 with switch 1 gives 1, while
                // switch 0 or 2 gives 0 and the result is OFF. Pangolin only refines a result that
                // is already on.
                val haveSwitch = appSwitch and microApkSwitch
                val pangolinSwitch = (appPangolinSwitch
                        and hostSwitch.optInt("pangolin_switch"))
                if (haveSwitch == 1) {
                    return if (pangolinSwitch == 1) PANGOLIN_SWITCH_ON else MICRO_APK_SWITCH_ON
                }
            }
        }
        return MICRO_APK_SWITCH_OFF
    }

    override fun onDestroy() {
        // Accessing a lazy manager here builds it first if it was never used.
        mShortcutManager.release()
        mMicroApkManager.release()
    }
}
