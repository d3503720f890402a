package com.android.ttcjpaysdk.integrated.counter.common;

import com.android.ttcjpaysdk.integrated.counter.data.CheckoutResponseBean;
import com.android.ttcjpaysdk.integrated.counter.data.CounterResponse;

/**
 * The counter's checkout and confirm responses as the count-down, the QR-code page and the rows
 * read them; holder.CounterDataHolder sets them with its own.
 */
public final class CounterDataHolder {
    public static CheckoutResponseBean instance;
    public static CheckoutResponseBean checkoutResponseBean;
    public static CounterResponse counterData;

    private CounterDataHolder() {
    }
}
