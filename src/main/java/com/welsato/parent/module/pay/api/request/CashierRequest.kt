/*
 * Holds a session id and a payment parameter but no order id, unlike the OrderRequest subclasses.
 */
package com.welsato.parent.module.pay.api.request

class CashierRequest(sessionId: String, val paymentParam: String) : BaseRequest(sessionId) {


    override fun toString(): String {
        return "CashierRequest(sessionI='$sessionId', paymentParam='$paymentParam')"
    }
}
