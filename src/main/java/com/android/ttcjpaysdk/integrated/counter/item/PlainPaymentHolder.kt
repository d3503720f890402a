/*
 * Binds a grouped payment row with the base behaviour only and changes nothing afterwards.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class PlainPaymentHolder(itemView: View) : GroupTypeBaseViewHolder(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
    }
}
