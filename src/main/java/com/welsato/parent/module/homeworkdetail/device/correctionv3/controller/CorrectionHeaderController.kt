/*
 * Wires the encourage entry in the result page's header: a tap asks the view model to load
 * encourage data for the activity's homework id. release() removes the listener and drops the
 * activity, and after that both methods do nothing.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.controller

import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.correctionv3.viewmodel.HomeWorkDeviceV3ViewModel

/**
 * The result page's header: the encourage entry, which loads the homework's encourage data.
 */
class CorrectionHeaderController(
    private var activity: CorrectionResultV3Activity?,
    private val viewModel: HomeWorkDeviceV3ViewModel
) {
    fun initListeners() {
        activity?.findViewById<View>(R.id.encourage_container)?.setOnClickListener {
            // The activity is checked again inside the click, so a tap that arrives after
            // release() loads nothing.
            activity?.let { viewModel.loadEncourageMetedata(it.getHomeworkId()) }
        }
    }

    fun release() {
        activity?.findViewById<View>(R.id.encourage_container)?.setOnClickListener(null)
        activity = null
    }
}
