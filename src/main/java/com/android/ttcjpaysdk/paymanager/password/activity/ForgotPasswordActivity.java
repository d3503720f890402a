/*
 * Hosts the forgot-password fragment on a page with a transparent status bar, and closes itself on
 * one of two signals. The first is a local broadcast saying a bind-card step has finished. The
 * second is a new intent whose reset-success flag is true. The broadcast receiver is registered in
 * onCreate and unregistered in onDestroy, so it reacts only while the activity is alive.
 * createResetResultIntent builds the intent that onNewIntent inspects; onNewIntent runs only when
 * the system hands that intent to an instance that already exists.
 */
package com.android.ttcjpaysdk.paymanager.password.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.statusbar.StatusBarUtil;
import com.android.ttcjpaysdk.paymanager.mybankcard.activity.IPMBaseActivity;
import com.android.ttcjpaysdk.paymanager.password.fragment.ForgotPasswordFragment;
import com.android.ttcjpaysdk.view.TitleBar;

public class ForgotPasswordActivity extends IPMBaseActivity {

    private ForgotPasswordFragment fragment;
    private TitleBar titleBar;
    /**
     * Built at construction and never reassigned, so the null check in onDestroy always passes.
     */
    private TTCJPayBindCardStepFinishBroadcastReceiver bindCardStepFinishReceiver =
            new TTCJPayBindCardStepFinishBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action string must match the one compared in onReceive, or received broadcasts would
        // be ignored.
        LocalBroadcastManager.getInstance(this).registerReceiver(bindCardStepFinishReceiver, new IntentFilter("com.android.ttcjpaysdk.bind.card.step.finish.action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bindCardStepFinishReceiver != null) {
            // Pairs with the registration in onCreate so the receiver does not outlive the
            // activity.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(bindCardStepFinishReceiver);
        }
    }

    @Override
    public void initViews() {
        // The status bar is made transparent first; fitStatusBar then adjusts rootView so content
        // is not drawn under it.
        StatusBarUtil.setTransparentStatusBar(this);
        titleBar = new TitleBar(this);
        titleBar.setBackgroundColor("#00000000");
        setPageBackgroundColor("#ffffff");
        StatusBarUtil.fitStatusBar(this, rootView);
    }

    @Override
    public BaseFragment createFragment() {
        // Created lazily and cached, so repeated calls return the same fragment instance.
        if (fragment == null) {
            fragment = new ForgotPasswordFragment();
        }
        return fragment;
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        // titleBar stays null until initViews runs, so earlier calls are silently ignored.
        if (titleBar != null) {
            titleBar.setVisible(visible);
        }
    }

    @Override
    public void closePage() {

    }

    private class TTCJPayBindCardStepFinishBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips work when the activity is already closing, so finish and the transition
            // override never run twice.
            if (isFinishing()) {
                return;
            }
            if ("com.android.ttcjpaysdk.bind.card.step.finish.action".equals(intent.getAction())) {
                finish();
                // Zero enter and exit animations make the page vanish with no transition.
                overridePendingTransition(0, 0);
            }
        }
    }

    public static Intent createResetResultIntent(Context context, boolean isResetSuccess) {
        // The extra key must match the one read in onNewIntent; passing false yields an intent
        // that does not close the page.
        return new Intent(context, ForgotPasswordActivity.class).putExtra("PARAM_IS_RESET_PASSWORD_SUCCESS", isResetSuccess);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra defaults to false, so only an explicit true closes the page.
        if (intent.getBooleanExtra("PARAM_IS_RESET_PASSWORD_SUCCESS", false)) {
            finish();
        }
    }


}
