package com.welsato.parent.module.questioncard.base.cardcontainer

import com.welsato.common.ui.mvp.BaseView
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemController

interface QuestionCardContainerView : BaseView {

    /**
     * 刷新页面
     */
    fun refreshPage()

    fun onImageSearchPageChanged();

    fun showLoading()

    fun hideLoading()

    /**
     * Returns the item controller at position, cast to the caller's type T.
     */
    fun <T : QuestionItemController<*>> getItem(position: Int): T
}
