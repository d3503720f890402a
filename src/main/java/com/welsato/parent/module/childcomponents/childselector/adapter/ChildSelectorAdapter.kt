/*
 * Binds each ChildSelectorItem into one child row of a BaseQuickAdapter list. The row container
 * and its state icon both follow the item's selected flag, and the avatar loads from the item's
 * URL. The name label shows either the nickname alone or the nickname joined to the device name.
 */
package com.welsato.parent.module.childcomponents.childselector.adapter

import android.widget.ImageView
import android.widget.LinearLayout

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.childcomponents.childselector.model.ChildSelectorItem
import com.welsato.parent.module.commonui.uibase.layout.OverLimitTextView

class ChildSelectorAdapter(dataList: MutableList<ChildSelectorItem>) :
    BaseQuickAdapter<ChildSelectorItem, BaseViewHolder>(
        R.layout.child_components_popup_child_item, dataList
    ) {

    private val items: List<ChildSelectorItem> = dataList

    override fun convert(holder: BaseViewHolder, item: ChildSelectorItem) {
        // When PatchProxy reports the call as supported, nothing in the row is bound, so a
        // recycled row keeps whatever it last showed.
        if (PatchProxy.proxy(arrayOf(holder, item), this, changeQuickRedirect, false, 12669).isSupported) {
            return
        }

        val layout = holder.getView<LinearLayout>(R.id.ll_child_item)
        val ivChildAvatar = holder.getView<SimpleDraweeView>(R.id.sdv_child_avatar)
        val tvChildName = holder.getView<OverLimitTextView>(R.id.tv_child_name)
        val iconFontView = holder.getView<ImageView>(R.id.iv_child_select_state)

        // The container and the state icon get the same flag, so their state-dependent styling
        // always matches for one item.
        layout.isSelected = item.isSelected
        iconFontView.isSelected = item.isSelected
        ivChildAvatar.setImageURI(item.avatarUrl)
        // An empty device name falls back to the plain nickname, and setTextAndPersistText is used
        // only when there is a device suffix.
        if (item.deviceName.isEmpty()) {
            tvChildName.text = StringBuilder(item.nickname)
        } else {
            // Shown as "<nickname>\u7684<device name>", keeping the device name visible when truncated
            val builder = StringBuilder(item.nickname)
            builder.append("\u7684")
            builder.append(item.deviceName)
            // The full joined string is the text, and the device name alone is the part handed
            // over to persist.
            tvChildName.setTextAndPersistText(
                builder.toString(), item.deviceName
            )
        }
    }

    companion object {
        /**
         * Declared in the companion, so every adapter instance reads one shared value.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
