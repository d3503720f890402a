/*
 * Data class pairing an integer payload type with a subtype, so equal pairs compare equal.
 */
package com.welsato.parent.module.basebiz.f

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class AccountInboxPayload(
    val payLoadType: Int,
    val payLoadSubtype: Int,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
