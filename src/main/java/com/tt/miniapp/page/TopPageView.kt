package com.tt.miniapp.page

import android.content.Context
import com.tt.miniapp.base.ui.viewwindow.ViewWindow

/**
 * A window of the mini-app's page stack that holds pages; the one it shows is its current page.
 */
class TopPageView(context: Context) : ViewWindow(context) {
    var currentPage: AppbrandSinglePage? = null
        private set
}
