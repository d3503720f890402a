/*
 * Holds a translucent view id and an enum of status and navigation bar hide or show changes.
 */
package com.cyrerio.photosearchbiz.core.utils

import com.welsato.android.h.parent.R

object QuickStatusBar {

    private val translucentViewId = R.id.core_translucent_view

    enum class BarVisibilityChange {
        STATUS_HIDE,
        NAVIGATION_HIDE,
        STATUS_NAVIGATION_HIDE,
        STATUS_NAVIGATION_SHOW
    }
}
