/*
 * Lets the parent pick, from a two-item single-choice dialog, whether the result page shows the
 * automatic correction. The current choice is read from the activity, and the new one is written
 * back to it.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.controller

import androidx.appcompat.app.AlertDialog
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceV3ViewModel

/**
 * The answer setting: whether the pages show the automatic correction.
 */
class AnswerSettingController(
    private val activity: CorrectionResultV3Activity,
    private val viewModel: HomeWorkDeviceV3ViewModel
) {
    fun showAnswerSetting() {
        val items = arrayOf(
            activity.getString(R.string.homeworkdetail_device_v3_show_auto_correction),
            activity.getString(R.string.homeworkdetail_device_v3_hide_auto_correction)
        )
        // Item 0 is show and item 1 is hide. The checked index therefore comes from
        // getAutoCorrectionVisible, and which == 0 means visible. Any pick dismisses the dialog at
        // once.
        AlertDialog.Builder(activity)
            .setSingleChoiceItems(items, if (activity.getAutoCorrectionVisible()) 0 else 1) { dialog, which ->
                activity.updateAutoCorrectionVisible(which == 0)
                dialog.dismiss()
            }
            .show()
    }
}
