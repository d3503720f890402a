/*
 * Reads the GGK_CLIENT_KEY value from the app's manifest meta-data, hands it to the GoGoKid
 * authorizer factory as its config, and logs the result. It then subscribes to auth events.
 */
package com.welsato.parent.module.login

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import bdopen.sdk.open.auth.core.impl.web.GgkConfig
import com.bytedance.sdk.account.open.gogokid.impl.GoGoKidAuthorizerFactory
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.login.gogokid.GoGoKidAuthManager

object GgkOpenSdkInitializer {

    @JvmStatic
    fun init(context: Context) {
        var appInfo: ApplicationInfo? = null
        // If the package lookup fails, the exception is swallowed and appInfo stays null, so the
        // error branch below logs the failure instead of crashing.
        try {
            appInfo = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (ignore: PackageManager.NameNotFoundException) {
        }

        val data = appInfo?.metaData
        if (appInfo != null && data != null) {
            // A missing key becomes an empty string, so setConfig is still called.
            val clientKey = data.getString("GGK_CLIENT_KEY") ?: ""
            HLogger.tag("module-login").d { "GGKOpenSdkInit init clientKey:$clientKey" }
            val isSuccess = GoGoKidAuthorizerFactory.setConfig(GgkConfig(clientKey))
            HLogger.tag("module-login").i { "GGKOpenSdkInit init success:$isSuccess" }
        } else {
            HLogger.tag("module-login").e { "GGKOpenSdkInit init fail appInfo is null" }
        }

        // Runs whether or not configuration succeeded.
        GoGoKidAuthManager.subscribeAuthEvents()
    }

}
