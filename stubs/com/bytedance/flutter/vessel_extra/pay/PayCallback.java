// Stand-in for the vessel's payment SDK (com.bytedance.flutter.vessel_extra.pay, not served; payment is not rebuilt): the result of a payment: its code (0 paid) and the channel's answer.
package com.bytedance.flutter.vessel_extra.pay;

public interface PayCallback {
    void onPayResult(int resultCode, String result);
}
