package com.android.ttcjpaysdk.b;

/**
 * Base of the events posted on the payment flow's EventBus.
 */
public class PaymentEvent {
}
