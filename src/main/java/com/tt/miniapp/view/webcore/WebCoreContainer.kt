package com.tt.miniapp.view.webcore

import android.content.Context
import android.widget.FrameLayout

/**
 * The layer over a page's web view that holds its native components, placed in pixels on the web
 * page; webScrollX and webScrollY are how far the page is scrolled.
 */
class WebCoreContainer(context: Context) : FrameLayout(context) {
    var webScrollX: Int = 0
    var webScrollY: Int = 0

    /** A component's size and its place (x, y) on the container, in pixels. */
    class WebCoreLayoutParams(width: Int, height: Int, x: Int, y: Int) : FrameLayout.LayoutParams(width, height) {
        init {
            leftMargin = x
            topMargin = y
        }
    }
}
