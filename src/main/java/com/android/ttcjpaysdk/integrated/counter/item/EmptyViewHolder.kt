/*
 * Declares a holder type that adds no behavior to PaymentMethodSimpleHolder.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View

class EmptyViewHolder(itemView: View) : PaymentMethodSimpleHolder(itemView)
