/*
 * Reports SDK versions for the sandbox app. The native version comes from MiniAppVersionHelper,
 * and both JS versions come from the base bundle version for the application context. Each value
 * is computed on first request and then reused.
 */
package com.tt.miniapp.business.app

import android.content.Context
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.app.SandboxAppSDKInfo
import com.tt.miniapp.manager.basebundle.BaseBundleManager
import com.bytedance.bdp.app.miniapp.base.helper.MiniAppVersionHelper

class SandboxSdkVersionInfo(private val appContext: BdpAppContext) : SandboxAppSDKInfo() {
    override fun getNativeSDKVersion(): String {
        return nativeSdkVersion
    }

    private val nativeSdkVersion: String by lazy {
        MiniAppVersionHelper.miniAppSdkVersion
    }

    override fun getJsSDKVersion(): String {
        return jsSdkVersion
    }

    private val jsSdkVersion: String by lazy {
        BaseBundleManager.getInstance().getBaseBundleVersion(appContext.applicationContext as Context)
    }

    override fun getJsSDKUpdateVersion(): String {
        return jsSdkUpdateVersion
    }

    /**
     * Computed the same way as jsSdkVersion but cached separately, so the two differ if the bundle
     * version changes between their first reads.
     */
    private val jsSdkUpdateVersion: String by lazy {
        BaseBundleManager.getInstance().getBaseBundleVersion(appContext.applicationContext as Context)
    }


}
