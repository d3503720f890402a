/*
 * Sets up the security SDK with the app context, server endpoints, session key and device
 * identifiers, then listens for device ID updates so those identifiers can be pushed again. Later
 * calls fetch the SDK from StcSDKFactory with the same AID and 0 argument and use the context that
 * initSecuritySdk stored in GlobalContext, so initSecuritySdk has to run first.
 */
package com.welsato.common.security

import android.content.Context
import com.bytedance.frameworks.baselib.network.http.util.ProcessUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.NCConfig
import com.ss.android.common.applog.AppLog
import com.ss.android.common.applog.GlobalContext
import com.ss.sys.ces.out.ISdk
import com.ss.sys.ces.out.StcSDKFactory

object SecuritySdkHelper: DeviceIdGetListener {

    @JvmField
    var redirector: ChangeQuickRedirect? = null

    @JvmStatic
    fun initSecuritySdk(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any>(context),
                null,
                SecuritySdkHelper.redirector,
                true,
                2470
            ).isSupported
        ) return

        // Only the main process and processes whose name contains miniapp continue; all others
        // leave the SDK untouched.
        if (!ProcessUtils.isMainProcess(context)) {
            val curProcess = ProcessUtils.getCurProcessName(context)
            if (!curProcess.contains("miniapp")) { //miniapp 进程也会调用安全sdk
                return
            }
        }
        // The context is stored globally here because the other methods read it back from
        // GlobalContext rather than taking it as a parameter.
        GlobalContext.setContext(context)
        val stcSdk: ISdk = StcSDKFactory.getSDK(GlobalContext.getContext(), NCConfig.AID, 0)
        stcSdk.setUrlInterface(1025, "https://xlog2.sdk-host.example")
        stcSdk.setUrlInterface(1026, "https://sdfp.sdk-host.example")
        stcSdk.setUrlInterface(1027, "https://owl.sdk-host.example")

        //初始化sdk session 及设备参数
        stcSdk.setSession(AppLog.getSessionKey())
        stcSdk.setParams(AppLog.getServerDeviceId(), AppLog.getInstallId())
        //默认关闭SMR
        stcSdk.setSmrState(false)
        // Registering as listener makes onDeviceIdGet call updateSdkParams, which refreshes the
        // device and install IDs that setParams received above.
        DeviceIdHelper.addDidListener(this);
    }

    @JvmStatic
    fun updateSdkParams() {

        if (PatchProxy.proxy(
                emptyArray<Any>(),
                null,
                SecuritySdkHelper.redirector,
                true,
                2469
            ).isSupported
        ) return

        StcSDKFactory.getSDK(GlobalContext.getContext(), NCConfig.AID, 0)
            .setParams(AppLog.getServerDeviceId(), AppLog.getInstallId())
    }

    @JvmStatic
    fun setSessionKey(sessionKey: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(sessionKey),
                null,
                SecuritySdkHelper.redirector,
                true,
                2473
            ).isSupported
        ) return

        val stcSdk = StcSDKFactory.getSDK(GlobalContext.getContext(), NCConfig.AID, 0)
        // A null or empty key, e.g. an empty string, falls back to AppLog's current session key.
        if (sessionKey.isNullOrEmpty()) {
            stcSdk.setSession(AppLog.getSessionKey())
        } else {
            stcSdk.setSession(sessionKey)
        }
    }

    override fun onDeviceIdGet(deviceId: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(deviceId),
                this as Any?,
                SecuritySdkHelper.redirector,
                false,
                2472
            ).isSupported
        ) return

        updateSdkParams()
    }
}
