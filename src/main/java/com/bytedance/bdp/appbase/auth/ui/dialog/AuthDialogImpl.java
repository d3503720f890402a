/*
 * Wraps a BaseAuthView in a platform Dialog for authorization prompts. The view is rendered once
 * in the constructor and reused by every show; show picks a host activity, builds the dialog
 * through AuthDialogUtil and displays it, while dismiss closes only the most recently built
 * dialog. The listener setters forward to the view, with the event listener wrapped so callbacks
 * also receive this dialog.
 */
package com.bytedance.bdp.appbase.auth.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bytedance.bdp.appbase.auth.constant.AuthEvent;
import com.bytedance.bdp.appbase.auth.contextservice.AuthorizationService;
import com.bytedance.bdp.appbase.auth.ui.BaseAuthView;
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener;
import com.bytedance.bdp.appbase.auth.util.AuthDialogUtil;
import com.bytedance.bdp.appbase.context.BdpAppContext;

public class AuthDialogImpl implements IAuthDialog {
    private final BdpAppContext mBdpContext;
    private final BaseAuthView mAuthView;
    private final View mRealView;
    private Dialog mDialog;

    public AuthDialogImpl(BdpAppContext context, BaseAuthView authView) {
        this.mAuthView = authView;
        this.mBdpContext = context;
        // render() runs eagerly here, so getContentView returns the same view before and after
        // show.
        this.mRealView = authView.render();
    }

    @Override
    public void show() {
        AuthorizationService authorizationService = mBdpContext.getService(AuthorizationService.class);
        Activity injectActivity =
                authorizationService.getAuthorizeManager().getInjectActivity();
        // An activity injected through the authorization manager wins; the context's current
        // activity is only the fallback.
        if (injectActivity == null) {
            injectActivity = mBdpContext.getCurrentActivity();
        }
        // With no activity or a finishing one no dialog is built, yet a dialog from an earlier
        // show is still shown if hidden; each pass that finds a usable activity replaces mDialog
        // with a newly built dialog.
        if (injectActivity != null && !injectActivity.isFinishing()) {
            mDialog = AuthDialogUtil.generatePermissionDialog(
                    mBdpContext, injectActivity, mRealView, false);
        }
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public View getContentView() {
        return mRealView;
    }

    @Override
    public void setResultListener(AppAuthResultListener resultListener) {
        if (mAuthView != null) {
            mAuthView.setResultListener(resultListener);
        }
    }

    @Override
    public void setEventListener(final OnAuthEventListener eventListener) {
        if (mAuthView != null) {
            mAuthView.setEventListener(new BaseAuthView.AuthViewEventListener() {
                @Override
                public void onAuthEvent(AuthEvent event, String extraMessage) {
                    // Rewraps the view's two-argument event so the caller also learns which dialog
                    // raised it.
                    eventListener.onAuthEvent(AuthDialogImpl.this, event, extraMessage);
                }
            });
        }
    }
}
