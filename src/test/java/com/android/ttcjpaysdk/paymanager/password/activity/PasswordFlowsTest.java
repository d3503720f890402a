/*
 * Walks the password screens through their inputs. It covers setting a password with a confirming
 * second entry, refusing empty or blank entries, and the forgot-password path from phone number
 * through SMS code to the set-password screen. It also covers the password component returning its
 * entry as a result, and the risk SMS screen confirming payment against PayBackendStandIn. Most
 * tests only click and inspect views; the last one makes a real request and waits for it by idling
 * the main looper.
 */
package com.android.ttcjpaysdk.paymanager.password.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.PayConfig;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult;
import com.welsato.android.h.parent.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import payserver.PayBackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PasswordFlowsTest {

    /**
     * Types into the given field and clicks tt_cj_pay_confirm, the confirm id that every screen
     * tested here shares.
     */
    private static void enter(Activity activity, int input, String text) {
        ((EditText) activity.findViewById(input)).setText(text);
        activity.findViewById(R.id.tt_cj_pay_confirm).performClick();
    }

    private static void enter(Activity activity, String password) {
        enter(activity, R.id.tt_cj_pay_input, password);
    }

    /**
     * Gives the tip text only while the tip is visible and null while it is hidden, so stale text
     * in a hidden tip never counts as an error.
     */
    private static String errorTip(Activity activity) {
        TextView tip = activity.findViewById(R.id.tt_cj_pay_error_tip);
        return tip.getVisibility() == View.VISIBLE ? tip.getText().toString() : null;
    }

    @Test
    public void setPasswordAsksForConfirmationAndRefusesAMismatch() {
        PasswordSetPasswordActivity activity = Robolectric.setupActivity(PasswordSetPasswordActivity.class);
        TextView title = activity.findViewById(R.id.tt_cj_pay_title);
        TextView errorTip = activity.findViewById(R.id.tt_cj_pay_error_tip);

        // A first entry moves the title to the confirm prompt; a differing second entry shows the
        // mismatch tip and resets to the set-password title, so a whole new pair is needed.
        enter(activity, "123456");
        assertEquals(activity.getString(R.string.tt_cj_pay_confirm_password), title.getText().toString());
        enter(activity, "654321");
        assertEquals(View.VISIBLE, errorTip.getVisibility());
        assertEquals(activity.getString(R.string.tt_cj_pay_password_not_match), errorTip.getText().toString());
        assertEquals(activity.getString(R.string.tt_cj_pay_set_password), title.getText().toString());
        assertFalse(activity.isFinishing());

        // A matching pair of entries finishes the activity.
        enter(activity, "123456");
        enter(activity, "123456");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setPasswordRefusesAnEmptyEntry() {
        PasswordSetPasswordActivity activity = Robolectric.setupActivity(PasswordSetPasswordActivity.class);
        TextView title = activity.findViewById(R.id.tt_cj_pay_title);

        // An empty first entry is refused, so the title never reaches confirmation and neither
        // entry can close the screen.
        enter(activity, "");
        enter(activity, "");
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.tt_cj_pay_set_password), title.getText().toString());
        assertEquals(activity.getString(R.string.tt_cj_pay_password_empty), errorTip(activity));
    }

    @Test
    public void aForgottenPasswordGoesFromTheNumberThroughTheSmsCodeToANewPassword() {
        ForgotPasswordActivity forgot = Robolectric.setupActivity(ForgotPasswordActivity.class);
        // A lone space is treated as an empty number, so no verification screen is started.
        enter(forgot, " ");
        assertEquals(forgot.getString(R.string.tt_cj_pay_mobile_empty), errorTip(forgot));
        assertNull(shadowOf(forgot).getNextStartedActivity());
        enter(forgot, "13800000000");
        Intent verification = shadowOf(forgot).getNextStartedActivity();
        assertEquals(FullScreenVerificationActivity.class.getName(), verification.getComponent().getClassName());

        // Built from the intent ForgotPasswordActivity started, so the entered number carries
        // through into the SMS screen's title.
        FullScreenVerificationActivity sms = Robolectric.buildActivity(FullScreenVerificationActivity.class, verification).setup().get();
        assertEquals(sms.getString(R.string.tt_cj_pay_sms_sent_to, "13800000000"),
                ((TextView) sms.findViewById(R.id.tt_cj_pay_title)).getText().toString());
        enter(sms, R.id.tt_cj_pay_sms_code, "");
        assertEquals(sms.getString(R.string.tt_cj_pay_sms_code_empty), errorTip(sms));
        enter(sms, R.id.tt_cj_pay_sms_code, "2468");
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertEquals(PasswordSetPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thePasswordComponentHandsTheEnteredPasswordBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PasswordComponentActivity.class);
        PasswordComponentActivity component = Robolectric.buildActivity(PasswordComponentActivity.class, intent).setup().get();
        // An empty entry is refused and leaves the component open.
        enter(component, "");
        assertEquals(component.getString(R.string.tt_cj_pay_password_empty), errorTip(component));
        assertFalse(component.isFinishing());

        enter(component, "135790");
        ShadowActivity shadow = shadowOf(component);
        assertTrue(component.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The entered password comes back with RESULT_OK under the param_password extra of the
        // result intent.
        assertEquals("135790", shadow.getResultIntent().getStringExtra("param_password"));
    }

    @Test
    public void aRiskChecksCodeConfirmsThePaymentAtThePayServer() throws Exception {
        // This test starts its own backend and observer and undoes both in finally, since the
        // system property and the PayConfig instance are shared beyond this test.
        PayBackendStandIn server = PayBackendStandIn.start();
        System.setProperty("rpc.base.url", server.baseUrl());
        List<Integer> results = new ArrayList<>();
        // Records each pay callback's code; the test expects none after the unpaid answer and
        // exactly one, code 0, after the backend's answer changes.
        PayConfig.getInstance().setObserver(new TTCJPayObserver() {
            @Override
            public void onPayCallback(TTCJPayResult result) {
                results.add(result.getCode());
            }

            @Override
            public void onEvent(String event, java.util.Map<String, String> params) {
            }

            @Override
            public void onMonitor(String serviceName, int status, org.json.JSONObject extraLog) {
            }

            @Override
            public void onWebViewInit(java.lang.ref.WeakReference<android.webkit.WebView> webViewRef) {
            }
        });
        try {
            Intent intent = FullScreenVerificationActivity.createRiskIntent(RuntimeEnvironment.getApplication(),
                    "13800000000", "135790", "{\"trade_no\":\"T1\"}");
            FullScreenVerificationActivity sms = Robolectric.buildActivity(FullScreenVerificationActivity.class, intent).setup().get();
            enter(sms, R.id.tt_cj_pay_sms_code, "2468");
            // The expected tip is the msg field of the UNPAID answer, taken out with a regex.
            String unpaid = PayBackendStandIn.UNPAID.replaceAll(".*\"msg\":\"([^\"]*)\".*", "$1");
            assertTrue(waitFor(() -> unpaid.equals(errorTip(sms))));
            assertTrue(results.isEmpty());

            // With this answer a second submission of the same code finishes the screen and
            // reports one result.
            server.setAnswerForTest("{\"code\":\"CD0000\"}");
            enter(sms, R.id.tt_cj_pay_sms_code, "2468");
            assertTrue(waitFor(sms::isFinishing));
            assertEquals(List.of(0), results);
        } finally {
            PayConfig.getInstance().reset();
            System.clearProperty("rpc.base.url");
            server.stop();
        }
    }

    /**
     * Up to 200 rounds of a 25 ms sleep plus 50 ms of looper time, so at most about five seconds
     * of wall time; returns the final state of done.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }
}
