package com.welsato.parent.module.basebiz.components.activity.pager

import com.welsato.parent.module.basebiz.components.view.BaseParentView

/** The view of a paged list (BasePagerActivity, BasePagerFragment): told each page's result. */
interface PagerView<T> : BaseParentView {
    fun onLoadListSuccess(isRefresh: Boolean, result: List<T>, hasMore: Boolean)

    fun onLoadListFail(isRefresh: Boolean)
}
