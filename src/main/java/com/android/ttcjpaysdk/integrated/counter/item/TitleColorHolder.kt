/*
 * Binds a payment row through the base bind, then lets IconBinder fill the icon area and subtitle.
 * The title is darkened to the black_64 color only for available items.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import androidx.core.content.ContextCompat
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo
import com.android.ttcjpaysdk.integrated.counter.device.IconBinder
import com.welsato.android.h.parent.R

class TitleColorHolder(itemView: View) : PaymentMethodViewHolder2(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        IconBinder.bindIcons(context, info, this.iconLayout, this.icon, this.unableMask, this.subTitle)
        // Unavailable items keep the title color from the earlier binding steps.
        if (isAvailable(info)) {
            this.title.setTextColor(ContextCompat.getColor(context, R.color.cj_pay_color_black_64))
        }
    }
}
