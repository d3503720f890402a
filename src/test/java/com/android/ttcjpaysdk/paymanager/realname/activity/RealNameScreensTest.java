/*
 * Checks the real-name screens' input rules and one recreation case. RealNameVerificationActivity,
 * TTCJPayVerifiedRealNameActivity and TTCJPayRealNameAuthActivity share the name, ID, confirm and
 * error-tip ids, so one submit helper drives all three. An empty name or a blank ID number shows
 * the matching tip. A full entry on the verification screen starts the set-password screen with an
 * execute-type extra.
 */
package com.android.ttcjpaysdk.paymanager.realname.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.android.ttcjpaysdk.authorization.activity.TTCJPayRealNameAuthActivity;
import com.android.ttcjpaysdk.paymanager.password.activity.PasswordSetPasswordActivity;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayVerifiedRealNameActivity;
import com.welsato.android.h.parent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RealNameScreensTest {

    /**
     * Sets both fields before clicking, so each call checks one complete pair of values.
     */
    private static void submit(Activity activity, String name, String idNumber) {
        ((EditText) activity.findViewById(R.id.tt_cj_pay_real_name)).setText(name);
        ((EditText) activity.findViewById(R.id.tt_cj_pay_id_number)).setText(idNumber);
        activity.findViewById(R.id.tt_cj_pay_confirm).performClick();
    }

    private static String errorOf(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tt_cj_pay_error_tip)).getText().toString();
    }

    @Test
    public void emptyFieldsAreRefusedAndFilledOnesGoOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The name passed to createIntent is expected as the name field's hint, not its text.
        Activity verification = Robolectric.buildActivity(RealNameVerificationActivity.class,
                RealNameVerificationActivity.createIntent(app, "*明")).setup().get();
        assertEquals("*明", ((EditText) verification.findViewById(R.id.tt_cj_pay_real_name)).getHint().toString());
        // An empty name is refused even with the ID number filled, and no next screen starts.
        submit(verification, "", "110101199001011234");
        assertEquals(app.getString(R.string.tt_cj_pay_real_name_empty), errorOf(verification));
        assertNull(shadowOf(verification).getNextStartedActivity());
        submit(verification, "Li Ming", "110101199001011234");
        Intent next = shadowOf(verification).getNextStartedActivity();
        assertEquals(PasswordSetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The 0 default makes a missing extra fail this check.
        assertEquals(9, next.getIntExtra("TTCJPayKeyPasswordExecuteTypeParams", 0));

        Activity verified = Robolectric.buildActivity(TTCJPayVerifiedRealNameActivity.class,
                TTCJPayVerifiedRealNameActivity.createIntent(app, "Li Ming", "pwd", "1", "card", "6222")).setup().get();
        // This screen pre-fills the name field from the intent, so only the ID number is left to
        // check.
        assertEquals("Li Ming", ((EditText) verified.findViewById(R.id.tt_cj_pay_real_name)).getText().toString());
        // A single space counts as an empty ID number.
        submit(verified, "Li Ming", " ");
        assertEquals(app.getString(R.string.tt_cj_pay_id_number_empty), errorOf(verified));

        Activity auth = Robolectric.buildActivity(TTCJPayRealNameAuthActivity.class,
                TTCJPayRealNameAuthActivity.IntentFactory.createIntent(app, "m1", "a1")).setup().get();
        // With both fields empty, the tip shown is the name's.
        submit(auth, "", "");
        assertEquals(app.getString(R.string.tt_cj_pay_real_name_empty), errorOf(auth));
    }

    @Test
    public void theAuthScreenShowsOneFormAfterItIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<TTCJPayRealNameAuthActivity> controller = Robolectric.buildActivity(TTCJPayRealNameAuthActivity.class,
                TTCJPayRealNameAuthActivity.IntentFactory.createIntent(app, "m1", "a1")).setup();
        // Recreating must not stack a second form on the restored one; the container should hold a
        // single child.
        controller.recreate();
        ViewGroup container = controller.get().findViewById(R.id.tt_cj_pay_fragment_container);
        assertEquals(1, container.getChildCount());
    }
}
