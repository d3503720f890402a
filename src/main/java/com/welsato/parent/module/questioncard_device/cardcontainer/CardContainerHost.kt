/*
 * Lets a card container ask its host for the bottom-sheet behavior, the expanded and collapsed
 * heights, and the static-expand state.
 */
package com.welsato.parent.module.questioncard_device.cardcontainer

import android.view.View
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior

interface CardContainerHost {

    fun getBehavior(): HBottomSheetBehavior<View>?

    fun getExpandedHeight(): Int

    fun getCollapsedHeight(): Int

    fun isCardStaticExpand(): Boolean
}
