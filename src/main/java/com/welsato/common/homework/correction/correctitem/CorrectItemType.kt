/*
 * Kinds of correction item; getType on a CorrectItem returns one of these three values.
 */
package com.welsato.common.homework.correction.correctitem

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class CorrectItemType{
    TYPE_ORIGINAL,
    TYPE_CALCULATE,
    TYPE_SIMILAR
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
