/*
 * Names the two places a rejection can come from: a reply message or rejecting the call.
 */
package com.welsato.parent.module.rtc.service.rejectservice.bean

import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 拒绝来自哪
 */
enum class RejectChannel {
    FROM_REPLY_MESSAGE,

    FROM_REJECT_CALL;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
