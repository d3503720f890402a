/*
 * Applies a fixed 303 by 151 dp size, converted to pixels, to any IconStyle it is invoked with.
 */
package com.welsato.parent.module.newhome.popup.items.commonStudyRoomDialog

import com.welsato.common.ui.extutils.dp2px
import com.welsato.parent.module.commonui.uibase.style.IconStyle

object CommonStudyRoomDialogSize : (IconStyle) -> Unit {

    override fun invoke(style: IconStyle) {
        style.width = dp2px(303f)
        style.height = dp2px(151f)
    }
}
