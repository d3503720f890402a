/*
 * Reacts to update-library events by setting UpdateManager.checkState, posting a progress
 * notification and, once the APK is downloaded, either installing it at once or showing
 * UpdateDialogHelper. Progress is posted and cancelled under the same ID 169, so onDownloaded
 * clears whatever onProgress last posted. The notification channel is built lazily and reused
 * across progress calls. Forced updates (forceUpdate > 0) also forward progress and completion to
 * the dialog.
 */
package com.welsato.parent.module.update.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.bytedance.app_updater.core.UpdateListener
import com.bytedance.app_updater.UpdaterConfig
import com.bytedance.app_updater.model.UpdateInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.update.UpdateTag
import java.io.File

class AppDownloadCallback(private val context: Context, private val showToast: Boolean) : UpdateListener {
    /**
     * Cached so the channel object is built once per callback instance, while
     * createNotificationChannel still runs on every progress tick.
     */
    private var notificationChannel: NotificationChannel? = null
    override fun onUpdateAvailable(baseUpdateInfo: UpdateInfo, appUpdater: UpdaterConfig) {
        HLogger.tag(UpdateTag.tag).d("Start download app")
        val strategy = appUpdater.downloader
        // checkState becomes 1 when the downloader wants the update shown or the update is forced,
        // otherwise 2; e.g. forceUpdate = 1 gives 1 whatever shouldShowUpdate returns.
        if (strategy.shouldShowUpdate() || baseUpdateInfo.forceUpdate > 0) {
            UpdateManager.checkState = 1
        } else {
            UpdateManager.checkState = 2
        }
    }

    override fun onDownloaded(file: File?, baseUpdateInfo: UpdateInfo, appUpdater: UpdaterConfig) {
        // Reset before the null-file check so the state is cleared even when no APK is found.
        UpdateManager.checkState = 0

        // 取消进度通知栏
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(169)


        if (file == null) {
            HLogger.tag(UpdateTag.tag).e("OnAvailableInstall, but cannot find apk!")
            return
        }
        HLogger.tag(UpdateTag.tag).i("OnAvailableInstall, download complete.")

        val strategy = appUpdater.downloader
        val config = strategy as? UpdateDisplayConfig
        val updateTask = appUpdater.updateTask
        // Installs directly when the downloader is not an UpdateDisplayConfig, the user has
        // already confirmed, or there is no update task; otherwise the task gets the updater and
        // info and the dialog lets the user decide.
        if(config == null || config.isConfirmed || updateTask == null){
            if (baseUpdateInfo.forceUpdate > 0){
                (appUpdater.updateTask as? UpdateDialogHelper)?.markDownloadComplete()
            }
            appUpdater.installer?.install(appUpdater.context, file.absolutePath)
        }else{
            updateTask.setUpdater(appUpdater)
            updateTask.setUpdateInfo(baseUpdateInfo)
            // With no current activity the dialog is skipped and nothing is installed.
            val activity = ActivityManager.getInstance().currentActivity?:return
            (updateTask as? UpdateDialogHelper)?.show(activity, baseUpdateInfo)
        }
    }

    override fun onFinish() {
        HToast.show(R.string.update_file_download_error)
        HLogger.tag(UpdateTag.tag).e("OnUnableInstall! File Check Error!")
        UpdateManager.checkState = 0
    }

    override fun onProgress(progress: Int, baseUpdateInfo: UpdateInfo, appUpdater: UpdaterConfig) {
        HLogger.tag(UpdateTag.tag).d { "HDownloadAppCallback onProgress : $progress" }

        val strategy = appUpdater.downloader
        val buildNotification = appUpdater.errorListener
        // The notification appears only when the downloader allows showing the update and an
        // errorListener builder is present.
        if (strategy != null && strategy.shouldShowUpdate() && buildNotification != null) {
            // 更新通知栏
            buildNotification.bindUpdater(appUpdater)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            ensureNotificationChannel(notificationManager)
            notificationManager.notify(
                169,
                buildNotification.buildProgressNotification(appUpdater.context, baseUpdateInfo, progress)
            )
        }

        // Forced updates mirror progress into the dialog as well.
        if (baseUpdateInfo.forceUpdate > 0){
            (appUpdater.updateTask as? UpdateDialogHelper)?.updateProgress(progress)
        }
    }

    private fun ensureNotificationChannel(notificationManager: NotificationManager) {
        // 适配Android 8.0以上通知栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationChannel == null) {
                notificationChannel = NotificationChannel(
                    "update",
                    "update notification",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationChannel?.apply {
                    setDescription("应用下载进度通知")
                    enableVibration(false)
                    vibrationPattern = longArrayOf(0)
                }
            }
            // Runs on every call; the channel ID "update" matches the one
            // DownloadNotificationBuilder posts to.
            notificationManager.createNotificationChannel(notificationChannel!!)
        }
    }

    override fun onStart(appUpdater: UpdaterConfig) {
        UpdateManager.checkState = 0
        HLogger.tag(UpdateTag.tag).i("User basebiz_cancel download")
    }

    override fun onError(e: RuntimeException) {
        UpdateManager.checkState = 0
        HLogger.tag(UpdateTag.tag).e(e, "Download apk failed!")
    }

    companion object

}
