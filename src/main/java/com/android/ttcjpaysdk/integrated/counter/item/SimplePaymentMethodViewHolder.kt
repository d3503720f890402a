/*
 * Adds nothing to PaymentMethodViewHolder2: bind only delegates, so the row looks exactly as the
 * base bind sets it.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class SimplePaymentMethodViewHolder(itemView: View) : PaymentMethodViewHolder2(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
    }
}
