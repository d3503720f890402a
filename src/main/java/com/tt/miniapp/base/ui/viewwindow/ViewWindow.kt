package com.tt.miniapp.base.ui.viewwindow

import android.content.Context
import android.widget.FrameLayout

/**
 * One window of a mini-app's window stack (a page): how it shows (its state, where -4 is the
 * lifted half-screen state), whether it may be lifted, and whether it ignores full screen.
 */
open class ViewWindow(context: Context) : FrameLayout(context) {
    @JvmField
    var mForceIgnoreFullScreen = false
    var isEnableLift = false
    var currentState = 0
}
