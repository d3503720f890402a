/*
 * Appends one extra line holding a single ExtraShareItem to the panel's list of item lines.
 */
package com.welsato.module.share

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.ug.sdk.share.api.callback.i
import com.bytedance.ug.sdk.share.api.panel.a_2
import com.bytedance.ug.sdk.share.impl.ui.panel.c_2
import com.welsato.module.share.item.ExtraShareItem

/**
 * Description: 是否添加额外功能列表 Item
 */
class ExtraItemPanelCallback : i.a_2() {

    companion object {

        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The new line is added only when extraItems already holds at least one line; null or empty
     * input is left alone. Nothing checks for an earlier ExtraShareItem, so two calls on the same
     * list append two lines.
     */
    override fun a(
        sharePanel: c_2?,
        extraItems: MutableList<MutableList<a_2>>?
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(sharePanel, extraItems),
                this,
                quickRedirect,
                false,
                8389
            ).isSupported
        ) {
            return
        }

        if (extraItems != null && extraItems.size > 0) {
            val firstExtraItemLine = ArrayList<a_2>()
            val extraItem = ExtraShareItem()
            firstExtraItemLine.add(extraItem)
            extraItems.add(firstExtraItemLine)
        }
    }
}
