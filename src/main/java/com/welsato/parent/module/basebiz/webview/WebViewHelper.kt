package com.welsato.parent.module.basebiz.webview

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Keeps a web page's inputs in view: while the soft keyboard covers part of the window, the
 * activity's content is resized to the part above it, and back to full height when it hides.
 */
object WebViewHelper {
    @JvmStatic
    fun bind(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        val child = content.getChildAt(0) ?: return
        var previousHeight = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            child.getWindowVisibleDisplayFrame(visible)
            val usableHeight = visible.bottom - visible.top
            if (usableHeight == previousHeight) return@addOnGlobalLayoutListener
            previousHeight = usableHeight
            val fullHeight = child.rootView.height
            // A keyboard takes more than a quarter of the screen; less is a bar or the status bar.
            child.layoutParams.height = if (fullHeight - usableHeight > fullHeight / 4) {
                usableHeight
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            child.requestLayout()
        }
    }
}
