/*
 * Hosts the real-name verification fragment inside the bind-card base activity. It closes itself
 * with no animation when the real-name verification finish broadcast arrives, which
 * PasswordSetPasswordActivity sends on back for execute type 9. The receiver is registered in
 * onCreate and unregistered in onDestroy, so only a live instance reacts.
 */
package com.android.ttcjpaysdk.paymanager.realname.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.ttcjpaysdk.paymanager.bindcard.activity.BindCardBaseActivity;
import com.android.ttcjpaysdk.paymanager.realname.fragment.RealNameVerificationFragment;

public class RealNameVerificationActivity extends BindCardBaseActivity {

    private RealNameVerificationFragment fragment;

    /**
     * Never reassigned after construction, so the null check in onDestroy always passes.
     */
    private FinishReceiver finishReceiver = new FinishReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action must match the one compared in FinishReceiver.onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("com.android.ttcjpaysdk.bind.card.realname.verification.finish.action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }
    }

    /**
     * The name mask travels as a string extra under param_name_mask.
     */
    public static Intent createIntent(Context context, String nameMask) {
        return new Intent(context, RealNameVerificationActivity.class)
                .putExtra("param_name_mask", nameMask);
    }

    @Override
    public Fragment createFragment() {
        // Lazily created and cached, so the same fragment is returned on every call.
        if (fragment == null) {
            fragment = new RealNameVerificationFragment();
        }
        return fragment;
    }

    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Avoids a second finish and transition override when the page is already closing.
            if (isFinishing())
                return;
            if ("com.android.ttcjpaysdk.bind.card.realname.verification.finish.action".equals(intent.getAction())) {
                finish();
                // Zero animations close the page with no transition.
                overridePendingTransition(0, 0);
            }
        }
    }


}
