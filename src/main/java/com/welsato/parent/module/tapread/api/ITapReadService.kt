/*
 * Declares the tap-read entry points callers use: a guide dialog, the reading-record screen, and a
 * reading screen.
 */
package com.welsato.parent.module.tapread.api

import android.app.Activity
import com.welsato.common.ui.widget.CustomerDialog

interface ITapReadService {

    fun showGuideDialog(activity: Activity): CustomerDialog

    fun startTapReadRecordUI(activity: Activity)

    fun startTapReadUI(activity: Activity, readingId: Long, savePath: String)
}
