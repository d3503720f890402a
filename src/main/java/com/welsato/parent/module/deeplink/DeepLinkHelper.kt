/*
 * Sets up the deep-link SDK and hands it three pieces: a network service, an executor that runs
 * SDK work on the shared io pool, and an app-link callback that passes each non-empty schema to
 * DeepLinkHandler for the current top page. After building that bundle, init starts the SDK and
 * registers a device-id listener that starts the asynchronous referrer upload. checkScheme is the
 * later entry point that asks the SDK to check for a scheme.
 */
package com.welsato.parent.module.deeplink

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.text.TextUtils
import com.bytedance.ug.sdk.deeplink.CallBackForAppLink
import com.bytedance.ug.sdk.deeplink.DeepLinkApi
import com.bytedance.ug.sdk.deeplink.DeepLinkDependAbility
import com.bytedance.ug.sdk.deeplink.interfaces.IExecutor
import com.bytedance.ug.sdk.deeplink.interfaces.INetwork
import com.welsato.common.DeviceIdGetListener
import com.welsato.common.DeviceIdHelper
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.HExecutors
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.deeplink.config.DeepLinkDepend
import com.welsato.parent.module.deeplink.config.DeepLinkNetwork

object DeepLinkHelper {
    var lastScheme: String? = null

    @JvmStatic
    fun init(application: Application) {
        HLogger.tag("module-link").i("ZLinkHelper init")
        val dependAbility = DeepLinkDependAbility.Builder()
            .withApplication(application)
            .withAutoCheck(false)
                .withDeepLinkDepend(DeepLinkDepend())
                .withService(INetwork::class.java, DeepLinkNetwork())
                .withService(IExecutor::class.java, object : IExecutor {
                    override fun execute(command: Runnable?) {
                        // Null commands are dropped without any log; any other command is queued
                        // on the io pool under the "deep-link" name.
                        if (command != null) {
                            HExecutors.io().execute("deep-link", command)
                        }
                    }
                })
                .withCallBackForAppLink(object : CallBackForAppLink {
                    // A new one-element list is built on each call.
                    override fun getHostList(): List<String> {
                        val list: MutableList<String> = ArrayList()
                        list.add("applink.example")
                        return list
                    }

                    override fun dealWithSchema(schema: String?): Boolean {
                        // TextUtils.isEmpty also returns true for null, which is what keeps the
                        // non-null assertion two lines down from throwing.
                        if (TextUtils.isEmpty(schema)) {
                            return false
                        }
                        HLogger.tag("module-link").i { "withCallBackForAppLink, activity is ${PageStack2.peekPage()}"}
                        // If the top page is not an Activity, the safe cast gives null and
                        // DeepLinkHandler receives null. The callback then returns true whatever
                        // DeepLinkHandler does with the link.
                        val topActivity = PageStack2.peekPage() as? Activity
                        val uri = Uri.parse(schema!!)
                        DeepLinkHandler.handleLink(topActivity, uri, false)
                        return true
                    }
                })
                .withAutoParseIntent(false)
                .build()
        // The SDK receives the bundle only through this call, so every builder option above must
        // be set before it runs.
        com.bytedance.ug.sdk.deeplink.DeepLinkApi.init(dependAbility)
        com.bytedance.ug.sdk.deeplink.DeepLinkApi.allowClearCacheWhenEnterBackground()
        DeviceIdHelper.addDidListener(object : DeviceIdGetListener {
            // The device id value itself is unused; its arrival only triggers the asynchronous
            // upload with the application context.
            override fun onDeviceIdGet(deviceId: String) {
                com.bytedance.ug.sdk.deeplink.DeepLinkApi.referrerAndUploadForHuaWeiAsync(
                    NCAppContext.getAppContext(),
                    true
                )
            }
        }, false)
    }

    @JvmStatic
    fun checkScheme() {
        com.bytedance.ug.sdk.deeplink.DeepLinkApi.checkScheme()
    }
}
