// Stand-in for the vessel's payment SDK (com.bytedance.flutter.vessel_extra.pay, not served; payment is not rebuilt): one payment; here it never takes money: start() answers unpaid (code -1).
package com.bytedance.flutter.vessel_extra.pay;

public class PayRequest {
    public static final int RESULT_UNPAID = -1;

    private final String data;
    private final PayCallback callback;

    PayRequest(String data, PayCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    public void start() {
        callback.onPayResult(RESULT_UNPAID, "unpaid");
    }
}
