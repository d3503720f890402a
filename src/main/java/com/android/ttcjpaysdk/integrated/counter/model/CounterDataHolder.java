package com.android.ttcjpaysdk.integrated.counter.model;

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean;

/**
 * The counter's checkout response as the payment-method rows read it (its theme's colours);
 * holder.CounterDataHolder sets it with its own.
 */
public final class CounterDataHolder {
    public static CheckoutResponseBean counterResponse;

    private CounterDataHolder() {
    }
}
