/*
 * Turns the whole row into one tap target that reports onMoreClick to the base holder's
 * clickListener, after the base binding has run.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import com.android.ttcjpaysdk.base.framework.listener.OnClickListenerAdapter
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

open class ClickableViewHolder(itemView: View) : PaymentMethodHolderBase(itemView) {

    override fun bind(info: PaymentMethodInfo) {
        super.bind(info)

        // Set after super.bind, so it replaces any click listener the parent put on itemView. If
        // clickListener is null when tapped, nothing happens.
        itemView.setOnClickListener(object : OnClickListenerAdapter() {
            override fun doClick(v: View?) {
                clickListener?.onMoreClick()
            }
        })
    }

}
