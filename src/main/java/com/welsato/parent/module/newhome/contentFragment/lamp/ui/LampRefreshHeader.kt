package com.welsato.parent.module.newhome.contentFragment.lamp.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.scwang.smartrefresh.layout.api.RefreshHeader

/** The lamp tab's pull-to-refresh header: a spinner in the middle of the pulled space. */
class LampRefreshHeader(context: Context?) : FrameLayout(context!!), RefreshHeader {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun getView(): View = this
}
