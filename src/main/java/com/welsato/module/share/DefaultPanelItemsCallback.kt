/*
 * Adjusts the first line of share panel entries, either filling it with defaults or slotting in a
 * save-to-local item.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.callback.i
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.model.b_2
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2
import com.welsato.module.share.item.SaveLocalShareItem

/**
 * Description: 由开发者自行排列面板上已有的 item
 */
class DefaultPanelItemsCallback : i.a_2() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Only itemLines[0] is touched, and a null or empty itemLines leaves everything unchanged.
     * Defaults go in the order WX, WX_TIMELINE, QQ, SaveLocalShareItem. A line of one or two
     * entries gets SaveLocalShareItem appended. A longer line gets it inserted at index 3, so [A,
     * B, C, D] becomes [A, B, C, save, D], while [A, B, C] simply gains it at the end.
     */
    override fun a(
        sharePanel: c_2?,
        itemLines: MutableList<MutableList<a_2>>?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(sharePanel, itemLines),
                this,
                quickRedirect,
                false,
                8390
            ).isSupported
        ) {
            return
        }

        if (itemLines != null && itemLines.size > 0) {
            val lineList = itemLines[0]
            if (lineList.size == 0) {
                //列表为空时填入默认项
                lineList.add(b_2(ShareChannelType.WX))
                lineList.add(b_2(ShareChannelType.WX_TIMELINE))
                lineList.add(b_2(ShareChannelType.QQ))
                lineList.add(SaveLocalShareItem())
            } else {
                if (lineList.size <= 2) {
                    lineList.add(SaveLocalShareItem())
                } else {
                    lineList.add(3, SaveLocalShareItem())
                }
            }
        }
    }
}
