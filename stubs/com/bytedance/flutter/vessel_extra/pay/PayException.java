// Stand-in for the vessel's payment SDK (com.bytedance.flutter.vessel_extra.pay, not served; payment is not rebuilt): a payment that can't start; its message's string resource, where it has one.
package com.bytedance.flutter.vessel_extra.pay;

public class PayException extends Exception {
    private final int errResId;

    public PayException(String message, int errResId) {
        super(message);
        this.errResId = errResId;
    }

    public int getErrResId() {
        return errResId;
    }
}
