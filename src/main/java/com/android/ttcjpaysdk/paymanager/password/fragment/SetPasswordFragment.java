package com.android.ttcjpaysdk.paymanager.password.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.paymanager.mybankcard.activity.IPMBaseActivity;
import com.welsato.android.h.parent.R;

/**
 * Sets a password in two steps: the password, then the same again to confirm. A confirmation
 * that differs shows its error and starts over; a matching one closes the page.
 */
public class SetPasswordFragment extends BaseFragment {
    private TextView titleView;
    private EditText inputView;
    private TextView errorTipView;
    /** The first entry while it waits for its confirmation; null while the first is asked for. */
    private String firstPassword;

    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_password_input;
    }

    @Override
    public void initView(View contentView) {
        titleView = contentView.findViewById(R.id.tt_cj_pay_title);
        inputView = contentView.findViewById(R.id.tt_cj_pay_input);
        errorTipView = contentView.findViewById(R.id.tt_cj_pay_error_tip);
        titleView.setText(R.string.tt_cj_pay_set_password);
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPasswordInput(inputView.getText().toString());
            }
        });
    }

    private void onPasswordInput(String password) {
        if (password.isEmpty()) {
            showErrorTip(getString(R.string.tt_cj_pay_password_empty));
            return;
        }
        inputView.setText("");
        if (firstPassword == null) {
            firstPassword = password;
            errorTipView.setVisibility(View.GONE);
            titleView.setText(R.string.tt_cj_pay_confirm_password);
        } else if (firstPassword.equals(password)) {
            ((IPMBaseActivity) getActivity()).closePage();
        } else {
            firstPassword = null;
            titleView.setText(R.string.tt_cj_pay_set_password);
            showErrorTip(getString(R.string.tt_cj_pay_password_not_match));
        }
    }

    public void showErrorTip(String tip) {
        errorTipView.setText(tip);
        errorTipView.setVisibility(View.VISIBLE);
    }
}
