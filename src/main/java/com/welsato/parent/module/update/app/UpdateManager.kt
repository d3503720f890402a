/*
 * Starts update checks and holds the state that the update callbacks share. startCheck asks
 * shouldStartCheck for permission, collects app and device identifiers as request parameters,
 * builds an UpdaterConfig that connects UpdateCallback and the other handlers to the check
 * request, and starts it. The config stays in updater, so UpdateCallback can reuse it for the
 * offline fallback and for cancelling. checkState, checking and autoCheckStarted together decide
 * whether a new check may begin. UpdateInfoParser turns a JSON reply with a data object into an
 * UpdateInfoDetail.
 */
package com.welsato.parent.module.update.app

import android.content.Context
import com.bytedance.app_updater.UpdaterConfig
import com.bytedance.app_updater.core.Notifier
import com.bytedance.app_updater.download.ApkInstallAction
import com.bytedance.app_updater.download.DefaultUpdateJob
import com.bytedance.app_updater.download.FileDownloader
import com.bytedance.app_updater.download.UpdateManager as UpdateDownloadManager
import com.bytedance.app_updater.model.CheckRequest
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.basebiz.store.HPath
import com.ss.android.common.applog.AppLog
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.LinkedHashMap

object UpdateManager {
    /**
     * Only 0, 1 and 2 are tested, here and in UpdateCallback: 1 refuses any check, 2 makes a
     * manual check cancel the running download first, and any value but 0 blocks
     * UpdateCallback.startDownload.
     */
    @Volatile
    var checkState: Int = 0

    /**
     * Set when a check is accepted. UpdateCallback clears it on no update, and on an error unless
     * the offline fallback offers the stored update instead.
     */
    @Volatile
    var checking = false

    /**
     * Replaced by each accepted check, and only this object may assign it; UpdateCallback reads it
     * for the offline fallback and for stop.
     */
    var updater: UpdaterConfig? = null
        private set

    // Automatic checks run only once; manual checks may run again
    private var autoCheckStarted = false

    /**
     * showToastIfNoUpdate marks a manual check, which may run after the automatic one and may
     * cancel a running download.
     */
    fun startCheck(showToastIfNoUpdate: Boolean) {
        if (PatchProxy.proxy(arrayOf(if (showToastIfNoUpdate) java.lang.Byte.valueOf(1) else java.lang.Byte.valueOf(0)), this, changeQuickRedirect, false, 25547).isSupported) {
            return
        }
        val context: Context = NCAppContext.getAppContext()
        // shouldStartCheck changes autoCheckStarted and checking, so it runs once per call, before
        // the updater is built.
        if (shouldStartCheck(showToastIfNoUpdate)) {
            val nCAppContext: NCAppContext = NCAppContext.getInstance()
            val montageShowToast = canShowUpdate(context, showToastIfNoUpdate)

            // LinkedHashMap keeps the parameters in insertion order.
            val data = LinkedHashMap<String, String>()
            data["iid"] = AppLog.getInstallId()
            data["device_id"] = AppLog.getServerDeviceId()
            data["channel"] = NCAppContext.getInstance().getChannel()
            data["aid"] = AppLog.getAppId().toString()
            data["app_name"] = nCAppContext.getAppName()
            data["version_code"] = nCAppContext.getVersionCode().toString()
            data["version_name"] = nCAppContext.getVersion()
            data["update_version_code"] = nCAppContext.getUpdateVersionCode().toString()
            data["device_platform"] = "android"

            // The field is assigned before startUpdate, so callbacks fired during the check
            // already see the new config through updater.
            updater = buildUpdater(context = context, params = data, showDialogBeforeDownload = montageShowToast,
                    showToastIfNoUpdate = !showToastIfNoUpdate)
            updater?.startUpdate()

        }
    }

