/*
 * Contract for a dialog holding an auth view. It can be shown and dismissed and exposes its
 * content view. It passes the user's answer and auth events to the listeners set on it.
 */
package com.bytedance.bdp.appbase.auth.ui.dialog;

import android.view.View;
import com.bytedance.bdp.appbase.auth.constant.AuthEvent;
import com.bytedance.bdp.appbase.auth.ui.entity.AppAuthResultListener;

/**
 * The dialog that shows an auth view.
 */
public interface IAuthDialog {
    void show();

    void dismiss();

    View getContentView();

    void setResultListener(AppAuthResultListener resultListener);

    void setEventListener(OnAuthEventListener eventListener);

    interface OnAuthEventListener {
        void onAuthEvent(IAuthDialog dialog, AuthEvent event, String extraData);
    }
}
