package com.tt.miniapp.page

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.bdp.appbase.titlebar.BdpTitleBar

/**
 * One page of a mini-app shown in a window of the page stack, under its title bar.
 */
class AppbrandSinglePage(context: Context) : FrameLayout(context) {
    val titleBar: BdpTitleBar = BdpTitleBar.create(context) {
        BdpTitleBar.TitleBarConfig(onRightViewVisibilityChanged = { it to it })
    }

    init {
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
