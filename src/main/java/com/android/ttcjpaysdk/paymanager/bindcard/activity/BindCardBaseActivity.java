/*
 * Shows the fragment-container layout with its title bar hidden, and adds the fragment from
 * createFragment only on a fresh start. After the activity is recreated, the fragment manager
 * restores the earlier fragment, so createFragment is not called again.
 */
package com.android.ttcjpaysdk.paymanager.bindcard.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.welsato.android.h.parent.R;

/**
 * Base of the bind-card screens: one fragment, the one that createFragment gives.
 */
public abstract class BindCardBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_cj_pay_activity_fragment_container);
        findViewById(R.id.tt_cj_pay_titlebar_layout).setVisibility(android.view.View.GONE);
        if (savedInstanceState == null) {
            // commitNow attaches the fragment before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tt_cj_pay_fragment_container, createFragment()).commitNow();
        }
    }

    public abstract Fragment createFragment();
}
