/*
 * Carries an order's Alipay payment parameter string with the session and order ids, and prints
 * all three.
 */
package com.welsato.parent.module.pay.api.request

class AlipayRequest(sessionId: String, orderId: Long, val paymentParam: String) : OrderRequest(sessionId, orderId) {


    override fun toString(): String {
        return "AlipayRequest(sessionId='$sessionId', orderId='$orderId', paymentParam='$paymentParam')"
    }
}
