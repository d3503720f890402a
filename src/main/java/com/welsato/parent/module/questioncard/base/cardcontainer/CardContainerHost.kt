/*
 * Describes what a card container host supplies: its bottom sheet behavior, its maximum and peek
 * heights, and a static-expand flag.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import android.view.View
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior

interface CardContainerHost {

    val behavior: HBottomSheetBehavior<View>

    fun getMaxHeight(): Int

    fun getPeekHeight(): Int

    fun isCardStaticExpand(): Boolean
}
