package com.welsato.parent.module.questioncard.cardcontainer

import android.view.View
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior

/** What a card page needs to know of the sheet it sits in. */
interface CardBehaviorCallback {
    fun getPeekHeight(): Int

    fun getExpandHeight(): Int

    fun isExpanded(): Boolean

    fun getBehavior(): HBottomSheetBehavior<View>?
}
