package com.android.ttcjpaysdk.a;

import com.android.ttcjpaysdk.b.PaymentEvent;

/**
 * Posted when the SMS verification page exits; the verified-real-name page closes on it.
 */
public class RealNameAuthEvent extends PaymentEvent {
}
