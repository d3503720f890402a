package com.welsato.parent.module.homeworkdetail.device.homeworklist.ui

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.welsato.common.ui.extutils.dp2px

/**
 * The list's pull-to-refresh header: a spinning progress mark in the middle of the pulled space.
 */
class RefreshHeaderView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context).apply { isIndeterminate = true }, LayoutParams(24f.dp2px(), 24f.dp2px(), Gravity.CENTER))
    }
}
