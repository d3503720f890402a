/*
 * Binds each SettingItem into an R.layout.ci row: convert passes straight to bindItem, which sets
 * the title and shows the second text only when the value parses as a Long.
 */
package com.welsato.parent.module.debugpanel.setting

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext

class SettingAdapter(data: List<SettingItem>) : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.ci, data) {
    override fun convert(holder: BaseViewHolder, t: SettingItem) {
        bindItem(holder, t)
    }

    fun bindItem(holder: BaseViewHolder, item: SettingItem) {
        holder.setText(R.id.ab3, item.title)
        with(holder.getView<TextView>(R.id.a7a)) {
            // The value line is shown only when the value is a number
            if (item.value.toLongOrNull() != null) {
                visibility = View.VISIBLE
                // For example, "42" is formatted into the string resource, while "4.5" gives null
                // and hides the view.
                text = NCAppContext.getAppContext().getString(R.string.`in`, item.value)
            } else {
                // GONE is set explicitly so that a reused holder that showed a number does not
                // stay visible.
                visibility = View.GONE
            }
        }
    }
}
