/*
 * Carries a launch request through the download path onto the strategy callback. A missing opt-in
 * or URL ends the call at once. Otherwise a DownloadModel built from the param's app name, package
 * name and URL goes to the context's DownloadService, and the task's outcome becomes DOWNLOAD_OK
 * or DOWNLOAD_FAIL. The app is not opened after the download; the result type tells the caller
 * what happened.
 */
package com.tt.miniapp.business.extra.launchapp.strategy

import android.text.TextUtils
import com.bytedance.bdp.appbase.context.BdpAppContext
import com.bytedance.bdp.appbase.service.protocol.download.DownloadCallback
import com.bytedance.bdp.appbase.service.protocol.download.DownloadModel
import com.bytedance.bdp.appbase.service.protocol.download.DownloadService
import com.bytedance.bdp.appbase.service.protocol.external.entity.LaunchExternalAppParam
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager
import com.tt.miniapp.business.extra.launchapp.manager.LaunchAppStrategyManager.ResultType
import org.json.JSONObject

/**
 * Downloads the app that is not on the device (the mini-app's DownloadService), when the param
 * asks for it and gives where from; else the app is not installed.
 */
class DownloadLaunchStrategy(appContext: BdpAppContext, param: LaunchExternalAppParam, installed: Boolean) :
    LaunchStrategy(appContext, param, installed) {

    override fun launch(callback: LaunchAppStrategyManager.LaunchResultCallback?) {
        // Both conditions must hold, so a null or empty URL reports NOT_INSTALL even when a
        // download is allowed; with a null callback the result is dropped.
        if (!param.downloadIfNotInstall || TextUtils.isEmpty(param.downloadUrl)) {
            callback?.onResult(ResultType.NOT_INSTALL, "${param.packageName} is not installed")
            return
        }
        val model = DownloadModel(null, param.appName, param.packageName, param.downloadUrl, null)
        appContext.getService(DownloadService::class.java).createDownloadTask(model, object : DownloadCallback {
            override fun onSuccess(result: JSONObject?) {
                callback?.onResult(ResultType.DOWNLOAD_OK, "")
            }

            override fun onFailure(code: Int, message: String?) {
                // A null failure message is replaced by a fixed text, so this branch hands the
                // callback a non-null message.
                callback?.onResult(ResultType.DOWNLOAD_FAIL, message ?: "download fail")
            }

            // Progress and state changes are ignored; the callback hears only the final success or
            // failure.
            override fun onDownloadTaskStateChanged(status: String?, data: JSONObject?) {
            }
        })
    }
}
