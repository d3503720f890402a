package com.android.ttcjpaysdk.paymanager.password.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.welsato.android.h.parent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordFlowsTest {

    private static void enter(Activity activity, String password) {
        ((EditText) activity.findViewById(R.id.tt_cj_pay_input)).setText(password);
        activity.findViewById(R.id.tt_cj_pay_confirm).performClick();
    }

    @Test
    public void setPasswordAsksForConfirmationAndRefusesAMismatch() {
        PasswordSetPasswordActivity activity = Robolectric.setupActivity(PasswordSetPasswordActivity.class);
        TextView title = activity.findViewById(R.id.tt_cj_pay_title);
        TextView errorTip = activity.findViewById(R.id.tt_cj_pay_error_tip);

        enter(activity, "123456");
        assertEquals(activity.getString(R.string.tt_cj_pay_confirm_password), title.getText().toString());
        enter(activity, "654321");
        assertEquals(View.VISIBLE, errorTip.getVisibility());
        assertEquals(activity.getString(R.string.tt_cj_pay_password_not_match), errorTip.getText().toString());
        assertEquals(activity.getString(R.string.tt_cj_pay_set_password), title.getText().toString());
        assertFalse(activity.isFinishing());

        enter(activity, "123456");
        enter(activity, "123456");
        assertTrue(activity.isFinishing());
    }
}
