/*
 * Holds a scale factor and x/y offsets, which default to an identity state of scale 1 with no
 * offset.
 */
package com.welsato.common.homework.correction.correctitem

import com.bytedance.hotfix.base.ChangeQuickRedirect

data class TargetScaleInfo(
    var scale: Float = 1f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
