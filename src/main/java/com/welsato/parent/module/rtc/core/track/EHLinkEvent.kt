/*
 * Declares sixteen fixed event constants that carry no data beyond their name and ordinal, plus a
 * mutable companion redirect field that starts as null.
 */
package com.welsato.parent.module.rtc.core.track

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class EHLinkEvent {
    EHRTC_11,
    EHRTC_12,
    EHRTC_13,
    EHRTC_31,
    EHRTC_32,
    EHRTC_33_Accept,
    EHRTC_33_Reject,
    EHRTC_33_Close,
    EHRTC_34,
    EHRTC_41,
    EHRTC_42,
    EHRTC_51,
    EHRTC_52,
    EHRTC_53,
    EHRTC_61,
    EHRTC_62;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
