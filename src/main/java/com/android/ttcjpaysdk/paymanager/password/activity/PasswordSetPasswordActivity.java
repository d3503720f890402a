/*
 * Hosts the set-password fragment and reads an execute type that controls the title bar and back
 * handling. Types 7, 10 and 12 hide the title bar, and back then shows an exit confirmation
 * dialog. Other types go back normally; type 9 also broadcasts the real-name verification finish
 * action, which RealNameVerificationActivity listens for. A local receiver turns the same-password
 * broadcast into an error tip on the fragment.
 */
package com.android.ttcjpaysdk.paymanager.password.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.statusbar.StatusBarUtil;
import com.android.ttcjpaysdk.utils.UiUtils;
import com.android.ttcjpaysdk.paymanager.helper.PayManagerHelper;
import com.android.ttcjpaysdk.paymanager.mybankcard.activity.IPMBaseActivity;
import com.android.ttcjpaysdk.paymanager.password.fragment.SetPasswordFragment;
import com.android.ttcjpaysdk.paymanager.password.data.TTCJPayUlParams;
import com.android.ttcjpaysdk.view.CommonDialog;
import com.android.ttcjpaysdk.view.TitleBar;
import com.welsato.android.h.parent.R;

public class PasswordSetPasswordActivity extends IPMBaseActivity {

    public SetPasswordFragment fragment;
    private TitleBar titleBar;

    /**
     * Reassigned on every isNotSpecialExecuteType call; onBackPressed reads it right after that
     * call, so it holds the current intent's value.
     */
    private int executeType;

    public CommonDialog dialog;

    private TTCJPaySamePasswordReceiver samePasswordReceiver = new TTCJPaySamePasswordReceiver();

    @Override
    public void initViews() {
        StatusBarUtil.setTransparentStatusBar(this);
        titleBar = new TitleBar(this);
        titleBar.setBackgroundColor("#00000000");
        // Hidden for types 7, 10 and 12, shown for any other value, including the default 0.
        setTitleBarVisible(isNotSpecialExecuteType());
        setPageBackgroundColor("#f4f5f6");
        StatusBarUtil.fitStatusBar(this, rootView);
    }

    @Override
    public BaseFragment createFragment() {
        if (fragment == null) {
            fragment = new SetPasswordFragment();
        }
        return fragment;
    }

    @Override
    public void closePage() {
        // The guard prevents a second finish and transition override when the page is already
        // closing.
        if (!isFinishing()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisible(visible);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must match the action tested in TTCJPaySamePasswordReceiver.onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(samePasswordReceiver, new IntentFilter("com.android.ttcjpaysdk.ttcjpaypaymentmanagement.password.samepassword"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (samePasswordReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(samePasswordReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // The call also refreshes executeType, which the else branch relies on for the type 9
        // check.
        if (!isNotSpecialExecuteType()) {
            showExitDialog();
        } else {
            super.onBackPressed();
            // Sent after the normal back handling, so RealNameVerificationActivity, which finishes
            // on this action, closes along with this page.
            if (executeType == 9) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.android.ttcjpaysdk.bind.card.realname.verification.finish.action"));
            }
        }
    }


    private void showExitDialog() {
        // Built once and reused; the listeners below refer to this field, which is set before any
        // click can occur.
        if (dialog == null) {
            dialog = UiUtils.createDialog(this,
                    getString(R.string.tt_cj_pay_add_new_bank_card_exit_dialog_confirm_desc), "",
                    getString(R.string.tt_cj_pay_add_new_bank_card_exit_dialog_confirm_yes),
                    getString(R.string.tt_cj_pay_add_new_bank_card_exit_dialog_confirm_no), "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //调用退出
                            PayManagerHelper.notifyExit(PasswordSetPasswordActivity.this, false,
                                    PayManagerHelper.sourceType, "", false, null);
                            // When PayManagerHelper.sourceType is 1002, the exit is only notified
                            // and this page is not finished here.
                            if (PayManagerHelper.sourceType != 1002) {
                                finish();
                                UiUtils.applyTransitionAnimation(PasswordSetPasswordActivity.this);
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The second and third listeners only dismiss the dialog and leave the
                            // page unchanged.
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    }, 0, 0, PasswordSetPasswordActivity.this.getResources().getColor(R.color.tt_cj_pay_color_blue), false,
                    PasswordSetPasswordActivity.this.getResources().getColor(R.color.tt_cj_pay_color_blue), false,
                    PasswordSetPasswordActivity.this.getResources().getColor(R.color.tt_cj_pay_color_blue), false, R.style.TT_CJ_Pay_Dialog_With_Layer);
        }
        // Shown on every back press in a special flow, reusing the cached dialog.
        dialog.show();
    }


    private class TTCJPaySamePasswordReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.android.ttcjpaysdk.ttcjpaypaymentmanagement.password.samepassword".equals(intent.getAction())) {
                // fragment is null until createFragment has run; a broadcast arriving before then
                // shows no tip.
                if (fragment != null) {
                    fragment.showErrorTip(getString(R.string.tt_cj_pay_password_same_tips));
                }
            }
        }
    }

    /**
     * 特殊流程（type 为 7、10、12）返回 false，其余返回 true
     */
    private boolean isNotSpecialExecuteType() {
        // Read fresh from the intent each time, defaulting to 0, and stored for onBackPressed.
        executeType = getIntParam("TTCJPayKeyPasswordExecuteTypeParams", 0);
        return !(executeType == 10
                || executeType == 7
                || executeType == 12);
    }

    /**
     * An int extra takes precedence. Otherwise the value comes from the data URI's query parameter
     * of the same name. Example: a query holding the key with value 7 gives 7. A value of abc, or
     * no such parameter, returns the default. With neither an extra nor a data URI, the default is
     * returned.
     */
    protected int getIntParam(String key, int defaultValue) {
        int value = defaultValue;
        if (getIntent() == null) {
            return defaultValue;
        }
        if (getIntent().hasExtra(key)) {
            value = getIntent().getIntExtra(key, defaultValue);
        } else if (getIntent().getData() != null) {
            String stringValue = getIntent().getData().getQueryParameter(key);
            try {
                // A missing parameter gives null, and Integer.valueOf throws for null as for
                // non-numeric text; both cases fall to the catch.
                value = Integer.valueOf(stringValue);
            } catch (Exception e) {
                return defaultValue;
            }
        }
        return value;
    }

    /**
     * The type passed here decides title bar visibility and back behaviour.
     */
    public static Intent createUlIntent(Context context, int type, String originPwd, TTCJPayUlParams ulParams) {
        return new Intent(context, PasswordSetPasswordActivity.class).
                putExtra("TTCJPayKeyPasswordExecuteTypeParams", type)
                .putExtra("tt_cj_pay_key_password_reset_pwd_ul_params", ulParams)
                .putExtra("TTCJPayKeyPasswordOriginPasswordParams", originPwd);
    }

    /**
     * Same execute-type key as createUlIntent, but carries the resulting password for the
     * bind-card flow instead of UL params.
     */
    public static Intent createBindCardIntent(Context context, int type, String resultPwd) {
        return new Intent(context, PasswordSetPasswordActivity.class).
                putExtra("TTCJPayKeyPasswordExecuteTypeParams", type)
                .putExtra("tt_cj_pay_key_password_set_pwd_for_bind_card", resultPwd);
    }

}
