/*
 * A list adapter for the debug panel's other settings. For each ConfigItem it shows the title and
 * wires the item's click listener onto the row.
 */
package com.welsato.parent.module.debugpanel

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class OtherConfigsAdapter(data: MutableList<ConfigItem>) :
    BaseQuickAdapter<ConfigItem, BaseViewHolder>(R.layout.ch, data) {
  override fun convert(holder: BaseViewHolder, item: ConfigItem) {
    bindItem(holder, item)
  }

  fun bindItem(holder: BaseViewHolder, item: ConfigItem) {
    if (PatchProxy.proxy(arrayOf<Any>(holder, item), this, changeQuickRedirect, false,
            5437).isSupported) {
      return
    }
    holder.setText(R.id.abr, item.title)
    // Rows are recycled, so the listener is set on every bind, which replaces any listener the row
    // held for its previous item.
    holder.getView<View>(R.id.mc).setOnClickListener(item.clickListener)
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
