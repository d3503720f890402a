/*
 * Selects fast-entrance items of kind 21, whose text view DynamicAreaFragment anchors
 * FastEntranceGuide to after each redraw.
 */
package com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.view

import com.welsato.parent.module.newhome.contentFragment.lamp.dynamicarea.model.FastEntranceItem

object FastEntrancePostFilter : Function1<FastEntranceItem, Boolean> {
    override fun invoke(item: FastEntranceItem): Boolean {
        return item.kind() == 21
    }
}
