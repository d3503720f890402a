package com.welsato.parent.module.usercenter.track

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

/**
 * The events of the "do you have a lamp" guide page.
 */
class TrackHelper(private val handler: ITrackHandler) {
    fun trackPageShow() {
        log("source_distinct_show", handler)
    }

    /** 1: the parent has a lamp; 2: not. */
    fun trackClick(choice: Int) {
        log("source_distinct_click", handler, "choice" to choice)
    }

    fun trackSource(source: String) {
        log("hardware_zlink_detect_result", handler, "result" to "success", "from_source" to source)
    }

    fun trackPrivacy(accepted: Boolean) {
        log(if (accepted) "privacy_accept" else "privacy_reject", handler)
    }
}
