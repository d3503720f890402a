/*
 * Robolectric tests that run the outer counter and counter activities against a local payment
 * backend. Its base url is passed through the rpc.base.url system property, and each outer pay
 * result is recorded through the PayConfig callback. awaitDialog and the started-activity loop
 * idle the main looper while polling, so replies posted from the backend calls get to run. The
 * tests cover an unpaid order, a trade that opens the counter and then comes back unpaid, and a
 * one-second countdown that runs out.
 */
package com.android.ttcjpaysdk.integrated.counter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.PayConfig;
import com.android.ttcjpaysdk.ttcjpayapi.CJOuterPayCallback;
import com.welsato.android.h.parent.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import payserver.PayBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class OuterCounterTest {
    private PayBackendStandIn backend;
    /**
     * The callback appends every result, and the tests read the first one.
     */
    private final List<CJOuterPayCallback.TTCJOuterPayResult> results = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = PayBackendStandIn.start();
        // Set before any activity starts, so their requests go to the local backend.
        System.setProperty("rpc.base.url", backend.baseUrl());
        PayConfig.getInstance().setOuterPayCallback(results::add);
    }

    @After
    public void stopBackend() {
        // Cleared so later tests do not inherit this run's backend url.
        System.clearProperty("rpc.base.url");
        backend.stop();
    }

    /**
     * Polls up to 100 times at 50 ms, about 5 seconds, and idles the main looper each time. It
     * returns null if no dialog appeared.
     */
    private static Dialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static Intent outerIntent() {
        // The extra carries a cjpay uri with a token, as the outer activity reads it.
        return new Intent(RuntimeEnvironment.getApplication(), CJPayOuterCounterActivity.class)
                .putExtra("tt_cj_pay_data_from_dy", Uri.parse("cjpay://pay?token=t1"));
    }

    @Test
    public void anUnpaidOrderEndsWithTheCountersFailureDialog() throws Exception {
        CJPayOuterCounterActivity outer = Robolectric.buildActivity(CJPayOuterCounterActivity.class, outerIntent()).setup().get();
        Dialog dialog = awaitDialog();
        // The regex pulls the msg field's value out of the UNPAID answer; the dialog's subtitle is
        // expected to show it.
        assertEquals(PayBackendStandIn.UNPAID.replaceAll(".*\"msg\":\"([^\"]*)\".*", "$1"),
                ((TextView) dialog.findViewById(R.id.tt_cj_pay_dialog_sub_title)).getText().toString());
        dialog.findViewById(R.id.tt_cj_pay_dialog_single_btn).performClick();
        assertEquals(CJOuterPayCallback.TTCJOuterPayResult.CJ_PAY_PARAMS_ERROR, results.get(0));
        assertTrue(outer.isFinishing());
    }

    @Test
    public void aTradeThatTheBackEndLeavesUnpaidEndsAsCreateFailed() throws Exception {
        // An answer whose params field is itself a JSON string holding merchant_id m1.
        backend.setAnswerForTest("{\"code\":\"CD0000\",\"params\":\"{\\\"merchant_id\\\":\\\"m1\\\"}\"}");
        CJPayOuterCounterActivity outer = Robolectric.buildActivity(CJPayOuterCounterActivity.class, outerIntent()).setup().get();
        Intent counterIntent = null;
        // Polls, idling the looper each time, until the outer activity has started its next
        // activity.
        for (int i = 0; i < 100 && counterIntent == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            counterIntent = shadowOf(outer).getNextStartedActivity();
        }
        assertEquals(CJPayCounterActivity.class.getName(), counterIntent.getComponent().getClassName());
        // The merchant id set in PayConfig comes from the params of the answer above.
        assertEquals("m1", PayConfig.getInstance().getMerchantId());

        // From here on, the counter's own request gets the unpaid answer.
        backend.setAnswerForTest(PayBackendStandIn.UNPAID);
        CJPayCounterActivity counter = Robolectric.buildActivity(CJPayCounterActivity.class, counterIntent).setup().get();
        Dialog dialog = awaitDialog();
        // The counter has finished before the dialog button is pressed; the click then reports the
        // result and ends the outer activity.
        assertTrue(counter.isFinishing());
        dialog.findViewById(R.id.tt_cj_pay_dialog_single_btn).performClick();
        assertEquals(CJOuterPayCallback.TTCJOuterPayResult.CJ_PAY_CREATE_FAILED, results.get(0));
        assertTrue(outer.isFinishing());
    }

    @Test
    public void theCountDownsEndClosesTheCounter() throws Exception {
        // left_time_s 1 with whether_show_left_time on gives a countdown that ends after one
        // second.
        backend.setAnswerForTest("{\"code\":\"CD0000\",\"data\":{\"cashdesk_show_conf\":"
                + "{\"left_time_s\":1,\"whether_show_left_time\":true}}}");
        CJPayCounterActivity counter = Robolectric.buildActivity(CJPayCounterActivity.class).setup().get();
        Dialog dialog = awaitDialog();
        assertEquals(counter.getString(R.string.cj_pay_time_countdown_finish_dialog_title),
                ((TextView) dialog.findViewById(R.id.tt_cj_pay_dialog_title)).getText().toString());
        // When the countdown ends, the remaining-time text shows 00:00.
        assertEquals(counter.getString(R.string.cj_pay_remaining_time, "00:00"),
                ((TextView) counter.findViewById(R.id.cj_pay_remaining_time)).getText().toString());
        dialog.findViewById(R.id.tt_cj_pay_dialog_single_btn).performClick();
        assertTrue(counter.isFinishing());
    }
}
