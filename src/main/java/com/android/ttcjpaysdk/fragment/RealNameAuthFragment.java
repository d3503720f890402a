/*
 * Prefills the name field from the intent. When the confirm click passes
 * RealNameVerificationFragment.checkInput on this page's views, it opens the full-screen SMS
 * verification activity and forwards the password, pay type, payment method and card number extras
 * from this page's intent. If the check fails, nothing is started here.
 */
package com.android.ttcjpaysdk.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.android.ttcjpaysdk.base.BasePage;
import com.android.ttcjpaysdk.paymanager.realname.fragment.RealNameVerificationFragment;
import com.android.ttcjpaysdk.ttcjpayactivity.TTCJPayFullScreenSMSVerificationActivity;
import com.welsato.android.h.parent.R;

/**
 * Real-name check of a payment that risk control stopped: the verified name from the intent, and
 * the ID number. Both given, the payment goes on to SMS verification with its own parameters.
 */
public class RealNameAuthFragment extends BasePage {
    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_real_name;
    }

    @Override
    public void initView(final View contentView) {
        // Read once and captured by the click listener, so each click forwards the same extras.
        final Intent intent = getActivity().getIntent();
        ((EditText) contentView.findViewById(R.id.tt_cj_pay_real_name))
                .setText(intent.getStringExtra("tt_cj_pay_verified_real_name"));
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RealNameVerificationFragment.checkInput(contentView)) {
                    // The first and last payment arguments are null; only the four forwarded
                    // extras carry values.
                    startActivity(TTCJPayFullScreenSMSVerificationActivity.createIntent(getActivity(), null,
                            intent.getStringExtra("tt_cj_pay_verified_real_name_pwd"),
                            intent.getStringExtra("tt_cj_pay_verified_real_name_pay_type"),
                            intent.getStringExtra("tt_cj_pay_verified_real_name_payment_method"),
                            intent.getStringExtra("tt_cj_pay_verified_real_name_card_no"), null));
                }
            }
        });
    }
}
