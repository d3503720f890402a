/*
 * Binds a card payment row. It runs the shared bind from PaymentMethodViewHolder2 and then
 * overrides part of its result: the icon is resized to 32dp, the title is recolored when the
 * method is available, and the bottom divider is hidden.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import android.widget.RelativeLayout

import com.android.ttcjpaysdk.base.ui.DensityUtils
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.welsato.android.h.parent.R

class CardPaymentMethodViewHolder(itemView: View) : PaymentMethodViewHolder2(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        IconBinder.setIconSize(iconLayout, icon, unableMask, DensityUtils.dp2px(context, 32f))
        IconBinder.adjustIconLayout(context, iconLayout)
        // When isAvailable is false, the title keeps whatever color super.bind gave it.
        if (isAvailable(info)) {
            val color = context.resources.getColor(R.color.cj_pay_color_black_64)
            title.setTextColor(color)
        }
        // The margins are zeroed as well as hiding the divider, so no offset stays on its layout
        // params.
        val params = bottomDivider.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        bottomDivider.visibility = View.GONE
    }
}
