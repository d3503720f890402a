/*
 * Adapter for the province picker that shows each Province as a list row containing only its name.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.common.homework.model.location.Province

class ProvinceAdapter(
        layoutResId: Int,
        data: List<Province>
) : BaseQuickAdapter<Province, BaseViewHolder>(layoutResId, data) {

    /**
     * Each row shows only the province name. Tapping a row is handled by the activity's
     * onItemClick.
     */
    public override fun convert(helper: BaseViewHolder, item: Province) {
        val textView = helper.getView<TextView>(R.id.tv_province_name)
        textView.text = item.name
    }
}
