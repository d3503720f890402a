package com.welsato.parent.module.account.tracker

import com.welsato.parent.module.basebiz.ext.log

/**
 * The account events that carry only the parent's user id.
 */
object EventTracker {
    fun trackEvent(userId: String) {
        log("realname_certification_done", "user_id" to userId)
    }
}
