// Stand-in for the vessel's payment SDK (com.bytedance.flutter.vessel_extra.pay, not served; payment is not rebuilt): a payment of a kind that no channel takes.
package com.bytedance.flutter.vessel_extra.pay;

public class UnsupportedPayException extends PayException {
    public UnsupportedPayException(String message) {
        super(message, 0);
    }
}
