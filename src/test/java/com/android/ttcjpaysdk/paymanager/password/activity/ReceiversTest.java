/*
 * Checks that local broadcasts reach the right open screens. The same-password action sets the tip
 * on the set-password screen without closing anything. The bind-card step finish action closes
 * only ForgotPasswordActivity, and the real-name finish action closes RealNameVerificationActivity
 * but not the set-password screen. All three activities are set up first, so their receivers are
 * registered before any broadcast goes out.
 */
package com.android.ttcjpaysdk.paymanager.password.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.android.ttcjpaysdk.paymanager.realname.activity.RealNameVerificationActivity;
import com.welsato.android.h.parent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FinishReceiver, TTCJPayBindCardStepFinishBroadcastReceiver and TTCJPaySamePasswordReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * sendBroadcastSync delivers to the receivers before it returns, so the assertions right after
     * need no looper idling.
     */
    private static void broadcast(Activity activity, String action) {
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent(action));
    }

    @Test
    public void receiversCloseOrUpdateTheirScreens() {
        Activity realName = Robolectric.setupActivity(RealNameVerificationActivity.class);
        Activity forgot = Robolectric.setupActivity(ForgotPasswordActivity.class);
        PasswordSetPasswordActivity setPassword = Robolectric.setupActivity(PasswordSetPasswordActivity.class);

        broadcast(forgot, "com.android.ttcjpaysdk.ttcjpaypaymentmanagement.password.samepassword");
        TextView errorTip = setPassword.findViewById(R.id.tt_cj_pay_error_tip);
        assertEquals(setPassword.getString(R.string.tt_cj_pay_password_same_tips), errorTip.getText().toString());
        assertFalse(realName.isFinishing() || forgot.isFinishing() || setPassword.isFinishing());

        broadcast(forgot, "com.android.ttcjpaysdk.bind.card.step.finish.action");
        assertTrue(forgot.isFinishing());
        assertFalse(realName.isFinishing());

        broadcast(realName, "com.android.ttcjpaysdk.bind.card.realname.verification.finish.action");
        assertTrue(realName.isFinishing());
        assertFalse(setPassword.isFinishing());
    }
}
