/*
 * After the base bind, gives the main layout 16dp side margins and 20dp vertical margins. The icon
 * and detail layouts get 16dp margins with a zero left margin.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import android.widget.FrameLayout
import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class SpacedPaymentHolder(itemView: View) : GroupTypeBaseViewHolder(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        // The values are fixed, so every item gets the same spacing; the casts require FrameLayout
        // parents.
        super.bind(info)
        (this.mainLayout.layoutParams as FrameLayout.LayoutParams).setMargins(DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 20.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 20.0f))
        (this.iconLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 16.0f))
        (this.detailLayout.layoutParams as FrameLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 16.0f), DensityUtils.dp2px(context, 16.0f))
    }
}
