package com.android.ttcjpaysdk.paymanager.password.fragment;

import android.view.View;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.welsato.android.h.parent.R;

/**
 * Asks for the payment password.
 */
public class PasswordComponentFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_password_input;
    }

    @Override
    public void initView(View contentView) {
        ((TextView) contentView.findViewById(R.id.tt_cj_pay_title)).setText(R.string.tt_cj_pay_input_password);
    }
}
