package com.tt.miniapp.view.swipeback

/**
 * Whether a mini-app page may be swiped back, and what last changed it (a source such as
 * "anchor_add" when the anchor button closes the app).
 */
object SwipeBackState {
    @JvmField
    var source: String? = null

    @JvmField
    var isEnabled: Boolean = true

    /** How the app was last closed ("btn": the title bar's close button) and whether by a swipe. */
    @JvmField
    var closeSource: String? = null

    @JvmField
    var closedBySwipe: Boolean = false
}
