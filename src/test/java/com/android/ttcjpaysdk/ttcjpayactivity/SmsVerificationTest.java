/*
 * Runs the full-screen SMS screen against PayBackendStandIn. The resend button starts disabled,
 * and a submitted code gets the unpaid answer shown as the error tip without closing the screen.
 * After its wait, the resend button is enabled again with its resend label. Each test starts a
 * fresh backend and points rpc.base.url at it, clearing both afterwards.
 */
package com.android.ttcjpaysdk.ttcjpayactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.welsato.android.h.parent.R;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payserver.PayBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SmsVerificationTest {
    private PayBackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        backend = PayBackendStandIn.start();
        System.setProperty("rpc.base.url", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        System.clearProperty("rpc.base.url");
        backend.stop();
    }

    @Test
    public void takesTheCodeEndsUnpaidAndResendsAfterItsWait() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TTCJPayFullScreenSMSVerificationActivity activity = Robolectric.buildActivity(TTCJPayFullScreenSMSVerificationActivity.class,
                TTCJPayFullScreenSMSVerificationActivity.createIntent(app, "138****0000", "pwd", "1", "bank_card", "6222", "f1"))
                .setup().get();
        TextView resend = activity.findViewById(R.id.tt_cj_pay_sms_resend);
        TextView errorTip = activity.findViewById(R.id.tt_cj_pay_error_tip);
        assertFalse(resend.isEnabled());

        ((EditText) activity.findViewById(R.id.tt_cj_pay_sms_code)).setText("123456");
        activity.findViewById(R.id.tt_cj_pay_confirm).performClick();
        // Polls up to 100 times, 50 ms apart, idling the main looper so work queued by the
        // request's reply can update the tip.
        for (int i = 0; i < 100 && errorTip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Not paid: the payment stand-in takes no payment", errorTip.getText().toString());
        assertFalse(activity.isFinishing());

        // Advancing the looper clock by 61 seconds runs the resend countdown to its end without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertEquals(app.getString(R.string.tt_cj_pay_sms_resend), resend.getText().toString());
    }
}
