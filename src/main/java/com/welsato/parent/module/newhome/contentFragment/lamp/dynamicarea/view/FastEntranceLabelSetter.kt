/*
 * Recomputes a fast-entrance item's label from its kind through FastEntranceLabels;
 * DynamicAreaFragment applies it to the kind-21 item whenever an unread-count event arrives.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.view

import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem
import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.childview.label.FastEntranceLabels

object FastEntranceLabelSetter : Function1<FastEntranceItem, Unit> {
    override fun invoke(item: FastEntranceItem) {
        item.setLabel(FastEntranceLabels.labelFor(item.kind()))
    }

}
