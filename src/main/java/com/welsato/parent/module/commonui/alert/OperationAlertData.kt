/*
 * Mutable data class holding an optional Context and an image URL string for an operation alert.
 */
package com.welsato.parent.module.commonui.alert

import android.content.Context

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class OperationAlertData(
    var context: Context? = null,
    var imageUrl: String = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
