package com.android.ttcjpaysdk.b;

/**
 * A subscriber of the payment flow's EventBus: told the events of the types it names.
 */
public interface EventListener {
    void onEvent(PaymentEvent event);

    Class<PaymentEvent>[] getEventTypes();
}
