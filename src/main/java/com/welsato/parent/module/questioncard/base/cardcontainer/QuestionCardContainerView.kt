package com.welsato.parent.module.questioncard.base.cardcontainer

import android.view.View
import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.basebiz.widget.bottomsheet.HBottomSheetBehavior
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController

interface QuestionCardContainerView : BaseView {

    /**
     * 刷新页面
     */
    fun refreshItems()

    fun onImageSearchPageChanged();

    fun showContent()

    fun hideContent()

    fun dismissSafely()

    fun getCardBehavior(): HBottomSheetBehavior<View>?

    /**
     * Returns the item controller at position, cast to the caller's type T; null when the
     * position has no item or its controller is not a T.
     */
    fun <T : QuestionItemController<*>?> getItem(position: Int): T?
}
