/*
 * Starts a resend count-down and, on confirm, posts the entered code to the trade confirm gateway
 * together with the payment fields from the launching intent. The success code CD0000 reports
 * result 0 to PayConfig and closes the activity. Any other code, an unparsable body or a network
 * failure shows text in the error tip. The count-down timer is shared by initView, the resend
 * click and onDestroyView, which cancels it.
 */
package com.android.ttcjpaysdk.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.BasePage;
import com.android.ttcjpaysdk.base.PayConfig;
import com.android.ttcjpaysdk.base.network.CJPayHost;
import com.android.ttcjpaysdk.base.network.NetworkCallback2;
import com.android.ttcjpaysdk.base.network.NetworkRequester;
import com.welsato.android.h.parent.R;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * SMS verification of a payment: the code sent to the intent's mobile number confirms the payment
 * with the intent's parameters. The code can be sent again once its wait (60 s) is over.
 */
public class PaymentFragment extends BasePage {
    private static final long RESEND_WAIT_MILLIS = 60_000L;

    private EditText codeView;
    private TextView resendView;
    private TextView errorTipView;
    private CountDownTimer resendTimer;

    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_sms_verification;
    }

    @Override
    public void initView(View contentView) {
        codeView = contentView.findViewById(R.id.tt_cj_pay_sms_code);
        resendView = contentView.findViewById(R.id.tt_cj_pay_sms_resend);
        errorTipView = contentView.findViewById(R.id.tt_cj_pay_error_tip);
        // The number only fills the title, and a missing extra shows an empty number instead of
        // null.
        String mobile = getActivity().getIntent().getStringExtra("param_mobile");
        ((TextView) contentView.findViewById(R.id.tt_cj_pay_title))
                .setText(getString(R.string.tt_cj_pay_sms_sent_to, mobile == null ? "" : mobile));
        resendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startResendWait();
            }
        });
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm(codeView.getText().toString().trim());
            }
        });
        // The resend view is disabled from the moment the page is built.
        startResendWait();
    }

    /** The code has just been sent: resending waits until the count-down ends. */
    private void startResendWait() {
        resendView.setEnabled(false);
        resendTimer = new CountDownTimer(RESEND_WAIT_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds, so 59,001 ms shows 60 and 1 ms
                // shows 1. The label never reads 0 while resend is still disabled.
                resendView.setText(getString(R.string.tt_cj_pay_sms_resend_wait, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                resendView.setEnabled(true);
                resendView.setText(R.string.tt_cj_pay_sms_resend);
            }
        }.start();
    }

    private void confirm(String code) {
        // A code that is blank after trimming never reaches the network.
        if (TextUtils.isEmpty(code)) {
            showErrorTip(getString(R.string.tt_cj_pay_sms_code_empty));
            return;
        }
        Intent intent = getActivity().getIntent();
        Map<String, String> params = new HashMap<>();
        params.put("sms_code", code);
        // Extras missing from the intent are left out of the request rather than sent as null.
        putIfSet(params, "pwd", intent.getStringExtra("param_pay_confirm_pwd"));
        putIfSet(params, "pay_type", intent.getStringExtra("param_pay_confirm_pay_type"));
        putIfSet(params, "payment_method", intent.getStringExtra("param_pay_confirm_payment_method"));
        putIfSet(params, "card_no", intent.getStringExtra("param_pay_confirm_card_no"));
        putIfSet(params, "flow_no", intent.getStringExtra("param_pay_flow_no"));
        NetworkRequester.post(CJPayHost.url("/gateway-u/cashdesk/trade_confirm"), params, new NetworkCallback2<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (Exception e) {
                    // A body that isn't JSON is handled as a failure with code -9999 and no
                    // message, which shows the generic network error text.
                    onFailure("-9999", null);
                    return;
                }
                // Only CD0000 counts as success. Otherwise the server's code and msg go to
                // onFailure, and an empty msg falls back to the generic text.
                if ("CD0000".equals(json.optString("code"))) {
                    PayConfig.getInstance().setResultCode(0).onPayFinished();
                    // The activity may already be gone when the answer arrives, so finish is
                    // guarded.
                    if (getActivity() != null) getActivity().finish();
                } else {
                    onFailure(json.optString("code"), json.optString("msg"));
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                // A detached fragment can't use getString or its views, so the tip is skipped.
                if (isAdded()) showErrorTip(TextUtils.isEmpty(msg) ? getString(R.string.cj_pay_network_error) : msg);
            }
        });
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (value != null) params.put(key, value);
    }

    private void showErrorTip(String tip) {
        errorTipView.setText(tip);
        errorTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps pending ticks from touching the destroyed views.
        if (resendTimer != null) resendTimer.cancel();
        super.onDestroyView();
    }
}
