/*
 * Tints an ImageView with the brand theme color; PageSearchController applies it to a button's
 * left icon when resetting that button's style.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.content.res.ColorStateList
import android.widget.ImageView
import com.welsato.android.h.parent.R
import com.welsato.common.ui.extutils.getColor

object BrandImageTintSetter : Function1<ImageView, Unit> {

    override fun invoke(view: ImageView) {
        view.imageTintList = ColorStateList.valueOf(getColor(R.color.brandThemeColor))
    }
}
