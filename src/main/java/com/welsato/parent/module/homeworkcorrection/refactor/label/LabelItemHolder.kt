/*
 * Wraps an AbsLabelItem in a sealed holder whose only subtype, SimpleLabelItem, passes the item
 * through unchanged.
 */
package com.welsato.parent.module.homeworkcorrection.refactor.label

import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem

sealed class LabelItemHolder(val labelItem: AbsLabelItem) {
    class SimpleLabelItem(from: AbsLabelItem) : LabelItemHolder(from)
}
