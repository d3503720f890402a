/*
 * Declares a bank payment row holder that inherits everything from CompactPaymentHolder and adds
 * nothing of its own.
 */
package com.android.ttcjpaysdk.integrated.counter.item

import android.view.View

class PaymentMethodBankHolder(itemView: View): CompactPaymentHolder(itemView) {
}
