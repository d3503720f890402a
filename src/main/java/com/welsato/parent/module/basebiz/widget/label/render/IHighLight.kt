/*
 * Defines highlight hooks for label items. enterHighLight and exitHighLight default to doing
 * nothing, and exclusiveOthers lets an AbsLabelItem announce itself to a LabelView by dispatching
 * a SimpleLabelItem action that wraps the item.
 */
package com.welsato.parent.module.basebiz.widget.label.render

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.widget.label.page.AbsLabelItem
import com.welsato.parent.module.homeworkcorrection.refactor.LabelView
import com.welsato.parent.module.homeworkcorrection.refactor.label.LabelItemHolder

interface IHighLight {
    fun enterHighLight() {}
    fun exitHighLight() {}
    fun exclusiveOthers(labelView: LabelView?) {
        // When PatchProxy reports the call as supported, the rest of the body is skipped.
        if (PatchProxy.proxy(arrayOf(this, labelView), null, changeQuickRedirect, true, 13554)
                .isSupported
        ) {
            return
        }
        if (labelView == null) return
        // Implementers that are not AbsLabelItem dispatch nothing, so for them the call has no
        // effect.
        if (this is AbsLabelItem) {
            labelView.dispatchAction(LabelItemHolder.SimpleLabelItem(this))
        }
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
