package com.android.ttcjpaysdk.paymanager.realname.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.paymanager.password.activity.PasswordSetPasswordActivity;
import com.welsato.android.h.parent.R;

/**
 * Real-name step of binding a card: name (its mask from the intent as the hint) and ID number.
 * Both given, the flow goes on to setting the password (execute type 9).
 */
public class RealNameVerificationFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.tt_cj_pay_fragment_real_name;
    }

    @Override
    public void initView(final View contentView) {
        String nameMask = getActivity().getIntent().getStringExtra("param_name_mask");
        ((EditText) contentView.findViewById(R.id.tt_cj_pay_real_name)).setHint(nameMask);
        contentView.findViewById(R.id.tt_cj_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkInput(contentView)) {
                    startActivity(PasswordSetPasswordActivity.createBindCardIntent(getActivity(), 9, null));
                }
            }
        });
    }

    /**
     * The real-name fields' check: an empty name or ID number is refused with its error tip.
     */
    public static boolean checkInput(View contentView) {
        TextView errorTip = contentView.findViewById(R.id.tt_cj_pay_error_tip);
        String name = ((EditText) contentView.findViewById(R.id.tt_cj_pay_real_name)).getText().toString().trim();
        String idNumber = ((EditText) contentView.findViewById(R.id.tt_cj_pay_id_number)).getText().toString().trim();
        int error = TextUtils.isEmpty(name) ? R.string.tt_cj_pay_real_name_empty
                : TextUtils.isEmpty(idNumber) ? R.string.tt_cj_pay_id_number_empty : 0;
        if (error != 0) {
            errorTip.setText(error);
        }
        errorTip.setVisibility(error != 0 ? View.VISIBLE : View.GONE);
        return error == 0;
    }
}
