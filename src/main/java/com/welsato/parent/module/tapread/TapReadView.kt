/*
 * Declares the view contract for the tap-read screen: showing a page with its id, selecting a
 * label item, showing an empty state, and refreshing.
 */
package com.welsato.parent.module.tapread

import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.basebiz.widget.label.page.LabelPageData

interface TapReadView: BaseParentView {

    fun selectLabelItem(labelItem: AbsLabelItem)

    fun showPageData(pageData: LabelPageData, pageId: Long)

    fun showEmptyState()

    fun refreshPage()
}
