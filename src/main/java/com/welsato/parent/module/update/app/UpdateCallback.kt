/*
 * Receives the updater's check and download callbacks and decides what follows a check. A found
 * update is stored in UpdateInfoStore and either shown through UpdateDialogHelper on the current
 * activity or passed straight to startDownload. No update clears the stored info. An error ends
 * the check unless it is a NetworkNotAvailabeException and the stored info still counts as
 * required, in which case that info is replayed through onUpdateFound. The UpdateManager flags
 * checkState and checking are written here, and they decide whether later checks and downloads may
 * run.
 */
package com.welsato.parent.module.update.app

import com.bytedance.app_updater.UpdaterConfig
import com.bytedance.app_updater.core.DownloadController
import com.bytedance.app_updater.core.Downloader
import com.bytedance.app_updater.core.UpdateTask
import com.bytedance.app_updater.download.UpdateManager as UpdateDownloadManager
import com.bytedance.app_updater.model.DialogProvider
import com.bytedance.app_updater.model.UpdateInfo
import com.bytedance.frameworks.baselib.network.http.exception.NetworkNotAvailabeException
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.update.UpdateInfoStore
import com.welsato.parent.module.update.UpdateTag
import java.io.File

/**
 * showUpdateBeforeDownload is UpdateManager's showDialogBeforeDownload, which canShowUpdate
 * returns as true there.
 */
class UpdateCallback(private val showUpdateBeforeDownload: Boolean) : DialogProvider, DownloadController {

    override fun onStart() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 25552).isSupported) {
            return
        }
        HLogger.tag(UpdateTag.tag).i("Start check new version.")
    }

    override fun onUpdateFound(baseUpdateInfo: UpdateInfo, appUpdater: UpdaterConfig) {
        if (PatchProxy.proxy(arrayOf(baseUpdateInfo, appUpdater), this, changeQuickRedirect, false, 25551).isSupported) {
            return
        }
        HLogger.tag(UpdateTag.tag).i({ "Check update: find new version: " + baseUpdateInfo.latestVersionName + ", download url: " + baseUpdateInfo.fileDownloadUrl })
        // startDownload returns early for any value other than 0, so this reset is what lets the
        // download below proceed.
        UpdateManager.checkState = 0
        // Info of any other UpdateInfo type is stored as null, which also overwrites the persisted
        // copy.
        UpdateInfoStore.cachedInfo = baseUpdateInfo as? UpdateInfoDetail
        val downloader: Downloader? = appUpdater.downloader
        // A silent download needs an enabled downloader and an update task; if either is missing,
        // the else branch downloads at once.
        val canDownloadSilently = downloader != null && downloader.isEnabled() && appUpdater.updateTask != null
        // The dialog is wanted if the caller asked for it or the server sent pre_download above 0;
        // for example, false with preDownload 1 still gives true.
        val calcDisplayBeforeDownload = showUpdateBeforeDownload || baseUpdateInfo.preDownload > 0
        (appUpdater.downloader as? UpdateDisplayConfig).let {
            // Only a downloader that is an UpdateDisplayConfig records this decision; other
            // downloader types are left alone.
            it?.isConfirmed = calcDisplayBeforeDownload
        }
        // The dialog path needs both a usable silent downloader and a display request; every other
        // combination starts the download here.
        if (canDownloadSilently && calcDisplayBeforeDownload) {
            val dependencyProvider: UpdateTask? = appUpdater.updateTask
            // The task receives the updater and info before the activity test, so it holds this
            // update even when no dialog can be shown.
            dependencyProvider!!.setUpdater(appUpdater)
            dependencyProvider.setUpdateInfo(baseUpdateInfo)
            // With no current activity the method returns here, and neither a dialog nor a
            // download starts for this result.
            val topActivity = ActivityManager.getInstance().currentActivity ?: return
            (dependencyProvider as? UpdateDialogHelper).let { it?.show(topActivity, baseUpdateInfo) }
        } else {
            startDownload(baseUpdateInfo, appUpdater)
        }
    }

    override fun onNoUpdate() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 25554).isSupported) {
            return
        }
        HLogger.tag(UpdateTag.tag).i("Check update: no new version")
        // The setter also rewrites the persisted JSON, so hasNewVersion reports false afterwards.
        UpdateInfoStore.cachedInfo = null
        // Releases the in-progress guard so the next startCheck can pass shouldStartCheck.
        UpdateManager.checking = false
    }

    override fun onCheckFinish() {
    }

    override fun onCheckError(e: RuntimeException) {
        if (PatchProxy.proxy(arrayOf(e), this, changeQuickRedirect, false, 25553).isSupported) {
            return
        }
        // Only the error itself or its direct cause is matched; a more deeply wrapped network
        // error takes the generic branch.
        if ((e as Any) is NetworkNotAvailabeException || e.cause is NetworkNotAvailabeException) {
            // Offline: fall back to the cached update info
            val updater = UpdateManager.updater
            val info = UpdateInfoStore.cachedInfo
            // The stored info is replayed only when a check has built an updater, info is stored,
            // and its progress listener calls it required; a null listener counts as not required.
            if (updater != null && info != null && updater.progressListener?.isUpdateRequired(info) == true) {
                onUpdateFound(info, updater)
            } else {
                UpdateManager.checking = false
            }
        } else {
            // Other errors are logged and end the check without touching the stored info.
            HLogger.tag(UpdateTag.tag).e(e, "check version error!")
            UpdateManager.checking = false
        }
    }

    override fun startDownload(baseUpdateInfo: UpdateInfo, appUpdater: UpdaterConfig) {
        if (PatchProxy.proxy(arrayOf(baseUpdateInfo, appUpdater), this, changeQuickRedirect, false, 25550).isSupported) {
            return
        }
        // onUpdateFound sets 0 just before calling this, so its calls pass unless another thread
        // changes the value in between.
        if (UpdateManager.checkState != 0) {
            return
        }
        val eventListener = appUpdater.eventListener
        val updateUrl: String? = appUpdater.updateUrl
        // updateUrl is the local APK path from UpdateManager.getApkPath; without it nothing is
        // downloaded and no listener is called.
        if (!updateUrl.isNullOrEmpty()) {
            // With no event listener the download always starts; otherwise needsDownload decides,
            // and a false answer reports the file at updateUrl as already downloaded.
            if (eventListener == null || eventListener.needsDownload(appUpdater.context, updateUrl, baseUpdateInfo)) {
                UpdateDownloadManager.getInstance().startDownload(baseUpdateInfo, appUpdater)
            } else {
                // The existing file reaches updateListener.onDownloaded as though a download had
                // just finished.
                appUpdater.updateListener.onDownloaded(File(updateUrl), baseUpdateInfo, appUpdater)
            }
        }
    }

    /**
     * Cancels the running download of the latest check, if any.
     */
    override fun stop() {
        // Uses the updater kept by UpdateManager; before any check has built one, this does
        // nothing.
        UpdateManager.updater?.let { UpdateDownloadManager.getInstance().cancel(it) }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
