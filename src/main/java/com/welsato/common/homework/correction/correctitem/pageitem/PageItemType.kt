/*
 * Enumerates two page item kinds, homework and manual, plus a static, mutable ChangeQuickRedirect
 * field that starts as null.
 */
package com.welsato.common.homework.correction.correctitem.pageitem

import com.meituan.robust.ChangeQuickRedirect

enum class PageItemType {
    HOMEWORK,
    MANUAL;

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
