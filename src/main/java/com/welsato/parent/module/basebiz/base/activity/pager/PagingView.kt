/*
 * Callbacks a paging view receives: each loaded page with its has-more flag, and load failures.
 */
package com.welsato.parent.module.basebiz.base.activity.pager

import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface PagingView<Item> : BaseParentView {
    fun showData(refresh: Boolean, list: List<Item>, isMore: Boolean)

    fun onLoadError(refresh: Boolean)
}
