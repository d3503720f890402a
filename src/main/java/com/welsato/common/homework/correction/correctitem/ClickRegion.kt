/*
 * Names which part of a correction item a touch hit, with NONE meaning a miss.
 */
package com.welsato.common.homework.correction.correctitem

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class ClickRegion {
    QUESTION,
    ANSWER,
    NONE;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
