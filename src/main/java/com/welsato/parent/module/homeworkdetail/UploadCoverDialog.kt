/*
 * Shows a centered, non-cancelable prompt whose title and message are read from the photo-search
 * settings, with a cancel button and an upload button. A single click listener routes both buttons
 * into static companion handlers, which call back into the dialog instance. Cancel dismisses the
 * dialog and logs a close event. Upload first checks that the camera is free; if it is, the dialog
 * dismisses, opens the code scan screen for the activity passed in, and logs an upload event.
 */
package com.welsato.parent.module.homeworkdetail

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.retroapplog.RetroAppLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.ui.widget.CustomerDialog
import com.welsato.parent.module.applog.CannotCheckLogger
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.exercisesubmit.api.ExerciseSubmitService
import com.welsato.parent.module.rtc.api.IRtcService

/**
 * The activity is kept so the scan screen can be started from it after this dialog has been
 * dismissed.
 */
class UploadCoverDialog(private val activity: Activity) : CustomerDialog(activity) {
    companion object {
        var quickRedirect: ChangeQuickRedirect? = null

        private fun onCancelClick(dialog: UploadCoverDialog) {
            // Every method here first asks PatchProxy with its own number, and returns without
            // running its body when the answer is supported.
            if (PatchProxy.proxy(arrayOf<Any>(dialog), null, quickRedirect, true, 19009).isSupported) {
                return
            }
            dialog.dismissAndTrack()
        }

        private fun onUploadClick(dialog: UploadCoverDialog) {
            if (PatchProxy.proxy(arrayOf<Any>(dialog), null, quickRedirect, true, 19007).isSupported) {
                return
            }
            dialog.startScan()
        }
    }

    init {
        contentView(R.layout.homeworkdetail_dialog_upload_cover)
            .gravity(Gravity.CENTER)
            .background(ColorDrawable(Color.TRANSPARENT))
            .customerMargin(90)
            .cancelable(false)
            .listeners(object : (View) -> Unit {
                override fun invoke(clickView: View) {
                    if (!PatchProxy.proxy(arrayOf<Any>(clickView), this, quickRedirect, false, 19005).isSupported) {
                        when (clickView.id) {
                            R.id.fl_cancel -> onCancelClick(this@UploadCoverDialog)
                            R.id.fb_upload_cover -> onUploadClick(this@UploadCoverDialog)
                        }
                    }
                }
            }, R.id.fl_cancel, R.id.fb_upload_cover)
        // The settings are read once, while the dialog is built, so a later settings change does
        // not update a dialog that is already open.
        findViewById<TextView>(R.id.tv_title).text = HSettings.photoSearchSetting().uploadCoverTitle
        findViewById<TextView>(R.id.tv_msg).text = HSettings.photoSearchSetting().uploadCoverText
    }

    private fun startScan() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 19008).isSupported) {
            return
        }
        // When the camera is busy the dialog stays open, so the user can retry or cancel, and
        // nothing is logged.
        if (!load(IRtcService::class.java).isRTCCameraFree()) {
            // show toast when camera in use
            HToast.show(R.string.basebiz_cannot_enter)
            return
        }
        // The dialog is dismissed before the scan screen opens, and the upload event is logged
        // only after the scan screen has been started.
        dismiss()
        load(ExerciseSubmitService::class.java).startCodeScanUI(activity)
        RetroAppLog.create(CannotCheckLogger::class.java).logCannotCheckUpload()
    }

    private fun dismissAndTrack() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 19006).isSupported) {
            return
        }
        // Each button path logs exactly one event: close here, upload in startScan.
        dismiss()
        RetroAppLog.create(CannotCheckLogger::class.java).logCannotCheckClose()
    }
}
