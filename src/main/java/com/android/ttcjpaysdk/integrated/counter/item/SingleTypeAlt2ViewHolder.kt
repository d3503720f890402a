package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View

/**
 * The single-method row of the third list layout: the standard row as it is.
 */
class SingleTypeAlt2ViewHolder(itemView: View) : PaymentMethodItemHolder(itemView)
