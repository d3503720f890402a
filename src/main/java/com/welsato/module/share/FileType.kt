/*
 * Enumerates the kinds of file that can be shared, each with a fixed integer code of 0, 1 or 2.
 */
package com.welsato.module.share

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class FileType(val value: Int) {
    UNKNOWN(0), IMAGE(1), VIDEO(2);

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
