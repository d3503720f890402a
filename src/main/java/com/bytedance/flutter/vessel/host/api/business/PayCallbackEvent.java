package com.bytedance.flutter.vessel.host.api.business;

/** A payment's result code, posted on the app's message bus when a Flutter page's payment ends. */
public class PayCallbackEvent {
    public final int code;

    public PayCallbackEvent(int code) {
        this.code = code;
    }
}
