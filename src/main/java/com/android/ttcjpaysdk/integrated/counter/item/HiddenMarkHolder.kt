/*
 * Binds a grouped payment row as the base does, then always hides its mark layout.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

class HiddenMarkHolder(itemView: View) : GroupTypeBaseViewHolder(itemView) {
    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)
        this.markLayout.setVisibility(View.GONE)
    }
}
