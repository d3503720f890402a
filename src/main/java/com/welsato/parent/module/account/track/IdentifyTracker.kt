package com.welsato.parent.module.account.track

import com.welsato.common.track.ITrackHandler
import com.welsato.parent.module.basebiz.ext.log

/**
 * The identification page's clicks and results.
 */
object IdentifyTracker {
    fun reportBeginIdentify(handler: ITrackHandler, source: String) {
        log("realname_certification_click", handler, "source" to source)
    }

    fun reportIdentify(handler: ITrackHandler, source: String, success: Boolean, errorMsg: String) {
        log("realname_certification_result", handler,
            "source" to source, "result" to if (success) "success" else "fail", "fail_reason" to errorMsg)
    }
}
