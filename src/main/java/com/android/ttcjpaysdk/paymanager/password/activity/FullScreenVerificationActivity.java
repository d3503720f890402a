/*
 * Hosts the full-screen verification fragment, entered through one of two intent factories.
 * createUlIntent carries typed UL params and no from-type, so param_from_type reads as 0.
 * createRiskIntent carries the params as a JSON string and sets from-type 1. onBackPressed
 * branches on that value to decide whether to leave normally or hand control back to
 * ForgotPasswordActivity.
 */
package com.android.ttcjpaysdk.paymanager.password.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.statusbar.StatusBarUtil;
import com.android.ttcjpaysdk.utils.UiUtils;
import com.android.ttcjpaysdk.paymanager.mybankcard.activity.IPMBaseActivity;
import com.android.ttcjpaysdk.paymanager.password.fragment.FullScreenVerificationFragment;
import com.android.ttcjpaysdk.paymanager.password.data.TTCJPayUlParams;
import com.android.ttcjpaysdk.view.TitleBar;

public class FullScreenVerificationActivity extends IPMBaseActivity {

    private FullScreenVerificationFragment fragment;

    /**
     * Null until initViews creates it; setTitleBarVisible guards against that.
     */
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseFragment createFragment() {
        if (fragment == null) {
            fragment = new FullScreenVerificationFragment();
        }
        return fragment;
    }

    @Override
    public void closePage() {

    }


    @Override
    public void setTitleBarVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisible(visible);
        }
    }


    @Override
    public void onBackPressed() {
        // Example: a page started via createUlIntent has no param_from_type, so the default 0
        // applies and back sends a result intent instead of calling super. This page is therefore
        // not finished here. A page started via createRiskIntent reads 1 and takes the normal back
        // path.
        if (getIntent().getIntExtra("param_from_type", 0) == 0) {
            // The flag is false, so ForgotPasswordActivity.onNewIntent does not finish on this
            // intent.
            startActivity(ForgotPasswordActivity.createResetResultIntent(this, false));
            UiUtils.applyTransitionAnimation(this);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void initViews() {
        StatusBarUtil.setTransparentStatusBar(this);
        titleBar = new TitleBar(this);
        titleBar.setBackgroundColor("#00000000");
        setPageBackgroundColor("#f4f5f6");
        StatusBarUtil.fitStatusBar(this, rootView);
    }


    /**
     * Mobile and password go in as string extras under the same keys createRiskIntent uses; only
     * the UL payload key differs.
     */
    public static Intent createUlIntent(Context context, String moblie, String realPwd, TTCJPayUlParams ulParams) {
        return new Intent(context, FullScreenVerificationActivity.class).putExtra("param_mobile", moblie)
                .putExtra("param_password", realPwd)
                .putExtra("param_ul", ulParams);
    }

    /**
     * from-type 1 is what makes onBackPressed take the default back behaviour for this entry.
     */
    public static Intent createRiskIntent(Context context, String moblie, String realPwd, String jsonUlParams) {
        return new Intent(context, FullScreenVerificationActivity.class).putExtra("param_mobile", moblie)
                .putExtra("param_password", realPwd)
                .putExtra("param_ul_pay_for_risk", jsonUlParams)
                .putExtra("param_from_type", 1);
    }
}
