/*
 * Shows the fragment-container layout with its title bar, keeps the root view, and lets initViews
 * run before the fragment is added.
 */
package com.android.ttcjpaysdk.paymanager.mybankcard.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.welsato.android.h.parent.R;

/**
 * Base of the pay-manager screens: a title bar above one fragment, the one that createFragment
 * gives. finish() lets the subclass act through onFinish().
 */
public abstract class IPMBaseActivity extends AppCompatActivity {

    protected View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_cj_pay_activity_fragment_container);
        // rootView is set before initViews, so subclasses and setPageBackgroundColor can use it.
        rootView = findViewById(R.id.tt_cj_pay_activity_root_view);
        initViews();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tt_cj_pay_fragment_container, createFragment()).commitNow();
        }
    }

    public abstract void initViews();

    public abstract BaseFragment createFragment();

    public abstract void setTitleBarVisible(boolean visible);

    public abstract void closePage();

    public void setPageBackgroundColor(String color) {
        // Color.parseColor throws IllegalArgumentException for strings it can't parse, such as
        // "#FFF". Only #RRGGBB, #AARRGGBB and named colours are accepted.
        rootView.setBackgroundColor(Color.parseColor(color));
    }

    public void onFinish() {
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so any call to finish has already requested the close
        // before the subclass reacts.
        onFinish();
    }
}
