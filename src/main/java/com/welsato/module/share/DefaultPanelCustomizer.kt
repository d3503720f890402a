/*
 * Adds one extra row holding a single DefaultShareItem below the rows already on the panel, and
 * leaves the existing rows unchanged.
 */
package com.welsato.module.share

import com.bytedance.ug.sdk.share.api.a.g
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.ui.a.d
import com.welsato.module.share.item.DefaultShareItem

class DefaultPanelCustomizer : g.a_2() {

    //shareItems :表示个每一行元素， shareItems[0] 也是一个 ArrayList，对应着每个app分享的常用按钮
    override fun a(panel: d?, shareItems: MutableList<MutableList<a_2>>?) {
        // A null or empty row list gets no extra row, so the default item only appears under rows
        // that already exist.
        if (shareItems?.isNotEmpty() == true) {
            val defaultList: MutableList<a_2> = ArrayList()
            defaultList.add(DefaultShareItem())
            shareItems.add(defaultList)
        }
    }
}
