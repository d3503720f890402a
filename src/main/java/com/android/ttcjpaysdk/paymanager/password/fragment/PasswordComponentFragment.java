package com.android.ttcjpaysdk.paymanager.password.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.welsato.android.h.parent.R;

/**
 * Asks for the payment password and hands it back to the page that opened PasswordComponentActivity,
 * as that page's result (RESULT_OK, the password under "param_password"); the activity then closes
 * as its execute type says. An empty entry is refused with its tip. Nothing in the tree opens this
 * page or reads what it gives: a host gets its intent from
 * TTCJPayWithdrawIService.getTTCJPayPasswordComponentActivityIntent, so the password goes back as
 * the result, and nothing checks it here.
 */
public class PasswordComponentFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_password_input;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tt_cj_pay_title)).setText(R.string.tt_cj_pay_input_password);
        final EditText inputView = contentView.findViewById(R.id.tt_cj_pay_input);
        final TextView errorTipView = contentView.findViewById(R.id.tt_cj_pay_error_tip);
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = inputView.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    errorTipView.setText(R.string.tt_cj_pay_password_empty);
                    errorTipView.setVisibility(View.VISIBLE);
                    return;
                }
                getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("param_password", password));
                getActivity().finish();
            }
        });
    }
}
