/*
 * Shows the activity's demo guide layer over the result page. The layer is attached to the root
 * container only on first use and is made visible on every call.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.guide

import android.view.ViewGroup
import android.widget.FrameLayout
import com.welsato.android.h.parent.R
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.energy2.GuidePrefs

/**
 * Shows the result page's guides on its demo guide layer.
 */
object GuideHelper {
    fun showSendResultGuide(activity: CorrectionResultV3Activity) {
        // The preference is cleared before the guide shows, which makes GuideConfig report the
        // send-result guide as shown from then on.
        GuidePrefs.isNeedShowSendResultGuide = false
        showFeatureGuide(activity)
    }

    fun showFeatureGuide(activity: CorrectionResultV3Activity) {
        val guide = activity.mDemoGuideLayout
        // Adding the view only when it has no parent keeps repeat calls from adding it a second
        // time, which Android rejects with an exception.
        if (guide.parent == null) {
            activity.findViewById<FrameLayout>(R.id.fl_root_container).addView(
                guide, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        guide.visibility = android.view.View.VISIBLE
    }
}
