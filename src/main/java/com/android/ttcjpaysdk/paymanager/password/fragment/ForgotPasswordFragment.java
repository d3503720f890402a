package com.android.ttcjpaysdk.paymanager.password.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.paymanager.password.activity.FullScreenVerificationActivity;
import com.welsato.android.h.parent.R;

/**
 * The forgot-password page: asks for the mobile number that the reset code goes to and hands it on
 * to the reset's SMS verification (FullScreenVerificationActivity's forgot-flow intent). An empty
 * number is refused with its tip. Nothing in the tree sends a reset code or gives a reset's
 * union-login params or password here, so the number goes on without them.
 */
public class ForgotPasswordFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_password_input;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tt_cj_pay_title)).setText(R.string.tt_cj_pay_forgot_password);
        final EditText inputView = contentView.findViewById(R.id.tt_cj_pay_input);
        final TextView errorTipView = contentView.findViewById(R.id.tt_cj_pay_error_tip);
        inputView.setInputType(InputType.TYPE_CLASS_PHONE);
        inputView.setHint(R.string.tt_cj_pay_mobile_hint);
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = inputView.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    errorTipView.setText(R.string.tt_cj_pay_mobile_empty);
                    errorTipView.setVisibility(View.VISIBLE);
                    return;
                }
                errorTipView.setVisibility(View.GONE);
                startActivity(FullScreenVerificationActivity.createUlIntent(getActivity(), mobile, null, null));
            }
        });
    }
}
