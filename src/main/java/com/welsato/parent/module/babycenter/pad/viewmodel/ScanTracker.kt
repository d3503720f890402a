package com.welsato.parent.module.babycenter.pad.viewmodel

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

/**
 * The pad login page's events: its buttons, and leaving the page without a login.
 */
class ScanTracker {
    private var handler: ITrackHandler? = null

    fun setHandler(handler: ITrackHandler) {
        this.handler = handler
    }

    fun trackClick(buttonText: String) {
        log("authorize_pad_login_click", handler, "button" to buttonText)
    }

    fun stop() {
        log("authorize_pad_login_leave", handler)
    }
}
