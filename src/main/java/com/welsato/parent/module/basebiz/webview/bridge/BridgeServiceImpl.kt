/*
 * Gives the JS bridge SDK its configuration and sets up its plugins and authentication.
 * initBridgeConfig and initBridgeLazyConfig each read the debug flag from ChannelUtil, so both
 * builds follow the same mode. initBridgeSDK does its setup once per process, guarded by a shared
 * flag. It turns on authentication only when two switches agree. reportErrorInfo sends SDK error
 * reports to the app log.
 */
package com.welsato.parent.module.basebiz.webview.bridge

import com.bytedance.sdk.bridge.BridgeConfig
import com.bytedance.sdk.bridge.BridgeLazyConfig
import com.bytedance.sdk.bridge.IBridgeAuthenticator
import com.bytedance.sdk.bridge.api.BridgeService
import com.bytedance.sdk.bridge.auth.BridgeAuthFilter
import com.bytedance.sdk.bridge.js.JsBridgeManager
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthWebViewClientPlugin
import com.bytedance.sdk.bridge.js.auth.JSBridgeAuthenticator
import com.bytedance.sdk.bridge.js.auth.JSPrivilegeAuthFilter
import com.bytedance.sdk.bridge.js.plugin.JSBridgePluginManager
import com.welsato.common.base.AppInfos
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.NCConfig
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.store.sp.DebugPanelSharedPs
import com.ss.android.common.applog.AppLog

class BridgeServiceImpl : BridgeService {
    companion object {
        /**
         * Shared by every instance, so a second BridgeServiceImpl will not repeat the setup in
         * initBridgeSDK.
         */
        private var isInit = false
    }

    override fun initBridgeConfig(): BridgeConfig {
        val application = NCAppContext.getApplication()
        val isDebug = ChannelUtil.isDebugEnable(application)
        return BridgeConfig.Builder()
            .isDebug(isDebug)
            .setApplication(application)
            .build()
    }

    override fun initBridgeLazyConfig(): BridgeLazyConfig {
        val isDebugEnabled =
            ChannelUtil.isDebugEnable(NCAppContext.getApplication())
        val did = AppLog.getServerDeviceId()
        val aid = NCConfig.AID
        val versionName = AppInfos.getManifestVersionName(NCAppContext.getAppContext())
        // The access key depends on the debug flag, so debug and release builds pass different
        // keys.
        val accessKey =
            if (isDebugEnabled) "YOUR_DEBUG_ACCESS_KEY" else "YOUR_RELEASE_ACCESS_KEY"
        // Passes the app id, version name, server device id, a true flag and the key through the
        // builder's one-letter setters.
        return BridgeLazyConfig.Builder()
            .a(aid)
            .a(versionName)
            .b(did)
            .a(true)
            .c(accessKey)
            .build()
    }

    override fun initBridgeSDK() {
        // Read and logged on every call, even when the guard below returns early.
        val isEnabled = HSettings.commonSetting()
            .openBridgeAuthProtected
        HLogger.tag("BridgeServiceImpl")
            .d("initBridgeSDK")
        if (isInit) {
            return
        }
        isInit = true
        HLogger.tag("BridgeServiceImpl")
            .d("initBridgeSDK2")
        // 开启JSBridge插件开关
        JSBridgePluginManager.setPluginEnable(true)
        // 向Native-JS Bridge添加关键默认的注入插件
        JSBridgePluginManager.getJsWebViewClientPlugins().add(JSBridgeAuthWebViewClientPlugin)
        // Authentication is set up only when the debug panel switch and the
        // openBridgeAuthProtected setting are both true; otherwise no authenticator is set here.
        if (DebugPanelSharedPs.isJSBridgeAuthOpen && isEnabled) {
            // 设置鉴权器
            val jsBridgeAuthenticator = JSBridgeAuthenticator.inst()
            jsBridgeAuthenticator.add(JSPrivilegeAuthFilter.inst() as BridgeAuthFilter)
            JsBridgeManager.setJsBridgeAuthenticator(jsBridgeAuthenticator as IBridgeAuthenticator)
        }
    }

    /**
     * Logs at info level under the given tag.
     */
    override fun reportErrorInfo(tag: String, msg: String) {
        HLogger.tag(tag)
            .i(msg)
    }
}
