/*
 * Payment operation awaited by the payment channel's "pay" call.
 */
package com.welsato.parent.module.flutter.channel

interface PaymentService {
    suspend fun pay(paymentSignature: String):Boolean
}
