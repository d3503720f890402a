/*
 * Declares nine fixed constants: four corners, four edge lines and a center, plus a nullable hook
 * field.
 */
package com.welsato.common.homework.correction.create

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class HotRegionType {
    TL_CORNER,
    TR_CORNER,
    BL_CORNER,
    BR_CORNER,
    TOP_LINE,
    BOTTOM_LINE,
    LEFT_LINE,
    RIGHT_LINE,
    CENTER,
    ;

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
