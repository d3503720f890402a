package com.android.ttcjpaysdk.base;

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver;

/**
 * The payment flow's state: the checkout response of the order being paid (null until one is
 * had) and the host's observer, as PayConfig holds it.
 */
public class PaymentContext {
    public static CheckoutResponse checkoutResponse;

    private static final PaymentContext instance = new PaymentContext();

    public static PaymentContext getInstance() {
        return instance;
    }

    public TTCJPayObserver getObserver() {
        return PayConfig.getInstance().getObserver();
    }

    public static class CheckoutResponse {
        public Config config = new Config();
    }

    public static class Config {
        /** The counter's theme; 4 is the dark one. */
        public int themeType;
    }
}
