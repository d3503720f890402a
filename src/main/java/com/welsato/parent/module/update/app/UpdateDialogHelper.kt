/*
 * Shows an update prompt through HAlert and carries it through one update. show builds the alert
 * and keeps its request, and the alert's callbacks send button taps to start, stop or install.
 * updateProgress and markDownloadComplete later reach the same dialog through HAlert.find to
 * disable and then relabel its right button. The downloadComplete flag decides whether the right
 * button installs or starts a download.
 */
package com.welsato.parent.module.update.app

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.welsato.common.base.NCAppContext
import com.welsato.android.h.parent.R
import com.welsato.parent.module.commonui.alert.alertbase.AlertRequest
import com.welsato.parent.module.commonui.alert.alertbase.HAlert
import com.welsato.parent.module.commonui.alert.alertbase.action
import com.welsato.parent.module.commonui.alert.alertbase.viewStubCallback

class UpdateDialogHelper:com.bytedance.app_updater.core.UpdateTask() {

    /**
     * Handle returned by HAlert.enqueue; later calls pass it to HAlert.find to reach the shown
     * dialog, and they do nothing while it is null.
     */
    private var alertRequest: AlertRequest? = null
    private var shownUpdateInfo: com.bytedance.app_updater.model.UpdateInfo? = null
    private var progressBar: ProgressBar? = null
    private var tipView: View? = null
    @JvmField
    var downloadComplete = false

    fun show(activity: Activity, baseUpdateInfo: com.bytedance.app_updater.model.UpdateInfo) {
        shownUpdateInfo = baseUpdateInfo
        progressBar = null
        // A downloader that is not an UpdateDisplayConfig counts as confirmed. Only isConfirmed
        // false marks the download as already done, so the message shows alreadyDownloadTips and
        // the right button installs.
        val awareDownload =
            (updater.downloader as? UpdateDisplayConfig)?.isConfirmed ?: true
        downloadComplete = !awareDownload
        val updateInfoDetail = baseUpdateInfo as? UpdateInfoDetail

        alertRequest = HAlert.enqueue(activity.javaClass) {
            priority = 1
            message =  "${baseUpdateInfo.latestVersionName} 更新内容：\n" +
                    if (downloadComplete && updateInfoDetail != null)
                        updateInfoDetail.alreadyDownloadTips
                    else
                        baseUpdateInfo.releaseNotes
            // A forceUpdate of 0 or less adds a later button; a positive value leaves only the
            // right button.
            if (baseUpdateInfo.forceUpdate <= 0) buttonLeftId = R.string.update_update_later
            val btStr = updateInfoDetail?.updateButtonText
            // A null or empty custom text falls back to the default string.
            if (btStr?.isNotEmpty() == true)
                buttonRight = btStr
            else
                buttonRightId = R.string.update_update_now
            closeIconShown = false
            viewStubTopId = R.layout.update_dialog_update
            viewStubCallback(this@UpdateDialogHelper::onStubView)
            action(this@UpdateDialogHelper::onAction)
        }
    }
    private fun onStubView ( r: AlertRequest, v: View, strongError: Boolean) {
        // Skipped when no info was shown or the title view is missing or is not a TextView.
        shownUpdateInfo?.let {
            val binding = v.findViewById<View>(R.id.tv_find_new_version_title) as? TextView
            binding?.apply {
                text = it.releaseTitle
            }
        }
    }

    private fun onAction(request: AlertRequest, action: Int): Boolean {
        var interceptClose = false
        // 1: left button, 4: right button
        when (action) {
            1 -> {
                stop()
                UpdateManager.checking = false
            }
            4 -> {
                if (downloadComplete) installUpdate() else start()
                // Example: forceUpdate 1 gives true and leaves checking set, while forceUpdate 0
                // or no shown info gives false and clears it.
                interceptClose =
                    !(shownUpdateInfo == null || shownUpdateInfo!!.forceUpdate <= 0)
                if (!interceptClose) {
                    UpdateManager.checking = false
                }
            }
        }
        return interceptClose
    }

    private fun installUpdate() {
        updater.run {
            // With no installer the tap does nothing.
            installer?.install(NCAppContext.getAppContext(), updateUrl)
        }
    }

    fun updateProgress(progress: Int) {
        if (progressBar == null) {
            // Returns without effect when no request exists or the dialog is no longer found;
            // otherwise it disables the right button while progress is reported.
            val existsDialog = alertRequest?.let{HAlert.find(it)} ?: return
            (existsDialog.findViewById<View>(R.id.alert_button_right) as? TextView)?.apply {
                isEnabled = false
            }
        }
        progressBar?.apply {
            progress.let { this.progress = it }
        }
    }


    fun markDownloadComplete() {
        // After this, a right-button tap installs instead of starting a download, and the button
        // disabled by updateProgress is enabled again.
        downloadComplete = true
        progressBar?.visibility = View.GONE
        tipView?.visibility = View.GONE
        alertRequest?.let{
         HAlert.find(it)?.findViewById<TextView>(R.id.alert_button_right)?.apply{
             setText(R.string.update_install_now)
             isEnabled = true
         }
        }
    }

}
