package com.android.ttcjpaysdk.paymanager.password.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.PayConfig;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.base.network.CJPayHost;
import com.android.ttcjpaysdk.base.network.NetworkCallback2;
import com.android.ttcjpaysdk.base.network.NetworkRequester;
import com.android.ttcjpaysdk.paymanager.password.activity.PasswordSetPasswordActivity;
import com.android.ttcjpaysdk.paymanager.password.data.TTCJPayUlParams;
import com.welsato.android.h.parent.R;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen SMS verification: asks for the code sent to the intent's mobile number. In the
 * forgot-password flow (from type 0) the code lets the flow go on to setting the new password, with
 * the password and union-login params that came in. In a payment's risk check (from type 1) the
 * code confirms the payment at the pay back end with the password and the params (JSON), as the
 * counter's SMS step does: a confirmed payment ends paid (0) and closes the page, any other answer
 * shows its message. An empty code is refused with its tip. Nothing in the tree checks a reset's
 * code or names the execute type of a reset's set-password page, which gets that page's default, 0.
 */
public class FullScreenVerificationFragment extends BaseFragment {
    private TextView errorTipView;

    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_sms_verification;
    }

    @Override
    public void initView(View contentView) {
        final EditText codeView = contentView.findViewById(R.id.tt_cj_pay_sms_code);
        errorTipView = contentView.findViewById(R.id.tt_cj_pay_error_tip);
        String mobile = getActivity().getIntent().getStringExtra("param_mobile");
        ((TextView) contentView.findViewById(R.id.tt_cj_pay_title))
                .setText(getString(R.string.tt_cj_pay_sms_sent_to, mobile == null ? "" : mobile));
        contentView.findViewById(R.id.tt_cj_pay_sms_resend).setVisibility(View.GONE);
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify(codeView.getText().toString().trim());
            }
        });
    }

    private void verify(String code) {
        if (TextUtils.isEmpty(code)) {
            showErrorTip(getString(R.string.tt_cj_pay_sms_code_empty));
            return;
        }
        errorTipView.setVisibility(View.GONE);
        Intent intent = getActivity().getIntent();
        String password = intent.getStringExtra("param_password");
        if (intent.getIntExtra("param_from_type", 0) == 0) {
            startActivity(PasswordSetPasswordActivity.createUlIntent(getActivity(), 0, password,
                    (TTCJPayUlParams) intent.getSerializableExtra("param_ul")));
            return;
        }
        Map<String, String> params = new HashMap<>();
        String ulParams = intent.getStringExtra("param_ul_pay_for_risk");
        if (!TextUtils.isEmpty(ulParams)) {
            try {
                JSONObject json = new JSONObject(ulParams);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, json.get(key).toString());
                }
            } catch (JSONException e) {
                // params that are no JSON object are not sent
            }
        }
        params.put("sms_code", code);
        if (password != null) params.put("pwd", password);
        NetworkRequester.post(CJPayHost.url("/gateway-u/cashdesk/trade_confirm"), params, new NetworkCallback2<String>() {
            @Override
            public void onSuccess(String response) {
                JSONObject json;
                try {
                    json = new JSONObject(response);
                } catch (Exception e) {
                    onFailure("-9999", null);
                    return;
                }
                if ("CD0000".equals(json.optString("code"))) {
                    PayConfig.getInstance().setResultCode(0).onPayFinished();
                    if (getActivity() != null) getActivity().finish();
                } else {
                    onFailure(json.optString("code"), json.optString("msg"));
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if (isAdded()) showErrorTip(TextUtils.isEmpty(msg) ? getString(R.string.cj_pay_network_error) : msg);
            }
        });
    }

    private void showErrorTip(String tip) {
        errorTipView.setText(tip);
        errorTipView.setVisibility(View.VISIBLE);
    }
}
