/*
 * Hosts the password component fragment, with behaviour driven by an execute type taken from the
 * launch intent. The type defaults to 3. Type 6 hides the title bar and, when the page finishes,
 * broadcasts the bind-card all-pages finish action so listeners for it can close.
 */
package com.android.ttcjpaysdk.paymanager.password.activity;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.ttcjpaysdk.base.framework.BaseFragment;
import com.android.ttcjpaysdk.statusbar.StatusBarUtil;
import com.android.ttcjpaysdk.paymanager.mybankcard.activity.IPMBaseActivity;
import com.android.ttcjpaysdk.paymanager.password.fragment.PasswordComponentFragment;
import com.android.ttcjpaysdk.view.TitleBar;

public class PasswordComponentActivity extends IPMBaseActivity {

    private TitleBar titleBar;
    private PasswordComponentFragment fragment;
    /**
     * Stays 3 when the intent lacks the extra; it is only updated inside initViews.
     */
    private int executeType = 3;

    @Override
    public void initViews() {
        // executeType is set here, so onFinish sees the launch value only if initViews has already
        // run.
        if (getIntent() != null && getIntent().hasExtra("TTCJPayKeyPasswordExecuteTypeParams")) {
            executeType = getIntent().getIntExtra("TTCJPayKeyPasswordExecuteTypeParams", 3);
        }
        StatusBarUtil.setTransparentStatusBar(this);
        titleBar = new TitleBar(this);
        titleBar.setBackgroundColor("#00000000");
        // Called after titleBar exists; before that the null guard in setTitleBarVisible would
        // drop the call.
        setTitleBarVisible(executeType != 6);
        setPageBackgroundColor("#f4f5f6");
        StatusBarUtil.fitStatusBar(this, rootView);
    }

    @Override
    public BaseFragment createFragment() {
        if (fragment == null) {
            fragment = new PasswordComponentFragment();
        }
        return fragment;
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        if (titleBar != null) {
            titleBar.setVisible(visible);
        }
    }

    @Override
    public void closePage() {

    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Example: launched with type 6, the title bar is hidden and finishing sends the
        // broadcast; any other type finishes without it.
        if (executeType == 6) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.android.ttcjpaysdk.bind.card.all.page.finish.action"));
        }
    }
}
