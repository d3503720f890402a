/*
 * Restyles a grouped payment row after the base bind. It sets 52dp title and subtitle rows and
 * 15dp text, hides both marks, indents the detail and content areas by 52dp and resizes the
 * checkbox to 20dp. getTextColor always returns the black cash-desk color, whatever the item.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.welsato.android.h.parent.R

class MergedContentHolder(itemView: View) : GroupTypeBaseViewHolder(itemView) {
    private var contentLayout: LinearLayout = itemView.findViewById(R.id.cj_pay_payment_method_merge_content_layout)
    private var detailSection: FrameLayout = itemView.findViewById(R.id.cj_pay_payment_detail_section)

    override fun bind(info: PaymentMethodInfo) {
        // Set before super.bind, unlike the other changes, which run after it and so override what
        // the base set.
        this.checkBox.setIESNewStyle(true)
        super.bind(info)
        (this.titleLayout.layoutParams as RelativeLayout.LayoutParams).height = DensityUtils.dp2px(context, 52.0f)
        (this.subTitleLayout.layoutParams as RelativeLayout.LayoutParams).height = DensityUtils.dp2px(context, 52.0f)
        this.markLayout.setVisibility(View.GONE)
        this.markBottomView.setVisibility(View.GONE)
        // The size is in dp, so it does not follow the user's font scale.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
        this.titleView.setTextColor(context.resources.getColor(R.color.cj_pay_color_cashdesk_text_black))
        this.subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
        // The detail padding and the content margin both use 52dp, so the two areas start at the
        // same left offset. The content's other margins are kept.
        this.detailSection.setPadding(DensityUtils.dp2px(context, 52.0f), 0, 0, 0)
        val contentLayoutParams = this.contentLayout.layoutParams as FrameLayout.LayoutParams
        contentLayoutParams.setMargins(DensityUtils.dp2px(context, 52.0f), contentLayoutParams.topMargin, contentLayoutParams.rightMargin, contentLayoutParams.bottomMargin)
        // Add-card rows lose the arrow and the padding of the checkbox area.
        if ("addcard" == info.paymentType) {
            this.arrowView.setVisibility(View.GONE)
            this.checkBoxLayout.setPadding(0, 0, 0, 0)
        }
        // setLayoutParams requests a relayout at the new size; the cast assumes the checkbox sits
        // in a FrameLayout.
        val checkBoxLayoutParams = this.checkBox.layoutParams as FrameLayout.LayoutParams
        checkBoxLayoutParams.width = DensityUtils.dp2px(context, 20.0f)
        checkBoxLayoutParams.height = DensityUtils.dp2px(context, 20.0f)
        this.checkBox.setLayoutParams(checkBoxLayoutParams)
    }

    override fun getTextColor(): Int {
        return context.resources.getColor(R.color.cj_pay_color_cashdesk_text_black)
    }
}
