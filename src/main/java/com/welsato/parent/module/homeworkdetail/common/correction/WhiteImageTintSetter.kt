/*
 * Tints an ImageView white, for a correction button's left icon when the button shows its selected
 * color.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView

object WhiteImageTintSetter : Function1<ImageView, Unit> {

    override fun invoke(view: ImageView) {
        view.imageTintList = ColorStateList.valueOf(Color.WHITE)
    }
}