    /**
     * Order matters. The state test and the automatic-once test run before autoCheckStarted is
     * set, and the checking test runs last. For example, a manual check with checkState 2 while
     * checking is true marks autoCheckStarted, cancels the download, and still returns false.
     */
    private fun shouldStartCheck(showToast: Boolean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(if (showToast) java.lang.Byte.valueOf(1) else java.lang.Byte.valueOf(0)), this, changeQuickRedirect, false, 25546)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // State 1 refuses manual and automatic checks alike.
        if (checkState == 1) {
            return false
        }
        // With two automatic calls, the first sets autoCheckStarted and the second returns false
        // here.
        if (!showToast && autoCheckStarted) {
            return false
        }
        // Manual checks set it too, so once one has passed this point, a later automatic check is
        // refused.
        autoCheckStarted = true
        if (showToast && checkState == 2 && updater != null) {
            UpdateDownloadManager.getInstance().cancel(updater)
        }
        // checking prevents overlapping checks: it is set here on acceptance and cleared by
        // UpdateCallback.
        if (checking) {
            return false
        }
        checking = true
        return true
    }

    /**
     * Creates new handler objects on every call, so no listener state carries over between checks;
     * the one UpdateCallback serves as both dialog provider and download controller.
     */
    private fun buildUpdater(context: Context, params: Map<String, String>, showDialogBeforeDownload: Boolean, showToastIfNoUpdate: Boolean): UpdaterConfig {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, params, if (showDialogBeforeDownload) java.lang.Byte.valueOf(1) else java.lang.Byte.valueOf(0), if (showToastIfNoUpdate) java.lang.Byte.valueOf(1) else java.lang.Byte.valueOf(0)), this, changeQuickRedirect, false, 25548)
        if (result.isSupported) {
            return result.result as UpdaterConfig
        }
        val downloader = UpdateDisplayConfig(true, true, false)
        val dialogProvider = UpdateCallback(showDialogBeforeDownload)
        val progressListener = UpdateRequiredChecker()
        val eventListener = ApkFileChecker()
        val updateTask = UpdateDialogHelper()
        val updateListener = AppDownloadCallback(context, showToastIfNoUpdate)
        val errorListener = DownloadNotificationBuilder()
        val installer = ApkInstallAction()
        // The update URL is the local path from getApkPath, which UpdateCallback.startDownload
        // checks and hands on as the downloaded File.
        return UpdaterConfig.Builder(context)
                .setDownloader(downloader)
                .setCheckRequest(CheckRequest()
                        .setUrl("https://update.server.example/check_version/v6/")
                        .setParams(params)
                )
                .setServiceClass(UpdateRpcExecutor::class.java)
                .setDialogProvider(dialogProvider)
                .setDownloadController(dialogProvider)
                .setNotifier(UpdateInfoParser(context))
                .setProgressListener(progressListener)
                .setEventListener(eventListener)
                .setUpdateTask(updateTask)
                .setUpdateUrl(getApkPath(context))
                .setTaskClass(FileDownloader::class.java)
                .setUpdateListener(updateListener)
                .setErrorListener(errorListener)
                .setStrategy(DefaultUpdateJob())
                .setInstaller(installer)
                .build()
    }

    private fun getApkPath(context: Context): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 25545)
        if (result.isSupported) {
            return result.result as String
        }
        // The name depends only on the app name, so every check reuses one path; for example, app
        // name Foo gives the file Foo_update.apk in the external cache directory.
        val dir: String = HPath.system().getExternalCachePath()
        val nCAppContext: NCAppContext = NCAppContext.getInstance()
        return File(dir, "${nCAppContext.getAppName()}_update.apk").absolutePath
    }

    private fun canShowUpdate(context: Context, showToastIfNoUpdate: Boolean): Boolean {
        return true
    }

    /**
     * Acts as the updater's Notifier. It returns null instead of throwing when the text does not
     * parse or has no data object, and the opt defaults fill any missing keys.
     */
    class UpdateInfoParser(private val context: Context) : Notifier {

        override fun parseUpdateInfo(s: String?): UpdateInfoDetail? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(s), this, changeQuickRedirect, false, 25544)
            if (result.isSupported) {
                return result.result as UpdateInfoDetail?
            }
            var jSONObject: JSONObject? = null
            // A parse failure is printed and leaves jSONObject null, which the next test turns
            // into a null result.
            try {
                jSONObject = JSONObject(s)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (jSONObject == null) {
                return null
            }
            val optJSONObject = jSONObject.optJSONObject("data") ?: return null
            val updateInfoDetail = UpdateInfoDetail()
            updateInfoDetail.fileDownloadUrl = optJSONObject.optString("download_url")
            // A missing tip_version_code gives 0, which makes hasNewVersion false for any positive
            // running update version code.
            updateInfoDetail.latestVersionCode = optJSONObject.optInt("tip_version_code")
            updateInfoDetail.latestVersionName = optJSONObject.optString("tip_version_name")
            updateInfoDetail.releaseTitle = optJSONObject.optString("title")
            updateInfoDetail.releaseNotes = optJSONObject.optString("whats_new")
            updateInfoDetail.forceUpdate = optJSONObject.optInt("force_update")
            // A value above 0 makes UpdateCallback show the dialog before downloading.
            updateInfoDetail.preDownload = optJSONObject.optInt("pre_download")
            updateInfoDetail.hexMD5 = optJSONObject.optString("md5")
            updateInfoDetail.alreadyDownloadTips = optJSONObject.optString("already_download_tips")
            // Missing or non-numeric values fall back to 3600, the field's own default.
            updateInfoDetail.preDownloadMaxWaitSecond = optJSONObject.optInt("pre_download_max_wait_seconds", 3600)
            var optString: String? = optJSONObject.optString("update_button_text")
            // optString gives an empty string, not null, for a missing key, so the blank test is
            // what selects the localized default text.
            if (optString == null || optString.isBlank()) {
                optString = context.getString(R.string.update_update_now)
            }
            updateInfoDetail.updateButtonText = optString ?: ""
            return updateInfoDetail
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
