/*
 * Binds a plain payment row with the base logic, then sets the icon area's margins to 16dp at the
 * sides and 20dp top and bottom, replacing those the base binding left.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

import android.view.View

class SimpleItemHolder(itemView: View) : PaymentMethodItemHolder(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        (iconLayout.layoutParams as RelativeLayout.LayoutParams).setMargins(
            DensityUtils.dp2px(context, 16f),
            DensityUtils.dp2px(context, 20f),
            DensityUtils.dp2px(context, 16f),
            DensityUtils.dp2px(context, 20f)
        )
    }
}
