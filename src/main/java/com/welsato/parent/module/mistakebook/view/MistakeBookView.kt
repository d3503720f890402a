/*
 * Callbacks the mistake book presenter reports to: loaded pages and load errors, finished deletes
 * and clears, and whether picking is on.
 */
package com.welsato.parent.module.mistakebook.view

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.mistakebook.MistakeItem

interface MistakeBookView : BaseParentView {
    fun onWrongItemsLoaded(isRefresh: Boolean, items: MutableList<MistakeItem>, hasMore: Boolean)

    fun onLoadError(isRefresh: Boolean)

    fun onDeleteSuccess()

    fun onDataCleared()

    fun isSelectMode(): Boolean
}
