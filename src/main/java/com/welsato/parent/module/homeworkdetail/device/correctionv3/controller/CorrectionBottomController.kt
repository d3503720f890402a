package com.welsato.parent.module.homeworkdetail.device.correctionv3.controller

import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceV3ViewModel

/**
 * The bottom bar of the result page: the edit bar's cancel and confirm, which end editing on
 * every page, dropping or keeping the marks.
 */
class CorrectionBottomController(
    private val activity: CorrectionResultV3Activity,
    private val viewModel: HomeWorkDeviceV3ViewModel
) {
    fun initViews() {
        activity.findViewById<View>(R.id.ll_edit_option).visibility = View.GONE
    }

    fun cancelEdit() {
        activity.getPageFragmentList().forEach { it.restoreAllBoards() }
        endEdit()
    }

    fun confirmEdit() {
        activity.getPageFragmentList().forEach { it.saveAllBoardsData() }
        endEdit()
    }

    private fun endEdit() {
        activity.getPageFragmentList().forEach { it.setEditingState("homework_edit_disable") }
        activity.setDrawMode(false)
        activity.findViewById<View>(R.id.ll_edit_option).visibility = View.GONE
        activity.refreshUnsentCount()
        activity.refreshAnswerSetting()
    }
}
