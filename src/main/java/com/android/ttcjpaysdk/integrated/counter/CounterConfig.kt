package com.android.ttcjpaysdk.integrated.counter

/**
 * The counter's configuration: its styles (PaymentTextColorUtils).
 */
object CounterConfig {
    @JvmField
    val PaymentTextColorUtils = com.android.ttcjpaysdk.integrated.counter.PaymentTextColorUtils
}
