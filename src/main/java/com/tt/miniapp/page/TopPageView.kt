package com.tt.miniapp.page

import android.content.Context
import com.tt.miniapp.base.ui.viewwindow.DraggableViewWindow

/**
 * A window of the mini-app's page stack that holds pages; the one it shows is its current page.
 * The script's swipe-back mode lets the user drag it down.
 */
class TopPageView(context: Context) : DraggableViewWindow(context) {
    var currentPage: AppbrandSinglePage? = null
        private set

    /** Shows the page in place of the one shown (a redirect keeps the window). */
    fun setupPage(page: AppbrandSinglePage) {
        currentPage?.let { removeView(it) }
        currentPage = page
        addView(page, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
