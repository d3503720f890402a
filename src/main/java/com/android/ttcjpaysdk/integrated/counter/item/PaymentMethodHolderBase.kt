/*
 * Base holder for payment rows. bind is an empty hook that subclasses override. The three listener
 * fields start null; subclasses read them, as PaymentMethodItemHolder does with clickListener when
 * a row is tapped.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter
import com.android.ttcjpaysdk.integrated.counter.adapter.PaymentMethodAdapter2
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo

open class PaymentMethodHolderBase(itemView: View): RecyclerView.ViewHolder(itemView) {
    open fun bind(info: PaymentMethodInfo) {
    }

    var clickListener: PaymentMethodAdapter.PaymentItemListener? = null

    var iconListener: PaymentMethodAdapter.PaymentItemSelectListener? = null

    var checkListener: PaymentMethodAdapter2.OnPaymentMethodListener? = null
}
