/*
 * Adjusts a grouped payment row after the base bind. The icon and detail layouts get a zero left
 * margin, a 16dp right margin and top and bottom margins that depend on isCompact. The mark layout
 * may then be hidden.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import android.widget.FrameLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.CardCheckUtils

open class CompactPaymentHolder(itemView: View) : GroupTypeBaseViewHolder(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        // Compact rows use 12dp top and bottom margins, and other rows use 14dp. The casts assume
        // both layouts sit directly in a FrameLayout.
        if (!isCompact()) {
            (this.iconLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 14.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 14.0f))
            (this.detailLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 14.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 14.0f))
        } else {
            (this.iconLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 12.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 12.0f))
            (this.detailLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 12.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 12.0f))
        }
        // The mark layout is hidden only when this check returns true. Otherwise it keeps whatever
        // visibility super.bind gave it.
        if (CardCheckUtils.check(null, context)) {
            this.markLayout.setVisibility(View.GONE)
        }
    }
}
