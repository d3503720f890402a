/*
 * Picks a strategy for launching an external app and runs it, reporting through an optional
 * callback. launchApp asks selectStrategy for a ChainLaunchStrategy or a DownloadLaunchStrategy,
 * then calls launch on it. The choice depends on the package name and on the install status that
 * AppIdUtil reports.
 */
package com.tt.miniapp.business.extra.launchapp.manager

import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.tt.miniapp.business.extra.launchapp.strategy.ChainLaunchStrategy
import com.tt.miniapp.business.extra.launchapp.strategy.DownloadLaunchStrategy
import com.tt.miniapp.business.extra.launchapp.strategy.LaunchStrategy
import com.tt.miniapp.util.AppIdUtil
import com.tt.miniapphost.util.AppBrandLogger2

class LaunchAppStrategyManager(private val appContext: BdpAppContext) {

    companion object {}

    /**
     * Outcome codes passed to LaunchResultCallback.onResult.
     */
    enum class ResultType {
        LAUNCH_OK, LAUNCH_FAIL, USER_CANCEL, NEED_UPDATE, NOT_INSTALL,
        DOWNLOAD_OK, DOWNLOAD_FAIL, INSTALL_FINISH,
        EXCEPTION_OCCURRED,
        SYSTEM_AUTH_DENY
    }

    /**
     * The callback may be null and is passed unchanged to the chosen strategy.
     */
    fun launchApp(param: LaunchExternalAppParam, callback: LaunchResultCallback?) {
        val strategy = selectStrategy(param)
        strategy.launch(callback)
    }

    private fun selectStrategy(param: LaunchExternalAppParam): LaunchStrategy {
        // A null or empty package name skips the install-status lookup and uses a chain strategy
        // built with false.
        if (TextUtils.isEmpty(param.packageName)) {
            return ChainLaunchStrategy(appContext, param, false)
        }
        // 根据目标应用的安装状态选择启动策略
        return when (AppIdUtil.getInstallStatus(
            appContext.applicationContext,
            param.packageName
        )) {
            1 -> {
                ChainLaunchStrategy(appContext, param, true)
            }
            2 -> {
                DownloadLaunchStrategy(appContext, param, false)
            }
            3 -> {
                // For status 3, a download strategy is added to a chain strategy built with false.
                val strategy = ChainLaunchStrategy(appContext, param, false)
                strategy.addStrategy(DownloadLaunchStrategy(appContext, param, false))
                strategy
            }
            else -> {
                // Any other status is logged as an error and handled like the empty-package case.
                AppBrandLogger2.error("LaunchAppStrategyManager", "get install status error")
                ChainLaunchStrategy(appContext, param, false)
            }
        }
    }

    interface LaunchResultCallback {
        fun onResult(resultType: ResultType, reason: String)
    }
}
