package com.welsato.parent.module.childcomponents.childselector.listener

import com.welsato.parent.module.childcomponents.childselector.model.ChildSelectorItem

/** Hears the child selector sheet: shown, dismissed, a child picked. */
interface ChildSelectorListener {
    fun onPopupShow()

    fun onPopupDismiss()

    fun onChildSelected(selectedItem: ChildSelectorItem?)
}
